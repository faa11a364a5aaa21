package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

public class RankData {
    @c_2("rank_quality_id")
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
