/*
 * Models the home-page reply: one AdData plus lists of coupons, events, ranks, goods and shortcut
 * entries, each bound to a short snake-case key through SerializedName. HomePageData is the
 * payload and ShortcutData describes one shortcut entry. ShortcutData sits at the outer level, so
 * it is referenced as HomePageDataResponse.ShortcutData. Only the outer response has a setter,
 * which lets callers swap in a whole payload.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.CouponData;
import com.dravoza.bosunmall.service.bean.entity.EventData;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.entity.RankData;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class HomePageDataResponse extends BaseResponse {

    private HomePageData data;

    public HomePageData getData() {
        return data;
    }

    public void setData(HomePageData data) {
        this.data = data;
    }

    public static class HomePageData {
        /**
         * ad_list binds to a single AdData object, so Gson expects a JSON object there and fails
         * on an array.
         */
        @SerializedName("ad_list")
        private AdData adData;
        @SerializedName("qp_list")
        private List<CouponData> couponList;
        @SerializedName("an_list")
        private List<EventData> eventDataList;
        @SerializedName("rs_list")
        private List<RankData> rankDataList;
        @SerializedName("ds_list")
        private List<Goods> dailyDealsItemList;
        @SerializedName("qn_list")
        private List<ShortcutData> shortcutDataList;

        public AdData getAdData() {
            return adData;
        }

        public List<CouponData> getCouponList() {
            return couponList;
        }

        public List<Goods> getDailyDealsItemList() {
            return dailyDealsItemList;
        }

        public List<EventData> getEventDataList() {
            return eventDataList;
        }

        public List<RankData> getRankDataList() {
            return rankDataList;
        }

        public List<ShortcutData> getShortcutDataList() {
            return shortcutDataList;
        }
    }

    public static class ShortcutData {
        private String icon;
        private String label;
        private String link;
        /**
         * linkType and quickEntryId are ints; a missing key leaves 0, which callers cannot tell
         * apart from an explicit 0.
         */
        @SerializedName("link_type")
        private int linkType;
        @SerializedName("quick_entry_id")
        private int quickEntryId;

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }

        public int getLinkType() {
            return linkType;
        }

        public int getQuickEntryId() {
            return quickEntryId;
        }
    }

}
