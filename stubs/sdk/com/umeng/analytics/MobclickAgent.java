package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics SDK (see com.umeng.commonsdk.UMConfigure): page statistics are not collected.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
