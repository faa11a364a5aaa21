/*
 * Gson-mapped, serializable description of an ad slot: its position id, width, height, description
 * and a list of content entries, each pairing a link with a media content string.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AdData implements Serializable {
    @SerializedName("ad_position_ad")
    private int adPositionId;
    /**
     * Null when the JSON has no content key, since Gson leaves unmatched fields at their default.
     */
    @SerializedName("content")
    private List<AdContent> adContentList;
    private int width;
    private int height;
    private String desc;

    public List<AdContent> getAdContentList() {
        return adContentList;
    }

    public int getAdPositionId() {
        return adPositionId;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Nested as Serializable so that an AdData holding a list of these can be written by Java
     * serialization as a whole.
     */
    public static class AdContent implements Serializable {
        private String link;
        @SerializedName("media_content")
        private String mediaContent;

        public String getLink() {
            return link;
        }

        public String getMediaContent() {
            return mediaContent;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setMediaContent(String mediaContent) {
            this.mediaContent = mediaContent;
        }
    }

}
