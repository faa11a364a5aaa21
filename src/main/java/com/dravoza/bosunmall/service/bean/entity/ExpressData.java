package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class ExpressData implements Serializable {
    @c_2("express_code")
    private String expressCode;
    @c_2("express_logo")
    private String expressLogo;
    @c_2("express_name")
    private String expressName;
    @c_2("express_tel")
    private String expressTel;
    @c_2("is_finish")
    private String isFinish;
    @c_2("courier")
    private String courier;
    @c_2("courier_phone")
    private String courierPhone;
    @c_2("state")
    private String state;

    @c_2("logistic_code")
    private String logisticCode;

    @c_2("order_sn")
    private String orderSn;

    @c_2("traces")
    private String traces;

    @c_2("update_time")
    private String updateTime;

    public String getCourier() {
        return courier;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressLogo() {
        return expressLogo;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressTel() {
        return expressTel;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getState() {
        return state;
    }

    public String getTraces() {
        return traces;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
