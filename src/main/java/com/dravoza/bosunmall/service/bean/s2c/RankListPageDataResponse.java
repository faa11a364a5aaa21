/*
 * Models a rank-list page reply: an AdData, a rank quality id, the goods list, the list of ranks
 * and a selected-rank value, each bound by SerializedName.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.entity.RankData;
import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class RankListPageDataResponse extends BaseResponse {

    private RankListPageData data;

    public RankListPageData getData() {
        return data;
    }

    public static class RankListPageData {
        @SerializedName("ad_list")
        private AdData adData;
        /**
         * A primitive long, so an absent key reads 0 rather than null.
         */
        @SerializedName("rank_quality_id")
        private long rankQualityId;
        @SerializedName("goods_list")
        private List<Goods> goodsList; //商品列表
        @SerializedName("rs_list")
        private List<RankData> rsList; //榜单名称
        /**
         * rs_list_index is a String, so to use it as a position in rsList a caller must parse it
         * and check it is within the list's size.
         */
        @SerializedName("rs_list_index")
        private String rsListIndex; //选中榜单

        public AdData getAdData() {
            return adData;
        }

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public long getRankQualityId() {
            return rankQualityId;
        }

        public List<RankData> getRsList() {
            return rsList;
        }

        public String getRsListIndex() {
            return rsListIndex;
        }

    }
}
