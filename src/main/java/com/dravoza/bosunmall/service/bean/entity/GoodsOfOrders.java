package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

public class GoodsOfOrders extends Goods {

    @c_2("number")
    private int number;
    @c_2("is_after")
    private String isAfter;
    @c_2("after_state")
    private String afterState;
    @c_2("after_sales_id")
    private String afterSalesId;
    @c_2("actual_price")
    private float actualPrice;
    @c_2("logistic_code")
    private String logisticCode;

    public float getActualPrice() {
        return actualPrice;
    }

    public String getAfterSalesId() {
        return afterSalesId;
    }

    public String getAfterState() {
        return afterState;
    }

    public String getIsAfter() {
        return isAfter;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public int getNumber() {
        return number;
    }
}
