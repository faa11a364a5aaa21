/*
 * Wraps a single url string decoded from key url.
 */
package com.dravoza.bosunmall.service.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrlData implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
