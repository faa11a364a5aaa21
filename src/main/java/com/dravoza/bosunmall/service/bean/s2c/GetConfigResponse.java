/*
 * Decodes three ad switches sent as ints and exposes each one as a boolean.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

public class GetConfigResponse extends BaseResponse {
    private ConfigData data;

    public ConfigData getData() {
        return data;
    }

    public static class ConfigData {
        @SerializedName("third_ad_enabled")
        private int enabled;
        @SerializedName("third_ad_pg_p1")
        private int ad1Enabled;
        @SerializedName("third_ad_pg_p2")
        private int ad2Enabled;

        /**
         * Each getter is true only for the exact value 1, so a stored 0, 2 or -1, or a missing key
         * left at 0, all read as false.
         */
        public boolean getAd1Enabled() {
            return ad1Enabled == 1;
        }

        public boolean getAd2Enabled() {
            return ad2Enabled == 1;
        }

        public boolean getEnabled() {
            return enabled == 1;
        }

        /**
         * The setters store the raw int, so setAd1Enabled(2) makes getAd1Enabled return false.
         */
        public void setAd1Enabled(int ad1Enabled) {
            this.ad1Enabled = ad1Enabled;
        }

        public void setAd2Enabled(int ad2Enabled) {
            this.ad2Enabled = ad2Enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }
    }
}
