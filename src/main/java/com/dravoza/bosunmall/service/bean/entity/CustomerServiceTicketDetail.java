/*
 * Serializable detail of an after-sales request as Gson maps it: ids, a state code with its tag
 * and description text, type, image url, request time, refund amount and way, buyer contact and
 * address, merchant contact and address, the logistics number and the list of goods involved.
 * Getters and setters only copy values, and no field is derived from another.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerServiceTicketDetail implements Serializable {
    /**
     * Numeric ids and codes are boxed Long and Integer, so an absent key leaves them null;
     * unboxing them into a primitive without a null check throws NullPointerException.
     */
    @SerializedName("after_sales_id")
    private Long afterSalesId;
    @Expose
    private String reason;
    @Expose
    private String result;
    /**
     * The raw state code is kept alongside after_state_tag and after_state_dec, which arrive as
     * ready text; nothing here maps the code to text, unlike CustomerServiceTicketItem.
     */
    @SerializedName("after_state")
    private Integer afterState;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("after_state_tag")
    private String afterStateTag;
    @SerializedName("after_state_dec")
    private String afterStateDec;
    @SerializedName("after_type")
    private Integer afterType; //1是退货 2是换货
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("create_dt")
    private String createDt; //申请时间
    /**
     * The refund amount stays a String, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("refund_value")
    private String refundValue; //退款金额

    @Expose
    private String consignee; //收货人
    @Expose
    private String mobile; //手机号
    @Expose
    private String address; //收货地址
    @SerializedName("mer_consignee")
    private String merConsignee; //商家收货人
    @SerializedName("mer_mobile")
    private String merMobile; //商家手机号
    @SerializedName("mer_address")
    private String merAddress; //商家收货地址
    @SerializedName("logistic_code")
    private String logisticCode; //物流编号

    /**
     * Refund way is free text from the JSON; no set of accepted values is enforced here.
     */
    @SerializedName("refund_way")
    private String refundWay;
    /**
     * Bound to goods_list and null when that key is missing; the getter returns this same list
     * object without a copy, so changes made through it affect this ticket.
     */
    @SerializedName("goods_list")
    private List<GoodsOfServiceTicket> goodsOfServiceTicket;


    public String getAddress() {
        return address;
    }

    public Long getAfterSalesId() {
        return afterSalesId;
    }

    public Integer getAfterState() {
        return afterState;
    }

    public String getAfterStateDec() {
        return afterStateDec;
    }

    public String getAfterStateTag() {
        return afterStateTag;
    }

    public Integer getAfterType() {
        return afterType;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCreateDt() {
        return createDt;
    }

    public List<GoodsOfServiceTicket> getGoodsOfServiceTicket() {
        return goodsOfServiceTicket;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getMerAddress() {
        return merAddress;
    }

    public String getMerConsignee() {
        return merConsignee;
    }

    public String getMerMobile() {
        return merMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundValue() {
        return refundValue;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public String getResult() {
        return result;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAfterSalesId(Long afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public void setAfterState(Integer afterState) {
        this.afterState = afterState;
    }

    public void setAfterStateDec(String afterStateDec) {
        this.afterStateDec = afterStateDec;
    }

    public void setAfterStateTag(String afterStateTag) {
        this.afterStateTag = afterStateTag;
    }

    public void setAfterType(Integer afterType) {
        this.afterType = afterType;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show up here.
     */
    public void setGoodsOfServiceTicket(List<GoodsOfServiceTicket> goodsOfServiceTicket) {
        this.goodsOfServiceTicket = goodsOfServiceTicket;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundValue(String refundValue) {
        this.refundValue = refundValue;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
