/*
 * Wraps a reply whose payload is a single string, returned unchanged by getData.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

public class GetExchangeCouponResultResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
