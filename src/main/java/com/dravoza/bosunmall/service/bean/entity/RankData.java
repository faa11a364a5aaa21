/*
 * Binds a rank entry: an id from rank_quality_id, and icon and label keyed by their field names.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

public class RankData {
    @SerializedName("rank_quality_id")
    private int rankQualityId;
    private String icon;
    private String label;

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public int getRankQualityId() {
        return rankQualityId;
    }
}
