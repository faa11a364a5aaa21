/*
 * Models an order-list reply: each OrderData carries an order number, creation time, total price,
 * delivery details, its goods and a state, all bound from snake-case keys by SerializedName. Only
 * life has a setter, so callers can change that one field of a listed order in place.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.GoodsOfOrders;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class OrderResponse extends BaseResponse {
    private List<OrderData> data;

    public List<OrderData> getData() {
        return data;
    }

    public static class OrderData {
        @SerializedName("order_sn")
        private String orderSn;
        /**
         * No parsing happens here, so a malformed value fails only where a caller converts it.
         */
        @SerializedName("order_create_time")
        private String orderTime; //数据需要前台再转换成时间
        /**
         * A double, so a total like 19.9 is stored as the nearest binary fraction; round or format
         * it before display.
         */
        @SerializedName("total_price")
        private double totalPrice;
        @SerializedName("address")
        private String address; //收货地址
        @SerializedName("consignee")
        private String consignee; //收货人
        @SerializedName("mobile")
        private String mobile; //手机号
        /**
         * A missing goods key leaves null rather than an empty list.
         */
        @SerializedName("goods")
        private List<GoodsOfOrders> goods; //订单商品
        @SerializedName("order_state")
        private String orderState; //订单状态
        @SerializedName("life")
        private int life; //0非售后中订单  1售后中订单

        public String getAddress() {
            return address;
        }

        public String getConsignee() {
            return consignee;
        }

        public List<GoodsOfOrders> getGoods() {
            return goods;
        }

        public int getLife() {
            return life;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setLife(int life) {
            this.life = life;
        }
    }
}
