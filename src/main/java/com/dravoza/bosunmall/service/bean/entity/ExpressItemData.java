/*
 * Serializable pair of time and status strings, readable only through getters.
 */
package com.dravoza.bosunmall.service.bean.entity;

import java.io.Serializable;

public class ExpressItemData implements Serializable {
    private String time;
    private String status;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
