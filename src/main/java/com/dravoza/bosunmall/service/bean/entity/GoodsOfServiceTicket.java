package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.a_2;
import b.j.b.x.c_2;

import java.io.Serializable;

public class GoodsOfServiceTicket implements Serializable{
    @c_2("actual_price")
    private String actualPrice;
    @a_2
    private Integer number;
    @c_2("after_number")
    private Long afterNumber;
    @c_2("goods_brief")
    private String goodsBrief;
    @c_2("goods_name")
    private String goodsName;
    @c_2("goods_sku_id")
    private String goodsSkuId;
    @c_2("goods_thumb")
    private String goodsThumb;
    @c_2("order_sn")
    private String orderSn;
    @c_2("unit_price")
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
