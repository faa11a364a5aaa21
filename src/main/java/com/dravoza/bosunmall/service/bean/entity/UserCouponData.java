package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class UserCouponData implements Serializable {
    @c_2("user_coupon_id")
    private String userCouponId;
    @c_2("coupon_name")
    private String couponName;
    @c_2("coupon_effect")
    private int couponEffect;
    @c_2("coupon_value")
    private String couponValue;
    @c_2("use_start_time")
    private String useStartTime;
    @c_2("use_end_time")
    private String useEndTime;
    @c_2("coupon_type_name")
    private String couponTypeName;
    @c_2("coupon_thumb")
    private String couponThumb;
    @c_2("min_price")
    private String minPrice;
    @c_2("is_expired")
    private int isExpired;
    @c_2("is_allow")
    private int isAllow;
    @c_2("is_used")
    private int isUsed;

    public int getCouponEffect() {
        return couponEffect;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponThumb() {
        return couponThumb;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUserCouponId() {
        return userCouponId;
    }
}
