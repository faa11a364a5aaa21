/*
 * Response whose payload is a user summary: mobile, nick, avatar and default address id. Unlike
 * most responses here it has a setter, so the payload can be replaced after decoding.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

public class AddressRemResponse extends BaseResponse {
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    public static class UserInfoData {
        private String mobile;
        private String nick;
        /**
         * Stays 0 when default_address_id is missing from the JSON.
         */
        @SerializedName("default_address_id")
        private int defaultAddressId;
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public int getDefaultAddressId() {
            return defaultAddressId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick() {
            return nick;
        }
    }
}
