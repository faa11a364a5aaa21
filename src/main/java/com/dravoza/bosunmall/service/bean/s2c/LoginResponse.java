/*
 * Models a login reply whose payload holds an auth token, its lifetime, its issue value and a
 * provider key; the accessor pair for it is named getResult and setResult although the field is
 * data.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.dravoza.foundation.network.BaseResponse;

public class LoginResponse extends BaseResponse {

    private ResultBean data;

    public ResultBean getResult() {
        return data;
    }

    public void setResult(ResultBean data) {
        this.data = data;
    }

    public static class ResultBean {

        private String authToken;
        private int expiredIn;
        private String tokenIssued;
        /**
         * Initialised to an empty string, so getProviderKey returns an empty string rather than
         * null until something overwrites it.
         */
        private String providerKey = "";

        public String getAuthToken() {
            return authToken;
        }

        public int getExpiredIn() {
            return expiredIn;
        }

        public String getProviderKey() {
            return providerKey;
        }

        public String getTokenIssued() {
            return tokenIssued;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public void setExpiredIn(int expiredIn) {
            this.expiredIn = expiredIn;
        }

        public void setProviderKey(String providerKey) {
            this.providerKey = providerKey;
        }

        public void setTokenIssued(String tokenIssued) {
            this.tokenIssued = tokenIssued;
        }
    }

}
