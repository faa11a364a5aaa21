/*
 * Runs the password login screen. It builds the data-bound layout, creates a LoginViewModel scoped
 * to this activity and hands it a PasswordLoginCallback. It turns the bracketed title in the hint
 * text into an underlined link that opens BrowserActivity. The confirm button only checks the view
 * model's agreement flag, and the action bar switches to the SMS login screen.
 */
package com.dravoza.bosunmall.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dravoza.foundation.util.DensityUtils;
import app.databinding.LoginBaseBinding;
import app.account.login.LoginViewModel;
import app.account.login.PasswordLoginCallback;

import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;

public class LoginByPasswordActivity extends BaseActivity {

    public LoginBaseBinding binding;
    public LoginViewModel viewModel;


    @Override
    public void onInit(Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        binding = setContentBinding(R.layout.activity_account_login_by_password);
        binding.confirmButton.setOnClickListener(this::onSubmitClick);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The binding must be assigned before this call, because the view model is attached to the
        // views it holds.
        viewModel.bindTo(binding);

        viewModel.setListener(new PasswordLoginCallback(this));

        binding.actionBar.setOnActionClickListener(this::goToSmsLogin);

        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        String message = binding.hintText.getText().toString();
        textBuilder.append(message);
        // The anonymous span captures this activity, so its click handler can start
        // BrowserActivity directly.
        ClickableSpan serviceAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginByPasswordActivity.this, BrowserActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(DensityUtils.getColor(LoginByPasswordActivity.this, R.color.base_design_color));
            }
        };


        // The link runs from the first 《 up to and including the first 》 after it. For the hint
        // "同意《协议》" that is start 2 and end 6. The hint text must contain such a pair.
        int firstIndex = message.indexOf("《");
        textBuilder.setSpan(serviceAgreementSpan,
                firstIndex,
                message.indexOf("》", firstIndex) + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.hintText.setText(textBuilder);
        // Colour 0 is fully transparent, so tapping the link leaves no highlight behind.
        binding.hintText.setHighlightColor(0);
    }

    private void goToSmsLogin(View view) {
        BaseActivity.finishAndStartActivity(this, LoginBySmsActivity.class);
    }

    public final void onSubmitClick(View view) {
        // The LiveData Boolean is unboxed here, so the agreement flag must already hold a value
        // when the button is tapped.
        if (!viewModel.getAgreementChecked().getValue()) {
            showTip("使用APP前请阅读并同意《示例平台用户协议与隐私政策》，勾选代表您同意我们的用户协议与隐私政策。");
        }
    }


}
