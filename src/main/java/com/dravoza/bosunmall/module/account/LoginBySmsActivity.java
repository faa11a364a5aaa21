/*
 * Runs SMS-code login, with WeChat login as an alternative, sharing one LoginViewModel for the
 * phone, code, agreement and button state. Sending a code locks the phone field and resend label
 * behind a 120-second SmsCountDownTimer while getSMSCode runs; a failure unlocks them at once.
 * Logging in calls loginBySMS, and completeLogin stores the token in AppGlobals and AccountStorage
 * and then closes the screen. WeChat login sends an auth request, and the result comes back as a
 * WechatAuthEvent over EventBus and is exchanged for a token through loginByWechat. EventBus is
 * registered in onInit and unregistered in onDestroy.
 */
package com.dravoza.bosunmall.module.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base.AppGlobals;
import app.base.SimpleListAdapter;
import app.base.SimpleListAdapter.BindingHolder;
import net.melsatia.NetResponseObserver;
import app.common.AccountStorage;
import com.dravoza.foundation.util.DensityUtils;
import app.databinding.ImageItemBaseBinding;
import app.databinding.SmsLoginBaseBinding;
import app.account.login.LoginViewModel;
import app.account.login.SmsLoginCallback;
import app.util.TextFormatUtil;
import app.wechat.open.api.WechatHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.dravoza.bosunmall.service.bean.s2c.GetTokenResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.dravoza.foundation.ui.BrowserActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.wanshiruyi.zhshop.R;
import com.wanshiruyi.zhshop.wxapi.WXEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginBySmsActivity extends BaseActivity {

    public SmsLoginBaseBinding binding;
    public LoginViewModel viewModel;
    /**
     * Null when no countdown runs. startCountDown replaces it and cancelCountDown clears it.
     */
    public SmsCountDownTimer countDownTimer;
    public ThirdPartyLoginAdapter thirdPartyAdapter;


    @Override
    public void onInit(Bundle savedInstanceState) {
        // Registration lets WechatAuthEvent reach onWechatLoginAuth. It must be paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    public final void initView() {
        binding = setContentBinding(R.layout.activity_account_login_by_sms);

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The checkbox only mirrors the LiveData. toggleAgreement flips the value and this
        // observer pushes it back to the view.
        viewModel.getAgreementChecked().observe(this, this::updateAgreementCheckbox);
        viewModel.setListener(new SmsLoginCallback(this));
        binding.setViewModel(viewModel);

        binding.mFooterText.setOnClickListener(this::onSendCodeClick);
        binding.mLoginButton.setOnClickListener(this::onLoginClick);
        binding.mAgreeCheck.setOnClickListener(this::toggleAgreement);

        // The adapter is stored in the field within the same expression that attaches it to the
        // list.
        binding.mOtherLoginList.setAdapter(thirdPartyAdapter = new ThirdPartyLoginAdapter(this));
        // The listener must be set before holders are created, because onCreateViewHolder reads it
        // once per holder.
        thirdPartyAdapter.setClickListener(this::onWechatLoginClick);
        thirdPartyAdapter.setDataList(new ArrayList<AccountLogin3rdModel>() {{
            add(new AccountLogin3rdModel(R.drawable.ic_ab_login_wechat, "微信登录"));
        }});

        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        String message = binding.mAgreementText.getText().toString();
        textBuilder.append(message);
        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchServiceAgreement(LoginBySmsActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(DensityUtils.getColor(LoginBySmsActivity.this, R.color.base_design_color));
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchPrivacyPolicy(LoginBySmsActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(DensityUtils.getColor(LoginBySmsActivity.this, R.color.base_design_color));
            }
        };

        // The text must contain two 《…》 pairs: the first opens the service agreement and the
        // second the privacy policy. For "同意《A》和《B》", firstIndex is 2 and firstEnd is 5.
        int firstIndex = message.indexOf("《");
        int firstEnd = message.indexOf("》", firstIndex) + 1;
        textBuilder.setSpan(serviceAgreementSpan,
                firstIndex,
                firstEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The search starts at firstEnd so it skips the first pair. In the example, secondIndex is
        // 6 and that span ends at 9.
        int secondIndex = message.indexOf("《", firstEnd);
        textBuilder.setSpan(privacyPolicySpan,
                secondIndex,
                message.indexOf("》", secondIndex) + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.mAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.mAgreementText.setText(textBuilder);
        // A transparent highlight stops a tapped link from staying coloured.
        binding.mAgreementText.setHighlightColor(0);

        /// 读取本地电话号码
        String phone = AccountStorage.getPhone(this);
        // A stored number is shown masked as the hint. The field stays empty, and getInputPhone
        // falls back to the stored number.
        if (phone != null) {
            try {
                // Keeps characters 0 to 2 and 7 to 10, so "13812345678" becomes "138****5678". A
                // stored value shorter than 11 characters throws here, and the catch then clears
                // it.
                String mobileNum = String.format("%s****%s",
                        phone.substring(0, 3),
                        phone.substring(7, 11));
                viewModel.phoneHint.setValue(mobileNum);
                binding.mAccountInput.setHintTextColor(Color.BLACK);
            } catch (Exception e) {
                // 出现任何异常
                AccountStorage.setPhone(this, null);
            }
        }

        binding.mPasswordInput.setOnEditorActionListener(this::onEditorAction);
    }


    //------------------------- EventBus -------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginAuth(final WXEntryActivity.WechatAuthEvent event) {
        // A missing event or empty code is a failed authorisation. With a null event, the toast
        // shows the prefix alone.
        if (event == null || TextUtils.isEmpty(event.getCode())) {
            showToast("登录失败: " + (event == null ? "" : event.getErrMsg()));
            return;
        }
        String code = event.getCode();

        String token = AppGlobals.getAuthToken();

        // The WeChat code is exchanged for a token, together with the current auth token.
        // bindUntilEvent(DESTROY) disposes the request if the activity is destroyed first.
        AppGlobals.getApplication().getNetCenter().loginByWechat(token, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetTokenResponse>() {
                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        // Both outcomes re-enable the login button. completeLogin with a null
                        // token only shows errMsg.
                        getViewModel(LoginBySmsActivity.this).getButtonEnabled().setValue(true);
                        completeLogin(null, errMsg);
                    }

                    @Override
                    public void onSuccess(GetTokenResponse response) {
                        getViewModel(LoginBySmsActivity.this).getButtonEnabled().setValue(true);
                        String token = response.getData().getToken();
                        completeLogin(token, null);
                    }
                });

    }

    public static void showSmsSendError(LoginBySmsActivity activity, String errMsg) {
        activity.showToast(errMsg);
    }

    public static void showSmsSentToast(LoginBySmsActivity activity, String message) {
        activity.showToast(message);
    }

    /**
     * A non-null token means success. The in-memory AppGlobals state and the persisted
     * AccountStorage are both updated, the phone is saved from getInputPhone, and the screen
     * closes. A null token only shows errMsg as a toast.
     */
    public final void completeLogin(String token, String errMsg) {
        if (token != null) {
            showToast("登录成功");
            AppGlobals.setToken(token);
            AppGlobals.setGuest(false);
            // The user id is reset, so no earlier id survives the new login.
            AppGlobals.setUserId(null);

            AccountStorage.setToken(getApplicationContext(), token);
            AccountStorage.setGuest(this.getApplicationContext(), false);
            AccountStorage.setPhone(this, getInputPhone());

            finish();
        } else {
            showToast(errMsg);
        }
    }

    /**
     * An empty field falls back to the stored phone, which may itself be null.
     */
    public final String getInputPhone() {
        String phone = viewModel.phoneNumber.getValue();
        if (phone == null || phone.isEmpty()) {
            phone = AccountStorage.getPhone(LoginBySmsActivity.this);
        }
        return phone;
    }

    public static void notifyLoginResult(LoginBySmsActivity loginBySmsActivity, String token, String errMsg) {
        loginBySmsActivity.completeLogin(token, errMsg);
    }

    /**
     * The checks run in order: agreement, then whether WeChat is installed, then the request. The
     * reply arrives later as a WechatAuthEvent, not as a return value.
     */
    public final void onWechatLoginClick(View view) {
        if (!viewModel.getAgreementChecked().getValue()) {
            showTip("使用APP前请阅读并同意《示例平台用户协议与隐私政策》，勾选代表您同意我们的用户协议与隐私政策。");
            return;
        }

        IWXAPI wxAPI = WechatHelper.getApi(this);
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes the state string back in its auth response.
        req.state = "wechat_login_auth";

        wxAPI.sendReq(req);
    }

    public final void onSendCodeClick(View view) {
        String phone = getInputPhone();
        // The number must be exactly 11 characters and also pass TextFormatUtil.isPhoneNumber.
        // Anything else falls through to the toast below.
        if (phone != null && phone.length() == 11 && TextFormatUtil.isPhoneNumber(phone)) {
            // Both fields stay disabled until SmsCountDownTimer.onFinish enables them again.
            binding.mAccountInput.setEnabled(false);
            binding.mFooterText.setEnabled(false);
            binding.mPasswordInput.requestFocus();
            startCountDown();

            String token = AppGlobals.getAuthToken();
            AppGlobals.getApplication().getNetCenter().getSMSCode(token, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetResponseObserver<BaseResponse>() {
                        @Override
                        public void onFailure(int errorCode, String errMsg) {
                            // Calling onFinish restores the field and label immediately.
                            // Cancelling afterwards stops further ticks from overwriting the
                            // label.
                            countDownTimer.onFinish();
                            cancelCountDown();
                            showSmsSendError(LoginBySmsActivity.this, errMsg);
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            showSmsSentToast(LoginBySmsActivity.this, "验证码发送成功");
                        }
                    });
            return;
        }
        showToast("请输入11位手机号码");
    }

    public final void onLoginClick(View view) {
        // 关闭键盘
        DensityUtils.hideKeyboard(binding.mPasswordInput);

        // The code must be exactly 6 characters. getValue is assumed non-null here.
        String vcode = viewModel.getSmsCode().getValue();
        if (vcode.length() != 6) {
            showTip("请输入短信验证码");
            return;
        }
        if (!viewModel.getAgreementChecked().getValue()) {
            showTip("使用APP前请阅读并同意《示例平台用户协议与隐私政策》，勾选代表您同意我们的用户协议与隐私政策。");
            return;
        }
        // The button stays disabled while the request runs, and both callbacks enable it again.
        viewModel.getButtonEnabled().setValue(false);
        String token = AppGlobals.getAuthToken();
        AppGlobals.getApplication().getNetCenter().loginBySMS(token, getInputPhone(), viewModel.getSmsCode().getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetTokenResponse>() {
                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        getViewModel(LoginBySmsActivity.this).getButtonEnabled().setValue(true);
                        notifyLoginResult(LoginBySmsActivity.this, null, errMsg);
                    }

                    @Override
                    public void onSuccess(GetTokenResponse response) {
                        getViewModel(LoginBySmsActivity.this).getButtonEnabled().setValue(true);
                        String token = response.getData().getToken();
                        notifyLoginResult(LoginBySmsActivity.this, token, null);
                    }
                });
    }

    /**
     * Cancelling any earlier timer first keeps only one countdown running. This one lasts 120000
     * ms and ticks every 1000 ms.
     */
    public final void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new SmsCountDownTimer(120 * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * The field is nulled so that later calls see no timer running.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        cancelCountDown();

        /// 清除《》里面的clickableSpan
        if (binding.mAgreementText.getText() instanceof SpannableString) {
            SpannableString text = (SpannableString) binding.mAgreementText.getText();
            ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
            for (ClickableSpan span : spans) {
                text.removeSpan(span);
            }
            binding.mAgreementText.setText(text);
        }

        super.onDestroy();
    }

    //------- ThirdPartyLoginAdapter ------------------------------------------------------------------

    public static class ThirdPartyLoginAdapter extends SimpleListAdapter<AccountLogin3rdModel, BindingHolder<ImageItemBaseBinding>> {

        /**
         * The context is passed to SimpleListAdapter, which keeps the reference this adapter reads
         * back in onBindViewHolder.
         */
        public ThirdPartyLoginAdapter(Context context) {
            super(context);
        }

        @Override
        public BindingHolder<ImageItemBaseBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageItemBaseBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_account_login_3rd,
                    parent,
                    false);
            itemBinding.imageView.setOnClickListener(getClickListener());
            return new BindingHolder<>(itemBinding);
        }

        @Override
        public void onBindViewHolder(BindingHolder<ImageItemBaseBinding> holder, int position) {
            // Only the icon is bound. The model's name is not displayed.
            AccountLogin3rdModel item = getData(position);
            holder.getBinding().imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            contextRef.get().getResources(),
                            item.getResId(),
                            null));
        }
    }

    /**
     * Holds a drawable resource id and a label for one third-party login entry.
     */
    public static class AccountLogin3rdModel implements Serializable {

        private int resId;
        private String name;

        public AccountLogin3rdModel(int resId, String name) {
            this.resId = resId;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getResId() {
            return resId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    //------- ClickableSpan ---------------------------------------------------------------------------

    public static void launchServiceAgreement(LoginBySmsActivity activity) {
        // The agreement spans call these static methods, which forward to the instance methods
        // further down.
        activity.openServiceAgreement();
    }

    public static void launchPrivacyPolicy(LoginBySmsActivity activity) {
        activity.openPrivacyPolicy();
    }

    public static void showServiceAgreementError(LoginBySmsActivity activity, String errMsg) {
        activity.showToast(errMsg);
    }

    public static void showPrivacyPolicyError(LoginBySmsActivity activity, String errMsg) {
        activity.showToast(errMsg);
    }

    /**
     * The policy URL is fetched on each tap. On success BrowserActivity opens with a title, the
     * URL as address and show_exit_dialog set to false; on failure a toast shows errMsg.
     */
    public final void openPrivacyPolicy() {
        AppGlobals.getApplication().getNetCenter().getPolicyOfPrivacy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        showPrivacyPolicyError(LoginBySmsActivity.this, errMsg);
                    }

                    @Override
                    public void onSuccess(GetUrlDataResponse response) {
                        Intent intent = new Intent(LoginBySmsActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("address", response.getUrlData().getUrl());
                        intent.putExtra("show_exit_dialog", false);
                        startActivity(intent);
                    }
                });

    }

    /**
     * Works like openPrivacyPolicy, but requests the service-terms URL under its own title.
     */
    public final void openServiceAgreement() {
        AppGlobals.getApplication().getNetCenter().getPolicyOfService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        showServiceAgreementError(LoginBySmsActivity.this, errMsg);
                    }

                    @Override
                    public void onSuccess(GetUrlDataResponse response) {
                        Intent intent = new Intent(LoginBySmsActivity.this, BrowserActivity.class);
                        intent.putExtra("title", "服务协议");
                        intent.putExtra("address", response.getUrlData().getUrl());
                        intent.putExtra("show_exit_dialog", false);
                        startActivity(intent);
                    }
                });

    }

    //------- Count Down Timer ------------------------------------------------------------------------

    public class SmsCountDownTimer extends CountDownTimer {

        /**
         * As an inner class it writes straight into the activity's binding.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 119999 ms left shows "119秒".
            binding.mFooterText.setText(String.format(Locale.CHINA, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Restores the state that onSendCodeClick disabled, and resets the label.
            binding.mAccountInput.setEnabled(true);
            binding.mFooterText.setEnabled(true);
            binding.mFooterText.setText("获取验证码");
        }
    }

    //------- Misc ------------------------------------------------------------------------------------

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The listed actions clear focus and hide the keyboard. Returning true marks every editor
        // action as consumed.
        if (actionId == EditorInfo.IME_NULL
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus();
            DensityUtils.hideKeyboard(binding.mPasswordInput);
        }

        return true;
    }

    /**
     * Static accessor used by the network callbacks to reach the view model.
     */
    public static LoginViewModel getViewModel(LoginBySmsActivity activity) {
        return activity.viewModel;
    }

    public static SmsLoginBaseBinding getBinding(LoginBySmsActivity activity) {
        return activity.binding;
    }

    private void toggleAgreement(View view) {
        // Flips the current flag. The observer registered in initView then updates the checkbox.
        boolean agreed = !viewModel.getAgreementChecked().getValue();
        viewModel.getAgreementChecked().setValue(agreed);
    }

    private void updateAgreementCheckbox(Boolean agreed) {
        // Boolean is unboxed here, so the LiveData must never emit null.
        binding.mAgreeCheck.setChecked(agreed);
    }


}
