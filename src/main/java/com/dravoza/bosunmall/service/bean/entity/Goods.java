package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class Goods implements Serializable {
    @c_2("goods_sku_id")
    public long skuId;
    @c_2("goods_name")
    public String name;
    @c_2("goods_brief")
    public String brief;
    @c_2("goods_thumb")
    public String thumb;
    @c_2("category_id")
    public int categoryId;
    @c_2("market_price")
    public float marketPrice;
    @c_2("retail_price")
    public float retailPrice;
    @c_2("promote_cycle_mode")
    public int promoteCycleMode;
    @c_2("promote_type")
    public int promoteType;
    @c_2("promote_limit")
    public int promoteLimit;
    @c_2("promote_group_number")
    public int promoteGroupNumber;
    @c_2("promote_remain_time")
    public int promoteRemainTime;
    @c_2("promote_distance_time")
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
