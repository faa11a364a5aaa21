/*
 * Models a user-info reply whose payload holds account fields; Gson fills them, with
 * SerializedName renaming two keys onto camel-case fields and Expose marking the rest.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

public class GetUserInfoResponse extends BaseResponse {

    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    public static class UserInfoData {
        /**
         * Only openId and defaultAddressId lack Expose; if the Gson instance is built to exclude
         * fields without Expose, these two are skipped and stay null and 0.
         */
        @SerializedName("openid")
        private String openId;
        /**
         * integral is a String, so callers must parse it before doing arithmetic with it.
         */
        @Expose
        private String integral;
        @Expose
        private String mobile;
        @Expose
        private String birthday;
        @Expose
        private int sex;
        @Expose
        private String avatar;
        @Expose
        private String nick;
        @SerializedName("default_address_id")
        private int defaultAddressId;

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getDefaultAddressId() {
            return defaultAddressId;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick() {
            return nick;
        }

        public String getOpenId() {
            return openId;
        }

        public int getSex() {
            return sex;
        }
    }
}
