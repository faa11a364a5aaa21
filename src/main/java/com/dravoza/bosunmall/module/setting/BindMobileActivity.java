/*
 * Binds a phone number to the current account in two steps: request an SMS code for the typed
 * number, then submit the number with that code. Both fields live in a LoginViewModel shared with
 * the layout through data binding. Each request is bound to the activity's lifetime. On success
 * the activity stores the number and returns RESULT_OK to its caller.
 */
package com.dravoza.bosunmall.module.setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.wanshiruyi.zhshop.R;

import app.account.login.LoginViewModel;
import app.base.AppGlobals;
import app.common.AccountStorage;
import app.databinding.AbstractBindPhoneBinding;
import app.util.TextFormatUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.melsatia.NetResponseObserver;

/**
 * 绑定手机号：输入手机号与短信验证码后绑定到当前账号
 */
public class BindMobileActivity extends BaseActivity {
    public AbstractBindPhoneBinding binding;
    public LoginViewModel viewModel;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_bind_phone);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setViewModel(viewModel);
        binding.actionBar.setOnLeftIconClickListener(v -> finish());
        binding.verificationCodeText.setOnClickListener(this::onSendCodeClick);
        binding.confirmButton.setOnClickListener(this::onBindClick);
    }

    public void onSendCodeClick(View view) {
        String phone = viewModel.phoneNumber.getValue();
        // The format check runs before any request, so a number it rejects never reaches the SMS
        // endpoint; the current token is sent along with the number.
        if (!TextFormatUtil.isPhoneNumber(phone)) {
            showToast("请输入11位手机号码");
            return;
        }
        AppGlobals.getApplication().getNetCenter().getSMSCode(AppGlobals.getToken(), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        showToast("验证码发送成功");
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    public void onBindClick(View view) {
        String phone = viewModel.phoneNumber.getValue();
        // Only a code of exactly six characters is accepted; for example "12345" is rejected with
        // a tip and no request is made.
        if (viewModel.getSmsCode().getValue().length() != 6) {
            showTip("请输入短信验证码");
            return;
        }
        AppGlobals.getApplication().getNetCenter().bindMobile(phone, viewModel.getSmsCode().getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // phone was read when the button was tapped, so the stored number is the
                        // one actually sent for binding, even if the field changed while the
                        // request was in flight.
                        AccountStorage.setPhone(BindMobileActivity.this, phone);
                        showToast("绑定成功");
                        // RESULT_OK lets the opening screen tell a completed binding from the user
                        // backing out.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }
}
