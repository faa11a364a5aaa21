/*
 * Models a promotion-page reply: an AdData, a timeline of slots, a timer_on int, a list of tag
 * strings and the promoted goods, each bound through SerializedName.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class PromotionPageDataResponse extends BaseResponse {

    private PromotionPageData data;

    public PromotionPageData getData() {
        return data;
    }

    public static class PromotionPageData {
        @SerializedName("ad_list")
        private AdData adData;
        @SerializedName("timer_shaft")
        private List<TimelineData> timelineData;
        /**
         * An int rather than a boolean; an absent key leaves 0.
         */
        @SerializedName("timer_on")
        private int timerOn;
        /**
         * A missing tagline key leaves null rather than an empty list.
         */
        @SerializedName("tagline")
        private List<String> tagArray;
        @SerializedName("goods_list")
        private List<GoodsOfPromotion> goodsList;

        public AdData getAdData() {
            return adData;
        }

        public List<GoodsOfPromotion> getGoodsList() {
            return goodsList;
        }

        public List<String> getTagArray() {
            return tagArray;
        }

        public List<TimelineData> getTimelineData() {
            return timelineData;
        }

        public int getTimerOn() {
            return timerOn;
        }

        /**
         * TimelineData fields are public as well as having getters, so callers can read or
         * overwrite them directly; the start and end times stay Strings and are not parsed here.
         */
        public static class TimelineData {
            @SerializedName("tag")
            public String tag;
            @SerializedName("label")
            public String label; //活动名称
            @SerializedName("start_time")
            public String startTime;
            @SerializedName("end_time")
            public String endTime;

            public String getEndTime() {
                return endTime;
            }

            public String getLabel() {
                return label;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
