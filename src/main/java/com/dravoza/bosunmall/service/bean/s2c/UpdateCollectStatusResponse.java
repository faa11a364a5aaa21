/*
 * Reply to a favourite toggle, whose data holds the new collected state and a list of collected
 * items.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.bosunmall.service.bean.entity.CollectItem;
import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class UpdateCollectStatusResponse extends BaseResponse {
    private CollectData data;

    public CollectData getData() {
        return data;
    }

    public static class CollectData {
        @SerializedName("is_collect")
        private int isCollect;
        @SerializedName("list")
        private List<CollectItem> collectItemList;

        /**
         * The server sends is_collect as an integer; only 1 counts as collected, so 0 or any other
         * value gives false.
         */
        public boolean getIsCollect() {
            return isCollect == 1;
        }

        public List<CollectItem> getCollectItemList() {
            return collectItemList;
        }
    }
}
