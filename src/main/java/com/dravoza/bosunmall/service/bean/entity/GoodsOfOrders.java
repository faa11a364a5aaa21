/*
 * Extends Goods with the fields of one order line: quantity, actual price, after-sales fields and
 * logistic code. They are private and can only be read through getters.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

public class GoodsOfOrders extends Goods {

    /**
     * Gson also binds the inherited Goods fields and rejects a class where two fields share a JSON
     * name, so keys added here must differ from those in Goods.
     */
    @SerializedName("number")
    private int number;
    @SerializedName("is_after")
    private String isAfter;
    @SerializedName("after_state")
    private String afterState;
    @SerializedName("after_sales_id")
    private String afterSalesId;
    @SerializedName("actual_price")
    private float actualPrice;
    @SerializedName("logistic_code")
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
