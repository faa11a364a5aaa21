/*
 * Serializable bean for a customer-service ticket, mapped to JSON by Gson. Fields with
 * @SerializedName use snake_case keys such as order_sn, while goods and the three mer fields keep
 * their Java names as keys. Boxed Integer fields stay null when a key is absent instead of
 * defaulting to zero. Java serialization of an instance also requires goods to be serializable or
 * null.
 */
package com.dravoza.bosunmall.service.bean.c2s;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.GoodsOfServiceTicket;

import java.io.Serializable;

/**
 * 客服工单
 */
public class CustomerServiceTicket implements Serializable {

    @Expose
    private String reason;
    @SerializedName("after_type")
    private Integer afterType;
    @SerializedName("goods_sku_id")
    private String goodsSkuId;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("after_number")
    private Integer afterNumber;
    /**
     * The JSON key img maps to imgData.
     */
    @SerializedName("img")
    private String imgData;
    @SerializedName("user_address_id")
    private String userAddressId;

    /**
     * No annotation, so Gson uses the key goods.
     */
    private GoodsOfServiceTicket goods;

    /**
     * These three fields keep their camelCase Java names as JSON keys, unlike the snake_case
     * fields above.
     */
    private String merAddress;
    private String merConsignee;
    private String merMobile;

    public Integer getAfterNumber() {
        return this.afterNumber;
    }

    public Integer getAfterType() {
        return this.afterType;
    }

    public GoodsOfServiceTicket getGoods() {
        return this.goods;
    }

    public String getGoodsSkuId() {
        return this.goodsSkuId;
    }

    public String getImgData() {
        return this.imgData;
    }

    public String getMerAddress() {
        return this.merAddress;
    }

    public String getMerConsignee() {
        return this.merConsignee;
    }

    public String getMerMobile() {
        return this.merMobile;
    }

    public String getOrderSn() {
        return this.orderSn;
    }

    public String getReason() {
        return this.reason;
    }

    public String getUserAddressId() {
        return this.userAddressId;
    }

    public void setAfterNumber(Integer afterNumber) {
        this.afterNumber = afterNumber;
    }

    public void setAfterType(Integer afterType) {
        this.afterType = afterType;
    }

    public void setGoods(GoodsOfServiceTicket goods) {
        this.goods = goods;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public void setMerAddress(String merAddress) {
        this.merAddress = merAddress;
    }

    public void setMerConsignee(String merConsignee) {
        this.merConsignee = merConsignee;
    }

    public void setMerMobile(String merMobile) {
        this.merMobile = merMobile;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }
}
