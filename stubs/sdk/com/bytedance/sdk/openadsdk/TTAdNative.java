package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Stand-in for the Pangle (穿山甲) ad SDK (an ad service, not rebuilt here): the ad loader.
 */
public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    /** Banner (express) ad: like the splash, no ad is filled, so the listener gets onError. */
    default void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(TTAdSdk.ERROR_NO_AD, TTAdSdk.NO_AD_MESSAGE);
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
