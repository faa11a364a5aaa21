/*
 * Common status part of every reply: sts selects success, failed authentication or login on
 * another device. A reply without sts keeps 0 after Gson parsing and so reads as success. Being
 * Serializable lets replies travel in bundles.
 */
package com.dravoza.foundation.network;

import java.io.Serializable;

/**
 * 所有接口响应的公共部分：状态码 sts 与提示信息 msg
 */
public class BaseResponse implements Serializable {
    public static final int STS_SUCCESS = 0;
    public static final int STS_AUTH_FAILED = 40001;
    public static final int STS_LOGIN_BY_OTHER_DEVICE = 40002;

    private int sts;
    private String msg;

    public int getSts() {
        return sts;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return sts == STS_SUCCESS;
    }

    public boolean isAuthFailed() {
        return sts == STS_AUTH_FAILED;
    }

    public boolean isLoginByOtherDevice() {
        return sts == STS_LOGIN_BY_OTHER_DEVICE;
    }
}
