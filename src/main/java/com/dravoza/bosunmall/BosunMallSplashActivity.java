/*
 * Runs the app's launch sequence: device and app details go into AppGlobals, then permissions, SDK
 * setup, authentication, and finally either a splash ad or the main screen. onInitialize starts
 * with checkPermissions. A guest with a non-empty asset permission config first sees
 * AuthorityFragment, whose EventBus event starts the runtime request. The grant and deny callbacks
 * lead to initSdks, which restores the saved token and calls either loginAsGuest or fetchToken.
 * Each successful network path ends in checkSplashAdConfig. Every network failure shows a dialog
 * that cannot be dismissed, and its only button retries the same call.
 */
package com.dravoza.bosunmall;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonElement;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.permission.AndPermission;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.blankj.utilcode.util.NetworkUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dravoza.bosunmall.module.permission.PermissionBean;
import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetTokenResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.app.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.mall.app.AppBaseActivity;
import app.permission.AuthorityFragment;
import app.util.DeviceIdUtil;
import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import app.common.AccountStorage;
import app.common.FileUtils;

public class BosunMallSplashActivity extends AppBaseActivity {

    /**
     * Default runtime permission set. Restart, activity result, denial retries and an empty
     * fragment selection fall back to or re-ask this set; the double-brace initializer creates an
     * anonymous ArrayList subclass that stays mutable.
     */
    public static final List<String> requiredPermissions = new ArrayList<String>() {{
        add("android.permission.READ_PHONE_STATE");
    }};
    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while the
     * splash screen is in the foreground.
     */
    public MainActionReceiver mainActionReceiver;
    public TTAdNative adNative;
    public TTSplashAd splashAd;
    public FrameLayout adContainer;
    /**
     * Becomes true as the first step of initSdks. Until then, returning to this activity
     * re-requests permissions.
     */
    public boolean sdksInitialized;

    @Override
    public void onRestart() {
        super.onRestart();
        // Covers the user coming back from the app settings page opened by the permanent-denial
        // dialog, so the request is made again instead of leaving the splash screen stuck.
        if (!sdksInitialized) requestPermissions(requiredPermissions);
    }

    /**
     * The first-launch flag is cleared in both persistent storage and AppGlobals before any
     * branching. When a guest has a permission config with entries, the runtime request waits for
     * the fragment's selection event; in every other case it is made at once.
     */
    public final void checkPermissions() {
        AccountStorage.setFirstLaunch(getApplicationContext(), false);
        AppGlobals.setFirstLaunch(false);
        if (AppGlobals.isGuest()) {
            AccountStorage.setFirstLaunch(getApplicationContext(), false);
            JsonElement responseData = FileUtils.readAssetJson(this, "permission_config.json");
            if (responseData != null) {
                // The asset JSON is turned back into a string so FileUtils.fromJson can map it
                // onto PermissionBean.
                PermissionBean permissionBean = FileUtils.fromJson(responseData.getAsJsonObject().toString(), PermissionBean.class);
                if (permissionBean != null && !permissionBean.getData().isEmpty()) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    Fragment dialogFragment = AuthorityFragment.newInstance(permissionBean);
                    // The fragment is placed inside root_layout of the splash layout, which
                    // setLayout in onInitialize must already have inflated.
                    fragmentTransaction.add(R.id.root_layout, dialogFragment, "PermissionFragment");
                    fragmentTransaction.commit();
                    // Returning here keeps the default request below from running alongside the
                    // fragment's own request.
                    return;
                }
            }
        }
        requestPermissions(requiredPermissions);
    }

    public final void initSdks() {
        // Set before any network call, so a restart while login or token refresh is running does
        // not start a second permission request.
        sdksInitialized = true;
        // The analytics channel comes from the manifest meta-data key UMENG_CHANNEL, the same
        // value onCreate stores in AppGlobals.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        String token = AccountStorage.getToken(this);
        String openId = AccountStorage.getOpenId(this);
        String deviceId = DeviceIdUtil.getDeviceId(getApplicationContext());
        AppGlobals.setToken(token);
        AppGlobals.setCachedOpenId(openId);
        AppGlobals.setDeviceId(deviceId);
        // checkSplashAdConfig later reads AppGlobals.getConfig(). If no config is stored by then,
        // the splash ad is skipped.
        AppGlobals.getApp().fetchConfig();
        // The check is for null only, so a stored empty token still goes through fetchToken rather
        // than guest login.
        if (AppGlobals.getToken() == null) {
            loginAsGuest();
        } else {
            fetchToken();
        }
    }

    /**
     * Reached only from fetchToken for a non-guest account. The request runs on the IO scheduler
     * and delivers results on the main thread, and it is disposed on DESTROY so its callbacks
     * never touch a destroyed activity.
     */
    public final void fetchUserInfo() {
        AppGlobals.getApp().getNetCenter().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUserInfoResponse>() {

                    @Override
                    public void onFailure(int errcode, String message) {
                        BosunMallSplashActivity.this.showMessage(message);
                        // setCancelable(false) leaves retry as the only way out, so the call
                        // repeats until it succeeds.
                        new AlertDialog.Builder(BosunMallSplashActivity.this)
                                .setCancelable(false)
                                .setTitle("网络错误")
                                .setMessage("网络好像出了一点小问题，请点击确定重试。")
                                .setPositiveButton("确认", (dialogInterface, i) -> {
                                    fetchUserInfo();
                                })
                                .show();
                    }

                    @Override
                    public void onSuccess(GetUserInfoResponse getUserInfoResponse) {
                        GetUserInfoResponse.UserInfoData userInfo = getUserInfoResponse.getData();
                        // If the response has no user data, the open id is not updated, but the
                        // flow still continues to the ad check.
                        if (userInfo != null) {
                            AppGlobals.setOpenId(userInfo.getOpenId());
                        }
                        checkSplashAdConfig();
                    }
                });
    }

    /**
     * An ad is shown only when the config exists and both flags are true. For example,
     * enabled=true with ad1Enabled=false goes straight to the main activity.
     */
    public final void checkSplashAdConfig() {
        GetConfigResponse.ConfigData config = AppGlobals.getConfig();
        if (config != null && config.getEnabled() && config.getAd1Enabled()) {
            loadSplashAd();
        } else {
            startMainActivity();
        }
    }

    public final void startMainActivity() {
        BaseActivity.finishAndStartActivity(this, BosunMallMainActivity.class);
    }

    /**
     * Requests a 1080×1920 splash creative and passes 3000 as the load timeout in milliseconds.
     * Error, timeout, skip, countdown end, and a missing container or finishing activity all lead
     * to startMainActivity.
     */
    public final void loadSplashAd() {
        AdSlot openAdSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();
        // Kept in a field so the ad loader stays referenced while the asynchronous load is
        // pending.
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        adNative.loadSplashAd(openAdSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // The SDK's error text is shown before navigating, so a failed load never blocks
                // startup.
                BosunMallSplashActivity.this.showMessage(errorMessage);
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                splashAd = ad;
                View view = ad.getSplashView();
                // The view is attached only while the container exists and the activity is not
                // already finishing. Otherwise the ad is abandoned and navigation continues.
                if (adContainer != null && !BosunMallSplashActivity.this.isFinishing()) {
                    adContainer.setVisibility(View.VISIBLE);
                    // Clearing first keeps a single splash view in the container.
                    adContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    adContainer.addView(view);
                } else {
                    startMainActivity();
                }
                // Clicks and impressions need no handling here; only the two ways the ad can end
                // move the user on to the main activity.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdSkip() {
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        startMainActivity();
                    }
                });
                // Only ads reporting interaction type 4 get a download listener, which turns
                // download progress into toast messages.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener flag, so the repeated onDownloadActive callbacks show the
                        // "downloading" message only once.
                        public boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                BosunMallSplashActivity.this.showMessage("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            // Pause, failure, finish and install each show their message on every
                            // callback, with no once-only guard.
                            BosunMallSplashActivity.this.showMessage("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            BosunMallSplashActivity.this.showMessage("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            BosunMallSplashActivity.this.showMessage("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            BosunMallSplashActivity.this.showMessage("安装完成...");
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }
        }, 3000);
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
        // The layout must be set before findViewById, or adContainer would be null and every
        // loaded ad would be skipped.
        setLayout(R.layout.activity_splash);
        adContainer = findViewById(R.id.fl_ad_container);
        // Registration comes before checkPermissions so the AuthorityFragment's selection event
        // cannot arrive while nothing is subscribed.
        EventBus.getDefault().register(this);
        checkPermissions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 256 re-asks the default permission set; other codes are only
        // passed to the superclass.
        if (requestCode == 256) {
            requestPermissions(requiredPermissions);
        }
    }

    /**
     * Delivered on the main thread because it starts a permission request that can show dialogs.
     * An empty selection is treated as granted by requestPermissions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthorityEvent(AuthorityFragment.PermissionSelectedEvent event) {
        List<String> requestPermissions = event.getPermissions();
        requestPermissions(requestPermissions);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The app state is set before super.onCreate, so it is already in place when the base
        // class initializes the activity.
        AppGlobals.setAppState(1);
        super.onCreate(savedInstanceState);
        mainActionReceiver = new MainActionReceiver();
        final String version = AppUtils.getAppVersionName();
        final String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        final String osVersionName = android.os.Build.VERSION.RELEASE;
        final String deviceManufacturer = android.os.Build.MANUFACTURER;
        final String deviceModel = android.os.Build.MODEL;
        final String channel = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
        // Formats the size as width*height, e.g. 1080*2340.
        final String screenResolution = String.format(Locale.CHINESE, "%d*%d", ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // Stores the enum constant's name, such as WIFI.
        final String networkType = NetworkUtils.getNetworkType().name();
        AppGlobals.setAppVersionName(version);
        AppGlobals.setAppVersionCode(versionCode);
        AppGlobals.setOsVersion(osVersionName);
        AppGlobals.setDeviceManufacturer(deviceManufacturer);
        AppGlobals.setDeviceModel(deviceModel);
        AppGlobals.setChannel(channel);
        AppGlobals.setScreenResolution(screenResolution);
        AppGlobals.setNetworkType(networkType);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy to match the registration in onInitialize.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown.
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mainActionReceiver != null) {
            // Pairs with the registration in onResume; the null check mirrors that method.
            unregisterReceiver(mainActionReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainActionReceiver != null) {
            IntentFilter filter = new IntentFilter("Main");
            // From Android 13 the export flag can be passed, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps away from this receiver.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mainActionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mainActionReceiver, filter);
            }
        }
    }

    public void onPermissionDenied(List<String> deniedPermission) {
        // An empty denial list counts as success and continues straight to SDK setup.
        if (!deniedPermission.isEmpty()) {
            // If any permission was permanently denied, a dialog that cannot be dismissed lists it
            // with the android.permission. prefix removed. For example,
            // android.permission.READ_PHONE_STATE is shown as READ_PHONE_STATE.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermission)) {
                String permission = TextUtils.join("\n", deniedPermission);
                String message = "为了保证应用的基础反作弊能力, 请在设置页面授予以下权限:\n\n";
                message = message + permission;
                message = message.replace("android.permission.", "");
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BosunMallSplashActivity.this);
                builder.setCancelable(false)
                        .setTitle("权限请求")
                        .setMessage(message)
                        .setPositiveButton("设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                        .setNegativeButton("取消", (dialog, which) -> {
                            exitApp(dialog, which);
                        })
                        .show();
            } else {
                // A denial that is not permanent re-asks the default set, not the list that was
                // just denied.
                requestPermissions(requiredPermissions);
            }
        } else {
            initSdks();
        }
    }

    public void onPermissionGranted(List<String> grantedPermission) {
        // Also called with null for an empty request; the argument is never read.
        AccountStorage.setFirstLaunch(getApplicationContext(), false);
        AppGlobals.setFirstLaunch(false);
        initSdks();
    }

    private void exitApp(DialogInterface dialog, int which) {
        finish();
        // Calling finish and then System.exit(0) ends the whole process, not just this screen.
        System.exit(0);
    }

    /**
     * Refreshes an existing session. The new token is saved to storage and to AppGlobals before
     * the guest check, and the flow continues to user info or straight to the ad check.
     */
    public final void fetchToken() {
        AppGlobals.getApp().getNetCenter().getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetTokenResponse>() {

                    @Override
                    public void onFailure(int errcode, String message) {
                        BosunMallSplashActivity.this.showMessage(message);
                        new AlertDialog.Builder(BosunMallSplashActivity.this)
                                .setCancelable(false)
                                .setTitle("网络错误")
                                .setMessage("网络好像出了一点小问题，请点击确定重试。")
                                .setPositiveButton("确认", (dialogInterface, i) -> {
                                    fetchToken();
                                })
                                .show();
                    }

                    @Override
                    public void onSuccess(GetTokenResponse response) {
                        String token = response.getData().getToken();
                        AccountStorage.saveToken(BosunMallSplashActivity.this.getApplicationContext(), token);
                        AppGlobals.setToken(token);
                        if (!AppGlobals.isGuest()) {
                            fetchUserInfo();
                        } else {
                            checkSplashAdConfig();
                        }
                    }
                });
    }

    public final void requestPermissions(final List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            // Skips the permission library when there is nothing to ask for and goes directly down
            // the granted path.
            onPermissionGranted(null);
            return;
        }
        AndPermission.with(this)
                .runtime()
                .permission(permissions.toArray(new String[0]))
                .rationale((context, data, executor) -> new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle("权限请求")
                        .setMessage("为了保证应用的基础反作弊能力, 请授予必要的权限。")
                        .setPositiveButton("确认", (dialogInterface, i) -> {
                            executor.execute();
                        })
                        .show())
                .onGranted(this::onPermissionGranted)
                .onDenied(this::onPermissionDenied)
                .start();
    }

    public final void loginAsGuest() {
        // Logs in with the device id that initSdks stored in AppGlobals, so this must run after
        // initSdks. On success it saves the token and moves to the ad check without fetching user
        // info.
        AppGlobals.getApp().getNetCenter().loginByGuest(AppGlobals.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetTokenResponse>() {

                    @Override
                    public void onFailure(int errcode, String message) {
                        BosunMallSplashActivity.this.showMessage(message);
                        new AlertDialog.Builder(BosunMallSplashActivity.this)
                                .setCancelable(false)
                                .setTitle("网络错误")
                                .setMessage("网络好像出了一点小问题，请点击确定重试。")
                                .setPositiveButton("确认", (dialogInterface, i) -> {
                                    loginAsGuest();
                                })
                                .show();
                    }

                    @Override
                    public void onSuccess(GetTokenResponse response) {
                        String token = response.getData().getToken();
                        AppGlobals.setToken(token);
                        AccountStorage.saveToken(BosunMallSplashActivity.this.getApplicationContext(), token);
                        checkSplashAdConfig();
                    }
                });
    }

    /**
     * Reacts only when the "action" extra equals "logout" and ignores every other value. The
     * constant-first equals also handles a missing extra, which reads as null.
     */
    public static class MainActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");
            if ("logout".equals(action)) {
                BaseApplication.reInitApp();
            }
        }
    }
}
