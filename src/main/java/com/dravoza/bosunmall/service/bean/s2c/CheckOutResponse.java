/*
 * Decodes the checkout summary: price totals, coupon list, delivery address, region ids, the cart
 * items and integral data. Each part has its own nested Serializable class, so the whole
 * CheckOutData can be passed on as one Serializable object. Most fields come straight from JSON.
 * The two coupon groups and inbox have setters, so they can be filled or replaced after decoding.
 * Once set, the coupon groups are never null.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.bosunmall.service.bean.entity.UserCouponData;
import com.dravoza.foundation.network.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckOutResponse extends BaseResponse {

    private CheckOutData data;

    public CheckOutData getCheckOutData(){ return  data; }

    public static class CheckOutData implements Serializable{
        @SerializedName("goods_total_price")
        private double goodsTotalPrice;
        /**
         * integralPrice is a string while the other prices are doubles, so it needs parsing before
         * being combined with them.
         */
        @SerializedName("integral_price")
        private String integralPrice;
        @SerializedName("coupon_price")
        private double couponPrice;
        @SerializedName("freight_price")
        private double freightPrice;
        @SerializedName("coupon_list")
        private List<UserCouponData> couponList;
        private List<UserCouponData> unavailableCouponList;
        private List<UserCouponData> availableCouponList;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("sku_total_price")
        private double skuTotalPrice;
        @SerializedName("total_price")
        private double totalPrice;
        /**
         * inbox holds the order's address, and region holds its province, city, district and
         * country ids.
         */
        private DefaultAddress inbox;

        private RegionData region;

        private List<CartItem> list;

        @SerializedName("integral")
        private IntegralData integralData;

        /**
         * Returns null if the key was absent and setAvailableCouponList was never called; after
         * the setter runs it is never null.
         */
        public List<UserCouponData> getAvailableCouponList() {
            return availableCouponList;
        }

        public List<UserCouponData> getCouponList() {
            return couponList;
        }

        public double getCouponPrice() {
            return couponPrice;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public double getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public DefaultAddress getInbox() {
            return inbox;
        }

        public List<CartItem> getList() {
            return list;
        }

        public RegionData getRegion() {
            return region;
        }

        public double getSkuTotalPrice() {
            return skuTotalPrice;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public List<UserCouponData> getUnavailableCouponList() {
            return unavailableCouponList;
        }

        /**
         * A null argument is replaced with a new empty ArrayList before it is stored, so
         * setAvailableCouponList(null) makes the getter return a list of size 0. A non-null list
         * is stored as given, not copied, so later changes to it show through.
         */
        public void setAvailableCouponList(List<UserCouponData> availableCouponList) {
            if (availableCouponList == null) {
                availableCouponList = new ArrayList<>();
            }
            this.availableCouponList = availableCouponList;
        }

        public void setInbox(DefaultAddress inbox) {
            this.inbox = inbox;
        }

        /**
         * Same null-to-empty rule as setAvailableCouponList; the stored list is the caller's own
         * instance.
         */
        public void setUnavailableCouponList(List<UserCouponData> unavailableCouponList) {
            if (unavailableCouponList == null) {
                unavailableCouponList = new ArrayList<>();
            }
            this.unavailableCouponList = unavailableCouponList;
        }
    }

    /**
     * Address with its own setters, so a new DefaultAddress can be built field by field and
     * installed with setInbox.
     */
    public static class DefaultAddress implements Serializable{
        @SerializedName("address_id")
        private int addressId;
        private String address;
        private String consignee;
        private String mobile;

        public String getAddress() {
            return address;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Region ids read as ints, each 0 when its key is missing.
     */
    public static class RegionData implements Serializable{
        @SerializedName("city_id")
        private int cityId;
        @SerializedName("country_id")
        private int countryId;
        @SerializedName("district_id")
        private int districtId;
        @SerializedName("province_id")
        private int provinceId;

        public int getCityId() {
            return cityId;
        }

        public int getCountryId() {
            return countryId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public int getProvinceId() {
            return provinceId;
        }
    }

    /**
     * Integral block: curuse and total from keys of the same names, plus a list of IntegralItem
     * entries under key list; total is a string while curuse is an int.
     */
    public static class IntegralData implements Serializable{
        @SerializedName("curuse")
        private int curuse;
        @SerializedName("list")
        private List<IntegralItem> integralItemList;
        @SerializedName("total")
        private String total;

        public int getCuruse() {
            return curuse;
        }

        public String getTotal() {
            return total;
        }

        public List<IntegralItem> getIntegralItemList() {
            return integralItemList;
        }
    }

    /**
     * One integral row pairing an int integral amount with an rmb value kept as a string.
     */
    public static class IntegralItem implements Serializable{
        @SerializedName("integral")
        private int integral;
        @SerializedName("rmb")
        private String rmb;

        public int getIntegral() {
            return integral;
        }

        public String getRmb() {
            return rmb;
        }
    }


}
