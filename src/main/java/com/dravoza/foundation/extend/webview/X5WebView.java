/*
 * WebView with JavaScript turned on and a plain WebViewClient, so tapped links load inside this
 * view instead of an outside browser.
 */
package com.dravoza.foundation.extend.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页视图：启用脚本，链接在本视图内打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
