/*
 * Serializable entry for an activity link, parsed by Gson: icon, label, link, start and end times
 * as strings, an entry id and a link type code. Only the link and link type have setters, so the
 * other fields are set only through deserialization.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventData implements Serializable {
    /**
     * Unannotated fields map to JSON keys equal to their field names.
     */
    private String icon;
    private String label;
    private String link;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("activity_entry_id")
    private int activityEntryId;
    @SerializedName("link_type")
    private int linkType;

    public int getActivityEntryId() {
        return activityEntryId;
    }

    public String getEndTime() {
        return endTime;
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

    public String getStartTime() {
        return startTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}
