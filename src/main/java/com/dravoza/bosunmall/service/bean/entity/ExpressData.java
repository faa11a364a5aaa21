/*
 * Read-only, Gson-mapped shipment record: carrier code, logo, name and phone, courier and courier
 * phone, state, finish flag, logistics number, order number, traces and update time, all held as
 * strings and exposed through getters. With no setters, values come only from deserialization.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpressData implements Serializable {
    @SerializedName("express_code")
    private String expressCode;
    @SerializedName("express_logo")
    private String expressLogo;
    @SerializedName("express_name")
    private String expressName;
    @SerializedName("express_tel")
    private String expressTel;
    /**
     * The finish flag is a String, so checking it is a string comparison rather than a boolean
     * test; a JSON true arrives here as "true".
     */
    @SerializedName("is_finish")
    private String isFinish;
    @SerializedName("courier")
    private String courier;
    @SerializedName("courier_phone")
    private String courierPhone;
    @SerializedName("state")
    private String state;

    @SerializedName("logistic_code")
    private String logisticCode;

    @SerializedName("order_sn")
    private String orderSn;

    /**
     * Traces are one String; this class does no splitting of them into separate entries.
     */
    @SerializedName("traces")
    private String traces;

    @SerializedName("update_time")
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
