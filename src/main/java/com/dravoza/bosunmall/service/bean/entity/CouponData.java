/*
 * Serializable coupon record mapped by Gson, with a getter and setter per field. Every field,
 * including the id, value and usage window, is a String, so the coupon value and the start and end
 * times are carried exactly as text, and any numeric or date handling has to happen in callers.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponData implements Serializable {
    @SerializedName("coupon_id")
    private String couponId;
    @SerializedName("coupon_name")
    private String couponName;
    @SerializedName("coupon_thumb")
    private String couponThumb;
    /**
     * Being a String, a JSON number here is accepted by Gson and turned into its text, so 10
     * becomes "10".
     */
    @SerializedName("coupon_value")
    private String couponValue;
    @SerializedName("use_start_time")
    private String useStartTime;
    @SerializedName("use_end_time")
    private String useEndTime;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponThumb() {
        return couponThumb;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponThumb(String couponThumb) {
        this.couponThumb = couponThumb;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }
}
