/*
 * Adds the SPU id, read from key goods_spu_id, to the inherited Goods fields.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsOfPromotion extends Goods {
    @SerializedName("goods_spu_id")
    public long spuId;

    public long getSpuId() {
        return spuId;
    }
}
