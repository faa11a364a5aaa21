/*
 * Lets the user close their account. A confirmation dialog leads to the close-account request. On
 * success the app drops its login state locally and tells the rest of the app through a broadcast.
 * The request runs on an IO thread and its result arrives on the main thread. The subscription is
 * disposed when the activity is destroyed, so a late reply does not touch a finished screen.
 */
package com.dravoza.bosunmall.module.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.wanshiruyi.zhshop.R;

import app.base.AppGlobals;
import app.common.AccountStorage;
import app.databinding.AbstractAccountAndSafeBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.melsatia.NetResponseObserver;

/**
 * 账户与安全：注销账号
 */
public class AccountAndSafeActivity extends BaseActivity {
    public AbstractAccountAndSafeBinding binding;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_account_and_safe);
        binding.actionBarEx.setOnLeftIconClickListener(v -> finish());
        // Nothing is sent until the user taps the positive button; cancelling just closes the
        // dialog.
        binding.tvTips.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销后账号信息将无法恢复，是否继续？")
                .setPositiveButton("确定", (dialog, which) -> closeAccount())
                .setNegativeButton("取消", null)
                .show());
    }

    public void closeAccount() {
        AppGlobals.getApplication().getNetCenter().closeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The token, guest flag and user id are reset in memory, and the stored
                        // account is cleared, before the broadcast goes out, so whatever reacts to
                        // it already sees a guest session.
                        AppGlobals.setToken(null);
                        AppGlobals.setGuest(true);
                        AppGlobals.setUserId(null);
                        AccountStorage.setAccount(getApplicationContext(), "");
                        AccountStorage.setLoggedOut(getApplicationContext(), true);
                        Intent intent = new Intent("Main");
                        intent.putExtra("action", "logout");
                        sendBroadcast(intent);
                        showToast("账号已注销");
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }
}
