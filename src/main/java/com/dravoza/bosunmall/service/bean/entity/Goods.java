/*
 * Holds one goods SKU as Gson decodes it, with each field bound to a snake_case key through
 * @SerializedName. The fields are public as well as having getters, so callers can read or write
 * them directly. GoodsOfOrders and GoodsOfPromotion extend it, so one JSON object fills these
 * fields and the subclass fields together.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Goods implements Serializable {
    /**
     * Keys absent from the JSON leave numeric fields at 0 and strings at null, so a skuId or price
     * of 0 can mean the key was missing.
     */
    @SerializedName("goods_sku_id")
    public long skuId;
    @SerializedName("goods_name")
    public String name;
    @SerializedName("goods_brief")
    public String brief;
    @SerializedName("goods_thumb")
    public String thumb;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("market_price")
    public float marketPrice;
    @SerializedName("retail_price")
    public float retailPrice;
    /**
     * The promotion settings are kept as raw ints; nothing in this class interprets them.
     */
    @SerializedName("promote_cycle_mode")
    public int promoteCycleMode;
    @SerializedName("promote_type")
    public int promoteType;
    @SerializedName("promote_limit")
    public int promoteLimit;
    @SerializedName("promote_group_number")
    public int promoteGroupNumber;
    @SerializedName("promote_remain_time")
    public int promoteRemainTime;
    @SerializedName("promote_distance_time")
    public int promoteDistanceTime;

    public String getBrief() {
        return brief;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public int getPromoteCycleMode() {
        return promoteCycleMode;
    }

    public int getPromoteDistanceTime() {
        return promoteDistanceTime;
    }

    public int getPromoteGroupNumber() {
        return promoteGroupNumber;
    }

    public int getPromoteLimit() {
        return promoteLimit;
    }

    public int getPromoteRemainTime() {
        return promoteRemainTime;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public float getRetailPrice() {
        return retailPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getThumb() {
        return thumb;
    }
}
