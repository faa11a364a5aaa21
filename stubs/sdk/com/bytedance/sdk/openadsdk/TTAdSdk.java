package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (穿山甲) ad SDK, which is an ad service and is not rebuilt here. Its ad loader fills no
 * ad: every request ends in the listener's onError, so the app goes on as it does when no ad is available.
 */
public class TTAdSdk {
    /** Pangle's "no ad filled" error code */
    public static final int ERROR_NO_AD = 20001;
    static final String NO_AD_MESSAGE = "没有可展示的广告";

    public static TTAdManager getAdManager() {
        return context -> (slot, listener, timeout) -> listener.onError(ERROR_NO_AD, NO_AD_MESSAGE);
    }

    /** Stand-in part: the ad manager */
    public interface TTAdManager {
        TTAdNative createAdNative(Context context);
    }
}
