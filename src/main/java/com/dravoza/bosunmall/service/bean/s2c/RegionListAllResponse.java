/*
 * Region tree returned in one reply: each RegionData has an id, a name and a list of child regions
 * of the same type. The server decides how deep the nesting goes, and a leaf's list may be null.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

import java.util.List;

public class RegionListAllResponse extends BaseResponse {
    private List<RegionData> data;

    public List<RegionData> getData() {
        return data;
    }

    public static class RegionData {
        private int id;
        private String name;
        private List<RegionData> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<RegionData> getList() {
            return list;
        }
    }
}
