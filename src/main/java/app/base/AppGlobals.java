package app.base;

import android.content.Context;

import app.mine.tracks.db.TrackDao;

import com.dravoza.bosunmall.BosunMallApplication;
import com.dravoza.bosunmall.repository.BosunMallDatabase;
import com.dravoza.foundation.app.BaseApplication;

public class AppGlobals {

    public static BaseApplication application;
    public static boolean enableLog = true;
    public static boolean enableAnalytics = true;
    public static String versionName = "0.0.1";
    public static String buildNumber = "1";
    public static String buildType = "DEBUG";
    public static int versionCode = 0;
    public static boolean debugMode = true;
    public static String platform = "ANDROID";
    public static String authToken = "";
    public static boolean loggedIn = false;
    public static String userId = "";
    public static String deviceId = "";
    public static String deviceToken = "";
    public static String appKey = "";
    public static String sign = "";
    public static String secret = "";
    public static String sessionId = "";
    public static volatile Object holder;

    public static void setEnableAnalytics(boolean enableAnalytics) {
        AppGlobals.enableAnalytics = enableAnalytics;
    }

    public static void setEnableLog(boolean enableLog) {
        AppGlobals.enableLog = enableLog;
    }

    public static void setDebugMode(boolean debugMode) {
        AppGlobals.debugMode = debugMode;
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

    public static Object getHolder() {
        return holder;
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static BosunMallDatabase getAppDatabase() {
        return ((BosunMallApplication) application).getAppDB();
    }

    public static TrackDao getLocalStorageDao() {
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
        return loggedIn;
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

    public static boolean isDebugMode() {
        return debugMode;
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
        return null == userId || userId.isEmpty();
    }

    public static void setHolder(Object holder) {
        AppGlobals.holder = holder;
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
}
