package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class CollectItem implements Serializable {

    @c_2("collect_id")
    private int collectId;

    @c_2("target_id")
    private Long targetId;

    @c_2("target_type")
    private int targetType;

    @c_2("name")
    private String name;

    @c_2("brief")
    private String brief;

    @c_2("thumb")
    private String thumb;

    @c_2("price")
    private double price;

    @c_2("is_attention")
    private int isAttention;

    public String getBrief() {
        return brief;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public Long getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getThumb() {
        return thumb;
    }
}
