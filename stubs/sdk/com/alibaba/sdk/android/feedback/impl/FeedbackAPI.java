package com.alibaba.sdk.android.feedback.impl;

/**
 * Stand-in for Alibaba Baichuan's user-feedback SDK (FeedbackAPI, served by no registry here): a hosted feedback
 * service that can't be had, so the user's nickname is not recorded and no feedback screen opens.
 */
public class FeedbackAPI {

    public static void setUserNick(String nick) {
    }

    public static void openFeedbackActivity() {
    }
}
