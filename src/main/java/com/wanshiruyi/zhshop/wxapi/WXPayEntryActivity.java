/*
 * Receives WeChat Pay's callbacks: the starting or re-delivered intent is handed to the WeChat
 * API, and a pay response's error code is posted on the default EventBus as a PayEvent before the
 * screen closes. Requests coming in through onReq are ignored.
 */
package com.wanshiruyi.zhshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.wechat.open.api.WechatHelper;

/**
 * 微信支付回调页：把微信支付的结果转给支付页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatHelper.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest delivery.
        setIntent(intent);
        WechatHelper.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Filters by the response's command type, so responses to other commands close the screen
        // without posting anything.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayEvent(resp.errCode));
        }
        finish();
    }

    /**
     * 微信支付结果：0 成功，-1 出错，-2 用户取消
     */
    public static class PayEvent {
        private final int errCode;

        public PayEvent(int errCode) {
            this.errCode = errCode;
        }

        public int getErrCode() {
            return errCode;
        }
    }
}
