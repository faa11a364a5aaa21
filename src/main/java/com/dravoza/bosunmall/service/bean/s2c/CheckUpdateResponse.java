package com.dravoza.bosunmall.service.bean.s2c;

import b.j.b.x.c_2;

import com.dravoza.foundation.network.BaseResponse;

public class CheckUpdateResponse extends BaseResponse {

    private UpdateData data;

    public UpdateData getUpdateData(){ return  data; }

    public static class UpdateData {
        @c_2("need_check_version")
        private boolean needCheckVersion;
        @c_2("need_update")
        private boolean needUpdate;
        @c_2("force")
        private boolean force;
        @c_2("version_name")
        private String  versionName;
        @c_2("ver")
        private int  ver;
        @c_2("appurl")
        private String appUrl;
        @c_2("log")
        private String log;
        @c_2("appmd5")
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
