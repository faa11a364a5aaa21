/*
 * Serializable summary of one after-sales request row, filled by Gson, with getters only. Besides
 * passing fields through, it turns the numeric state and type codes into fixed display labels
 * through two switch methods.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerServiceTicketItem implements Serializable {
    @SerializedName("after_sales_id")
    private long afterSalesId;
    @SerializedName("after_type")
    private int afterType;//1是退货 2是换货
    @SerializedName("after_state")
    private int afterState;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_brief")
    private String goodsBrief;
    /**
     * The SKU id and both prices are Strings here, unlike the long SKU id in CartItem.
     */
    @SerializedName("goods_sku_id")
    private String goodsSkuId;
    @SerializedName("unit_price")
    private String unitPrice;
    @SerializedName("actual_price")
    private String actualPrice;
    @SerializedName("after_number")
    private int afterNumber;
    @SerializedName("goods_thumb")
    private String goodsThumb;

    public String getActualPrice() {
        return actualPrice;
    }

    public int getAfterNumber() {
        return afterNumber;
    }

    public long getAfterSalesId() {
        return afterSalesId;
    }

    public int getAfterState() {
        return afterState;
    }

    /**
     * The default branch is listed first but is taken only when no case matches, since the order
     * of switch branches does not matter; codes 0 to 5, 11 and 13 each have a label, so 6, 12 or
     * -1 return an empty string.
     */
    public String getAfterStateString() {
        switch (afterState) {
            default:
                return "";
            case 5:
                return "完成(退款)";
            case 4:
                return "完成(重新发货)";
            case 3:
                return "等待商家收货";
            case 2:
                return "等待买家填物流信息";
            case 1:
                return "等待审查";
            case 11:
                return "拒绝-重新申请";
            case 0:
                return "关闭售后";
            case 13:
                return "拒绝-重填物流信息";
        }
    }

    public int getAfterType() {
        return afterType;
    }

    /**
     * Only codes 1 and 2 have labels; any other value, including the 0 left by a missing
     * after_type key, returns an empty string.
     */
    public String getAfterTypeString() {
        switch (afterType) {
            default:
                return "";
            case 1:
                return "退货";
            case 2:
                return "换货";
        }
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

    public String getOrderSn() {
        return orderSn;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
