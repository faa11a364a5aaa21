package com.dravoza.bosunmall.service.bean.s2c;

import b.j.b.x.c_2;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class CategoryResponse extends BaseResponse {
    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

    public static class CategoryData {
        @c_2("category_id")
        private int categoryId;
        @c_2("name")
        private String name;
        @c_2("icon_url")
        private String iconUrl;
        @c_2("banner_url")
        private String bannerUrl;
        @c_2("parent_id")
        private int parentId;
        @c_2("child")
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
