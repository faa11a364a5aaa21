package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), an analytics service whose served build does not
 * load under Robolectric (its obfuscated classes fail bytecode verification). Initialising it records nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
