/*
 * Wraps a reply whose payload is a list of promotion goods, read through getData and null until
 * filled.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class PromotionDataResponse extends BaseResponse {

    private List<GoodsOfPromotion> data;

    public List<GoodsOfPromotion> getData() {
        return data;
    }
}
