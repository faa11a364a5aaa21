/*
 * Response holding the category list, where each CategoryData can nest more CategoryData under key
 * child, forming a tree of any depth.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class CategoryResponse extends BaseResponse {
    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

    public static class CategoryData {
        @SerializedName("category_id")
        private int categoryId;
        @SerializedName("name")
        private String name;
        @SerializedName("icon_url")
        private String iconUrl;
        @SerializedName("banner_url")
        private String bannerUrl;
        /**
         * parent_id is read as a plain int and is 0 when absent.
         */
        @SerializedName("parent_id")
        private int parentId;
        /**
         * children stays null rather than empty when a node has no child key, so a recursive walk
         * must test it before iterating.
         */
        @SerializedName("child")
        private List<CategoryData> children;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public List<CategoryData> getChildren() {
            return children;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }
    }
}
