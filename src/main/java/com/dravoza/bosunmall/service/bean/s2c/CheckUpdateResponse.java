/*
 * Decodes an update check: whether to check, whether an update is needed and whether it is forced,
 * the version name and number, a download URL, a change log and an MD5 value from key appmd5.
 */
package com.dravoza.bosunmall.service.bean.s2c;

import com.google.gson.annotations.SerializedName;

import com.dravoza.foundation.network.BaseResponse;

public class CheckUpdateResponse extends BaseResponse {

    private UpdateData data;

    public UpdateData getUpdateData(){ return  data; }

    public static class UpdateData {
        /**
         * The three booleans default to false when their keys are absent, so a response without
         * them reads as no check, no update and not forced.
         */
        @SerializedName("need_check_version")
        private boolean needCheckVersion;
        @SerializedName("need_update")
        private boolean needUpdate;
        @SerializedName("force")
        private boolean force;
        @SerializedName("version_name")
        private String  versionName;
        /**
         * ver is an int version number and versionName a separate string; the two are decoded
         * independently of each other.
         */
        @SerializedName("ver")
        private int  ver;
        @SerializedName("appurl")
        private String appUrl;
        @SerializedName("log")
        private String log;
        @SerializedName("appmd5")
        private String appMD5;

        public String getAppMD5() {
            return appMD5;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getLog() {
            return log;
        }

        public int getVer() {
            return ver;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isForce() {
            return force;
        }

        public boolean isNeedCheckVersion() {
            return needCheckVersion;
        }

        public boolean isNeedUpdate() {
            return needUpdate;
        }
    }
}
