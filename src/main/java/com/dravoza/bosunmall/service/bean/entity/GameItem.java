package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class GameItem implements Serializable {
    @c_2("label")
    private String label;

    @c_2("icon")
    private String icon;

    @c_2("link")
    private String link;

    @c_2("link_type")
    public int linkType;

    @c_2("game_id")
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
