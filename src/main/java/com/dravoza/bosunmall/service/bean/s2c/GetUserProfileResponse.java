/*
 * Models a profile-summary reply: several order and account counters plus a list of game items,
 * each bound from a snake-case key through SerializedName.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.GameItem;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GetUserProfileResponse extends BaseResponse {

    private UserProfileData data;

    public UserProfileData getData() {
        return data;
    }

    public static class UserProfileData {
        /**
         * The counts are Strings, not ints: Gson stores a JSON number here as its text, so callers
         * must parse before comparing or adding. A missing key leaves null rather than 0.
         */
        @SerializedName("order_unpaid_count")
        private String orderUnpaidCount;
        @SerializedName("order_undelivery_count")
        private String orderUndeliveryCount;
        @SerializedName("order_unreceived_count")
        private String orderUnreceivedCount;
        @SerializedName("order_after_count")
        private String orderAfterCount;
        @SerializedName("collect_count")
        private String collectCount;
        @SerializedName("coupon_count")
        private String couponCount;
        /**
         * A missing game_list key leaves this null, not empty, so callers iterating it must check
         * for null first.
         */
        @SerializedName("game_list")
        private List<GameItem> gameItemList;

        public String getCollectCount() {
            return collectCount;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public List<GameItem> getGameItemList() {
            return gameItemList;
        }

        public String getOrderAfterCount() {
            return orderAfterCount;
        }

        public String getOrderUndeliveryCount() {
            return orderUndeliveryCount;
        }

        public String getOrderUnpaidCount() {
            return orderUnpaidCount;
        }

        public String getOrderUnreceivedCount() {
            return orderUnreceivedCount;
        }
    }

}
