/*
 * Wraps a reply whose payload is a list of title and text pairs; Gson binds the title and text
 * keys onto each OrderData through its SerializedName annotations.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class GetPointTipsResponse extends BaseResponse {

    private List<OrderData> data;

    public List<OrderData> getData() {
        return data;
    }

    public static class OrderData {
        @SerializedName("title")
        private String title;
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }
    }

}
