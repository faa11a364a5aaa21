/*
 * Describes one coupon held by the user as Gson decodes it, with private fields and getters only.
 * CheckOutResponse keeps these in three lists: all coupons, available ones and unavailable ones.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCouponData implements Serializable {
    @SerializedName("user_coupon_id")
    private String userCouponId;
    @SerializedName("coupon_name")
    private String couponName;
    /**
     * couponEffect and the three is* flags are raw ints left at 0 when absent; what their values
     * mean is decided by the callers.
     */
    @SerializedName("coupon_effect")
    private int couponEffect;
    /**
     * The value, the minimum price and the validity times are strings, so they must be parsed
     * before any comparison with a numeric order total.
     */
    @SerializedName("coupon_value")
    private String couponValue;
    @SerializedName("use_start_time")
    private String useStartTime;
    @SerializedName("use_end_time")
    private String useEndTime;
    @SerializedName("coupon_type_name")
    private String couponTypeName;
    @SerializedName("coupon_thumb")
    private String couponThumb;
    @SerializedName("min_price")
    private String minPrice;
    @SerializedName("is_expired")
    private int isExpired;
    @SerializedName("is_allow")
    private int isAllow;
    @SerializedName("is_used")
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
