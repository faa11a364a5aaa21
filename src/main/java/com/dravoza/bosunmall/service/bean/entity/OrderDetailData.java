package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class OrderDetailData implements Serializable {
    @c_2("pay_way")
    private String payWay;
    @c_2("mobile")
    private String mobile;
    @c_2("pay_time")
    private String payTime;
    @c_2("order_sn")
    private String orderSn;
    @c_2("address")
    private String address;
    @c_2("consignee")
    private String consignee;
    @c_2("is_pay")
    private int isPay;
    @c_2("order_state")
    private String orderState;
    @c_2("coupon_price")
    private double couponPrice;
    @c_2("freight_price")
    private double freightPrice;
    @c_2("goods_total_price")
    private double goodsTotalPrice;
    @c_2("total_price")
    private double totalPrice;
    @c_2("order_create_time")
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
