/*
 * Holds process-wide app state in static fields: the application instance, build and device info,
 * session credentials and the remote config. Only defaults are set here, so setApplication must
 * run before getContext, getApp, getAppDatabase, getTrackDao or anything else that uses
 * application. Several accessors are aliases over one field: setToken and setAuthToken both write
 * authToken, and setOpenId, setCachedOpenId and setUserId all write userId, so a write through any
 * alias is seen by every matching getter. The fields are plain statics with no locking; only
 * config is volatile.
 */
package app.base;

import android.content.Context;

import app.messagecenter.MessageCenter;
import app.mine.tracks.db.TrackDao;

import com.dravoza.bosunmall.BosunMallApplication;
import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.bosunmall.repository.BosunMallDatabase;
import com.dravoza.foundation.app.BaseApplication;

public class AppGlobals {

    /**
     * Set through setApplication; getters that need a Context or the database dereference it and
     * throw NullPointerException while it is null.
     */
    public static BaseApplication application;
    public static boolean enableLog = true;
    public static boolean enableAnalytics = true;
    public static String versionName = "0.0.1";
    public static String buildNumber = "1";
    public static String buildType = "DEBUG";
    public static int versionCode = 0;
    public static boolean guest = true;
    public static String platform = "ANDROID";
    /**
     * Session credential; NetResponseObserver sets it to null on an auth failure, so readers may
     * see null as well as a string.
     */
    public static String authToken = "";
    public static boolean loggedIn = false;
    public static String userId = "";
    public static String deviceId = "";
    public static String deviceToken = "";
    public static String appKey = "";
    public static String sign = "";
    public static String secret = "";
    public static String sessionId = "";
    /**
     * Stored as Object and read back by getConfig with a cast to GetConfigResponse.ConfigData;
     * volatile, so a config set on one thread is visible to readers on other threads.
     */
    public static volatile Object config;

    public static void setEnableAnalytics(boolean enableAnalytics) {
        AppGlobals.enableAnalytics = enableAnalytics;
    }

    public static void setEnableLog(boolean enableLog) {
        AppGlobals.enableLog = enableLog;
    }

    public static void setGuest(boolean guest) {
        AppGlobals.guest = guest;
    }

    public static void setUserId(String userId) {
        AppGlobals.userId = userId;
    }

    public static void setBuildType(String buildType) {
        AppGlobals.buildType = buildType;
    }

    public static void setAuthToken(String authToken) {
        AppGlobals.authToken = authToken;
    }

    public static void setBuildNumber(String buildNumber) {
        AppGlobals.buildNumber = buildNumber;
    }

    public static void setVersionName(String versionName) {
        AppGlobals.versionName = versionName;
    }

    public static void setDeviceId(String deviceId) {
        AppGlobals.deviceId = deviceId;
    }

    public static void setAppKey(String appKey) {
        AppGlobals.appKey = appKey;
    }

    public static void setDeviceToken(String deviceToken) {
        AppGlobals.deviceToken = deviceToken;
    }

    public static void setSecret(String secret) {
        AppGlobals.secret = secret;
    }

    public static void setSign(String sign) {
        AppGlobals.sign = sign;
    }

    public static void setSessionId(String sessionId) {
        AppGlobals.sessionId = sessionId;
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        // Returns the application context rather than an activity, so it is not tied to any one
        // screen.
        return application.getApplicationContext();
    }

    public static String getVersionCode() {
        // Returns the int as text; with the default of 0 this gives "0".
        return String.valueOf(versionCode);
    }

    public static BosunMallDatabase getAppDatabase() {
        // Casts to BosunMallApplication and throws ClassCastException if setApplication was given
        // a different BaseApplication subclass.
        return ((BosunMallApplication) application).getAppDB();
    }

    public static TrackDao getTrackDao() {
        // Uses the same cast as getAppDatabase, then returns the browsing-record DAO from that
        // database.
        return ((BosunMallApplication) application).getAppDB().getBrowsingRecordDao();
    }

    public static String getPlatform() {
        return platform;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getBuildType() {
        return buildType;
    }

    public static boolean isLoggedIn() {
        // Derived from the guest flag alone; the loggedIn field written by setLoggedIn is not read
        // here.
        return !isGuest();
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static String getBuildNumber() {
        return buildNumber;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static boolean isGuest() {
        return guest;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static String getSecret() {
        return secret;
    }

    public static String getSign() {
        return sign;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static boolean isUserIdEmpty() {
        // Treats a null userId and a zero-length one the same way.
        return null == userId || userId.isEmpty();
    }

    public static void setConfig(Object config) {
        AppGlobals.config = config;
    }

    public static void setApplication(BaseApplication application) {
        AppGlobals.application = application;
    }

    public static void setVersionCode(int versionCode) {
        AppGlobals.versionCode = versionCode;
    }

    public static void setLoggedIn(boolean loggedIn) {
        AppGlobals.loggedIn = loggedIn;
    }

    /**
     * Written through setAppState; no code here interprets its values.
     */
    public static int appState;
    public static boolean firstLaunch = true;
    public static String osVersion;
    public static String deviceManufacturer;
    public static String deviceModel;
    public static String channel;
    public static String screenResolution;
    public static String networkType;

    public static BosunMallApplication getApp() {
        return (BosunMallApplication) application;
    }

    public static BosunMallApplication getInstance() {
        return getApp();
    }

    public static void setAppState(int appState) {
        AppGlobals.appState = appState;
    }

    public static void setFirstLaunch(boolean firstLaunch) {
        AppGlobals.firstLaunch = firstLaunch;
    }

    public static void setAppVersionName(String versionName) {
        setVersionName(versionName);
    }

    public static void setAppVersionCode(String versionCode) {
        // Parses with Integer.parseInt, so "12" stores 12, while null or non-numeric text throws
        // NumberFormatException and leaves versionCode unchanged.
        setVersionCode(Integer.parseInt(versionCode));
    }

    public static void setOsVersion(String osVersion) {
        AppGlobals.osVersion = osVersion;
    }

    /**
     * Returns the OS version set by setOsVersion, whereas getOs returns the platform field.
     */
    public static String getDeviceOs() {
        return osVersion;
    }

    public static String getOs() {
        return platform;
    }

    public static void setDeviceManufacturer(String deviceManufacturer) {
        AppGlobals.deviceManufacturer = deviceManufacturer;
    }

    public static String getBrand() {
        return deviceManufacturer;
    }

    public static void setDeviceModel(String deviceModel) {
        AppGlobals.deviceModel = deviceModel;
    }

    public static String getModel() {
        return deviceModel;
    }

    public static void setChannel(String channel) {
        AppGlobals.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setScreenResolution(String screenResolution) {
        AppGlobals.screenResolution = screenResolution;
    }

    public static String getScreen() {
        return screenResolution;
    }

    public static void setNetworkType(String networkType) {
        AppGlobals.networkType = networkType;
    }

    public static String getNetworkType() {
        return networkType;
    }

    /**
     * 设备唯一标识
     */
    public static String getUuid() {
        return deviceId;
    }

    /**
     * 登录凭证，保存在 authToken 中
     */
    public static void setToken(String token) {
        setAuthToken(token);
    }

    public static String getToken() {
        return authToken;
    }

    /**
     * 用户的 openId，保存在 userId 中
     */
    public static void setOpenId(String openId) {
        setUserId(openId);
    }

    public static void setCachedOpenId(String openId) {
        setUserId(openId);
    }

    public static String getOpenId() {
        return userId;
    }

    /**
     * 当前用户 id（即 openId，保存在 userId 中）
     */
    public static String getCurrentUserId() {
        return userId;
    }

    /**
     * 本机消息中心
     */
    private static final MessageCenter messageCenter = new MessageCenter();

    /**
     * Returns the single instance created when AppGlobals is first loaded.
     */
    public static MessageCenter getMessageCenter() {
        return messageCenter;
    }

    /**
     * 远程配置
     */
    public static GetConfigResponse.ConfigData getConfig() {
        // Returns null while no config has been set; a config of any other type makes this cast
        // throw ClassCastException.
        return (GetConfigResponse.ConfigData) config;
    }
}
