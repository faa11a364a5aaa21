/*
 * Receives WeChat's callbacks: each intent the screen is started or re-delivered with is handed to
 * the WeChat API, which calls onReq or onResp. An authorization response is posted on the default
 * EventBus as a WechatAuthEvent with its auth code and error text, and the screen then closes.
 */
package com.wanshiruyi.zhshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.wechat.open.api.WechatHelper;

/**
 * 微信回调页：把微信授权登录的结果转给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatHelper.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent() sees the newest delivery, not the
        // first.
        setIntent(intent);
        WechatHelper.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only authorization responses are posted; any other response just closes the screen.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WechatAuthEvent(((SendAuth.Resp) resp).code, resp.errStr));
        }
        // Runs for every response, so the screen does not stay open after a callback.
        finish();
    }

    public static class WechatAuthEvent {
        private final String code;
        private final String errMsg;

        public WechatAuthEvent(String code, String errMsg) {
            this.code = code;
            this.errMsg = errMsg;
        }

        public String getCode() {
            return code;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
