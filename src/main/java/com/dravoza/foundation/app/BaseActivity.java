package com.dravoza.foundation.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 页面基类：创建后调用初始化入口，提供布局绑定与提示
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * 页面初始化入口（页面重写其一）
     */
    protected void onInit(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    public <T extends ViewDataBinding> T bindContentView(@LayoutRes int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    public <T extends ViewDataBinding> T setContentBinding(@LayoutRes int layoutId) {
        return bindContentView(layoutId);
    }

    public <T extends ViewDataBinding> T bindLayout(@LayoutRes int layoutId) {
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

    /**
     * 打开目标页面并关闭当前页面
     */
    public static void finishAndStartActivity(Activity activity, Class<? extends Activity> target) {
        activity.startActivity(new Intent(activity, target));
        activity.finish();
    }
}
