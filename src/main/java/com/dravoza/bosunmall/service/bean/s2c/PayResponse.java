/*
 * Models a payment-start reply: PayResultData holds the order number and, under the alipay and
 * wxpay keys, one block per payment channel. Each channel block carries a sandbox flag. The WeChat
 * block nests its signed order fields in WechatOrderData, while the Alipay block keeps a gateway
 * string and an order string. Every nested class is Serializable, so the whole PayResultData graph
 * can go through Java serialization.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

import java.io.Serializable;

public class PayResponse extends BaseResponse {

    private PayResultData data;

    public PayResultData getPayResultData() {
        return data;
    }

    public static class PayResultData implements Serializable {
        @SerializedName("order_sn")
        private String orderSn;
        /**
         * Either channel field stays null when its key is absent, so callers check the one for the
         * chosen channel before use.
         */
        @SerializedName("alipay")
        private AlipayPayData alipayPayData;
        @SerializedName("wxpay")
        private WechatPayData wechatPayData;

        public AlipayPayData getAlipayPayData() {
            return alipayPayData;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public WechatPayData getWechatPayData() {
            return wechatPayData;
        }
    }

    public static class WechatPayData implements Serializable {
        /**
         * A missing sandbox key leaves false.
         */
        @SerializedName("sandbox")
        private boolean sandbox;
        @SerializedName("order")
        private WechatOrderData order;

        public WechatOrderData getOrder() {
            return order;
        }

        public boolean getSandbox() {
            return sandbox;
        }
    }

    public static class AlipayPayData implements Serializable {
        @SerializedName("sandbox")
        private boolean sandbox;
        @SerializedName("gateway")
        private String gateway;
        @SerializedName("order")
        private String order;

        public String getGateway() {
            return gateway;
        }

        public String getOrder() {
            return order;
        }

        public boolean getSandbox() {
            return sandbox;
        }
    }

    public static class WechatOrderData implements Serializable {
        @SerializedName("appid")
        private String appid;
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("prepayid")
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName binds it to
         * the package key.
         */
        @SerializedName("package")
        private String packageX;
        @SerializedName("noncestr")
        private String noncestr;
        /**
         * Boxed Long, so an absent timestamp is null rather than 0.
         */
        @SerializedName("timestamp")
        private Long timestamp;
        @SerializedName("sign")
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public Long getTimestamp() {
            return timestamp;
        }
    }
}
