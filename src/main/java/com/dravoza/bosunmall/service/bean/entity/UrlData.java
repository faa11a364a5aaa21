package com.dravoza.bosunmall.service.bean.entity;

import b.j.b.x.c_2;

import java.io.Serializable;

public class UrlData implements Serializable {
    @c_2("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
