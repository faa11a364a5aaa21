/*
 * Base for the app's activities. onCreate hooks up the status bar helper and then calls four empty
 * init hooks in a fixed order. The class also offers data-binding setup, short toasts, a lazily
 * created loading dialog, and static navigation and insets helpers. Subclasses override whichever
 * hook they need, and all four run on every creation.
 */
package com.dravoza.foundation.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.ui.LoadingDialog;
import b.app.core.util.insets.InsetsPaddingConfig;
import statusbar.StatusBarUtil;

/**
 * 页面基类：创建后调用初始化入口，提供布局绑定与提示
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Null until the first showLoading call, then reused for every later show and hide.
     */
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setActivityStatusBarListener(this);
        // The hooks run one after another after super.onCreate, so a subclass overriding more than
        // one sees onInit, initView, initialize and init in that order.
        onInit(savedInstanceState);
        initView(savedInstanceState);
        initialize(savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * 页面初始化入口（页面重写其一）
     */
    protected void onInit(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initialize(Bundle savedInstanceState) {
    }

    protected void init(Bundle savedInstanceState) {
    }

    public <T extends ViewDataBinding> T bindContentView(@LayoutRes int layoutId) {
        T binding = DataBindingUtil.setContentView(this, layoutId);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        binding.setLifecycleOwner(this);
        return binding;
    }

    public <T extends ViewDataBinding> T setContentBinding(@LayoutRes int layoutId) {
        return bindContentView(layoutId);
    }

    public <T extends ViewDataBinding> T bindLayout(@LayoutRes int layoutId) {
        return bindContentView(layoutId);
    }

    public <T extends ViewDataBinding> T inflateBinding(@LayoutRes int layoutId) {
        return bindContentView(layoutId);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void showTip(String message) {
        showMessage(message);
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // If showLoading was never called there is nothing to dismiss, so the call does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static void startActivity(Context context, Class<? extends Activity> target) {
        context.startActivity(new Intent(context, target));
    }

    /**
     * 按配置的边给视图加上系统栏（状态栏、导航栏）的边衬作内边距
     */
    public static void applyInsetsPadding(View view, WindowInsetsCompat insets, InsetsPaddingConfig config) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Each selected side is replaced by the system bar inset, not added to it, and the other
        // sides keep their padding. For example, with only top selected and a 24 px status bar, a
        // view padded 8 on every side ends with top 24 and the rest 8.
        view.setPadding(config.left ? bars.left : view.getPaddingLeft(), config.top ? bars.top : view.getPaddingTop(),
                config.right ? bars.right : view.getPaddingRight(), config.bottom ? bars.bottom : view.getPaddingBottom());
    }

    /**
     * 打开目标页面并关闭当前页面
     */
    public static void finishAndStartActivity(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
