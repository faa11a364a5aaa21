/*
 * Carries one goods line of a service ticket as Gson reads it, with a setter for every field, so
 * code can build or edit an instance by hand. It does not extend Goods, so it repeats the name,
 * brief, thumb and SKU keys with its own field types.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsOfServiceTicket implements Serializable{
    /**
     * Prices and the SKU id are strings here, so arithmetic or comparison with the numeric fields
     * of Goods needs an explicit parse first.
     */
    @SerializedName("actual_price")
    private String actualPrice;
    @Expose
    private Integer number;
    /**
     * The boxed Integer and Long stay null, not 0, when their keys are missing.
     */
    @SerializedName("after_number")
    private Long afterNumber;
    @SerializedName("goods_brief")
    private String goodsBrief;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_sku_id")
    private String goodsSkuId;
    @SerializedName("goods_thumb")
    private String goodsThumb;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("unit_price")
    private String unitPrice;

    public String getActualPrice() {
        return actualPrice;
    }

    public Long getAfterNumber() {
        return afterNumber;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAfterNumber(Long afterNumber) {
        this.afterNumber = afterNumber;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
