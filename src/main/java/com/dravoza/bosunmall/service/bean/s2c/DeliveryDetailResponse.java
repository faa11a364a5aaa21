/*
 * Response carrying one ExpressData payload in data, null when the key is absent.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.ExpressData;
import com.dravoza.foundation.network.BaseResponse;

public class DeliveryDetailResponse extends BaseResponse {
    private ExpressData data;

    public ExpressData getData() {
        return data;
    }
}
