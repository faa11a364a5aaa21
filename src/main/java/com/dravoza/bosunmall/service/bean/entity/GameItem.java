/*
 * Serializable game entry parsed by Gson, with a label, icon, link, link type code and string game
 * id, all read through getters.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameItem implements Serializable {
    @SerializedName("label")
    private String label;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link")
    private String link;

    /**
     * Public, unlike the other fields, so code can read or write it directly as well as through
     * getLinkType.
     */
    @SerializedName("link_type")
    public int linkType;

    @SerializedName("game_id")
    private String gameId;

    public String getGameId() {
        return gameId;
    }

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
}
