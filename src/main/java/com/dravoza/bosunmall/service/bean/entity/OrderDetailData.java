/*
 * Holds the summary of one order as Gson decodes it: buyer contact and address, payment flag,
 * order state and the price breakdown. It has no setters, so every value comes from the decoded
 * JSON.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailData implements Serializable {
    @SerializedName("pay_way")
    private String payWay;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Times are kept as the server's strings and are not parsed here.
     */
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("address")
    private String address;
    @SerializedName("consignee")
    private String consignee;
    /**
     * isPay is a raw int and orderState a string; neither is mapped to named states here, so
     * callers compare the values themselves.
     */
    @SerializedName("is_pay")
    private int isPay;
    @SerializedName("order_state")
    private String orderState;
    /**
     * Each price is taken as sent and stays 0.0 when its key is absent; the class computes none of
     * them from the others.
     */
    @SerializedName("coupon_price")
    private double couponPrice;
    @SerializedName("freight_price")
    private double freightPrice;
    @SerializedName("goods_total_price")
    private double goodsTotalPrice;
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("order_create_time")
    private String orderCreateTime;

    public String getAddress() {
        return address;
    }

    public String getConsignee() {
        return consignee;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public double getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayWay() {
        return payWay;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
