/*
 * Read-only, Gson-mapped record of a collected entry: target id and type, name, brief, thumbnail,
 * price and an attention flag, exposed through getters only.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectItem implements Serializable {

    @SerializedName("collect_id")
    private int collectId;

    /**
     * Boxed Long, so it is null when target_id is missing, unlike the int and double fields, which
     * default to 0.
     */
    @SerializedName("target_id")
    private Long targetId;

    @SerializedName("target_type")
    private int targetType;

    @SerializedName("name")
    private String name;

    @SerializedName("brief")
    private String brief;

    @SerializedName("thumb")
    private String thumb;

    /**
     * Kept as a raw double, with no rounding or currency formatting done here.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("is_attention")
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
