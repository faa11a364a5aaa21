/*
 * Response carrying a single AdData payload read from its data field.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.foundation.network.BaseResponse;

public class AdDataResponse extends BaseResponse {
    private AdData data;

    public AdData getData() {
        return data;
    }
}
