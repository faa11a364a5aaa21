/*
 * A WebView that configures itself in its constructor for in-app game pages. configureWebView
 * installs a client that replaces main-frame error pages with a short message and loads http(s)
 * links in place with extra headers. That client hands every other scheme to an external VIEW
 * intent. The same method installs a chrome client that drives a horizontal progress bar, plus
 * settings such as JavaScript and DOM storage. initProgressBar then adds that progress bar as a
 * child view at the top.
 */
package com.dravoza.bosunmall.module.game;

import androidx.core.content.res.ResourcesCompat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.wanshiruyi.zhshop.R;

import java.util.HashMap;
import java.util.Map;

public class GameWebView extends WebView {

    /**
     * Constructor context used to start external activities for non-http links.
     */
    public Context hostContext;
    public ProgressBar mPb;
    /**
     * Headers sent with each in-app http(s) load; initialized at declaration, so it exists before
     * the constructor body runs.
     */
    public Map<String, String> extraHeaders = new HashMap<>();

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        // configureWebView runs before initProgressBar assigns mPb; the progress callback that
        // uses mPb only fires once a load starts, which happens after construction.
        configureWebView();
        initProgressBar(context);
    }

    public final void initProgressBar(Context context) {
        setClickable(true);

        // Adds the X-Requested-With entry only if absent, so an existing value is kept.
        if (!extraHeaders.containsKey("X-Requested-With")) {
            extraHeaders.put("X-Requested-With", "");
        }

        // Fixed 100 px height, pinned to the top of the web view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100);
        params.gravity = Gravity.TOP;
        mPb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mPb.setProgress(0);
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        mPb.setMax(100);
        mPb.setBackgroundColor(Color.BLUE);
        mPb.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.layerlist_common_progress_bar, null));
        mPb.setLayoutParams(params);
        addView(mPb);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebView() {
        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page; failed sub-resources such as images
                // are ignored.
                if (!request.isForMainFrame()) return;
                view.stopLoading();
                view.clearView();

                String msg = "暂时出错了，请重新尝试。";
                // The message is inserted inside a JavaScript string literal, which works because
                // it contains no double quotes.
                view.loadUrl("javascript:document.body.innerHTML=\"" + msg + "\"");
            }

            // Marked for API 23 (M), where this WebResourceRequest-based callback exists.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!request.isForMainFrame()) return;
                view.stopLoading();
                view.clearView();

                // The HTTP status is appended, so a 404 shows the message followed by (404).
                String msg = "暂时出错了，请重新尝试。(" + errorResponse.getStatusCode() + ")";
                view.loadUrl("javascript:document.body.innerHTML=\"" + msg + "\"");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Always returns true, so the WebView never follows a link by itself. http(s) links
            // are reloaded through loadUrl with extraHeaders, so every navigation carries those
            // headers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非 http(s) 链接交给外部应用打开
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    view.loadUrl(url, extraHeaders);
                } else {
                    // Other schemes go out as an ACTION_VIEW intent; if no app can handle one, the
                    // exception is caught and the link is dropped.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse(url));
                        hostContext.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
                return true;
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shown on every update; at 100 it is hidden and reset to 0 so the next load
                // starts from an empty bar.
                mPb.setVisibility(View.VISIBLE);
                mPb.setProgress(newProgress);
                if (newProgress == 100) {
                    mPb.setVisibility(View.GONE);
                    mPb.setProgress(0);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings webSettings = this.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setPluginState(WebSettings.PluginState.OFF);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // File access, database, DOM storage and geolocation are enabled alongside JavaScript.
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Script-opened windows and multiple windows are both turned off.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Media may start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check; it lets
        // https pages load http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
