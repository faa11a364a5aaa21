/*
 * Models an order-detail reply: the payload bundles the order's info object, its goods list and
 * its express list, each bound by SerializedName.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.ExpressData;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfOrders;
import com.dravoza.bosunmall.service.bean.entity.OrderDetailData;
import com.dravoza.foundation.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsResponse extends BaseResponse {
    private OrderDetails data;

    public OrderDetails getOrderDetails() {
        return data;
    }

    /**
     * OrderDetails is Serializable, so it can go through Java serialization. This succeeds only if
     * OrderDetailData, GoodsOfOrders, ExpressData and the lists' runtime types are serializable
     * too; the enclosing response itself is not Serializable.
     */
    public static class OrderDetails implements Serializable {
        @SerializedName("info")
        private OrderDetailData orderDetailData;
        @SerializedName("goods")
        private List<GoodsOfOrders> goodsDataList;
        @SerializedName("express_list")
        private List<ExpressData> expressDataList;

        public List<ExpressData> getExpressDataList() {
            return expressDataList;
        }

        public List<GoodsOfOrders> getGoodsDataList() {
            return goodsDataList;
        }

        public OrderDetailData getOrderDetailData() {
            return orderDetailData;
        }
    }
}
