/*
 * Application base that holds the shared Gson and network entry points and tracks which activity
 * is in the foreground through lifecycle callbacks. It can also restart the app from its launch
 * activity. showRestartDialog uses the tracked activity to host a dialog, and restarts at once
 * when no activity is in front.
 */
package com.dravoza.foundation.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dravoza.foundation.network.NetCenter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.AppGlobals;

/**
 * 应用基类：持有网络请求入口，并负责整个应用的重新启动
 */
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public Gson gson;
    public NetCenter netCenter;
    /** 当前处于前台的页面 */
    private Activity resumedActivity;

    static {
        // 下拉刷新、上拉加载的默认头部与底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Set in a static block so the defaults exist before any refresh layout is inflated.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering itself is what keeps resumedActivity up to date; without it the field stays
        // null and the restart dialog is never shown.
        registerActivityLifecycleCallbacks(this);
    }

    public NetCenter getNetCenter() {
        return netCenter;
    }

    /**
     * 当前应用实例
     */
    public static BaseApplication getApplication() {
        return AppGlobals.getApplication();
    }

    /**
     * 清空页面栈，从启动页重新进入应用
     */
    public static void reInitApp() {
        BaseApplication application = AppGlobals.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // CLEAR_TASK together with NEW_TASK removes the existing activities and starts the launch
        // activity fresh. NEW_TASK is also required when starting an activity from the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    /**
     * 在当前页面提示，用户确认后重新启动应用
     */
    public void showRestartDialog(String title, String message) {
        // An AlertDialog needs an activity window, so with nothing in front the app restarts
        // without asking.
        if (resumedActivity == null) {
            reInitApp();
            return;
        }
        new AlertDialog.Builder(resumedActivity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> reInitApp())
                .show();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the field only when the paused activity is the recorded one, so a late pause
        // cannot wipe a newer resumed activity.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
