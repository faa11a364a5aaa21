/*
 * Shows a web page under an action bar, with the intent's "title" extra as the bar title and its
 * "address" extra loaded into the web view. Back, from the bar's left icon or the system key,
 * first steps back through the page history.
 */
package com.dravoza.foundation.ui;

import android.os.Bundle;

import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import app.databinding.AbstractWebViewBinding;

/**
 * 网页浏览页：显示 extra "title" 为标题，打开 extra "address" 网址
 */
public class BrowserActivity extends BaseActivity {
    public AbstractWebViewBinding binding;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_browser);
        binding.actionBar.getTitleView().setText(getIntent().getStringExtra("title"));
        binding.actionBar.setOnLeftIconClickListener(v -> onBackPressed());
        binding.webView.loadUrl(getIntent().getStringExtra("address"));
    }

    @Override
    public void onBackPressed() {
        // Without this check, back would close the screen even after the user had followed links
        // inside the page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
