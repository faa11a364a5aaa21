/*
 * Loads the URL passed in the intent into a full-screen game web view. A floating image over the
 * page can be dragged and doubles as the exit button. The touch handler moves the image by
 * translation and records that a drag happened, and the click handler uses that flag to swallow
 * the click that ends a drag. Any other click, and the back key, open a confirm dialog whose
 * positive button finishes the activity. onDestroy tears the web view down before the base class
 * runs.
 */
package com.dravoza.bosunmall.module.game;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.GameWebBaseBinding;

import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

public class GameActivity extends BaseActivity {

    /**
     * Intent extra key for the page URL; if it is missing, the view loads about:blank.
     */
    public static final String KEY_URL = "game_url";

    public GameWebBaseBinding binding;
    /**
     * Set on any move event and cleared by onContainerClick, so the click that follows a drag is
     * ignored.
     */
    public boolean isDragging;
    /**
     * Raw screen coordinates from the previous touch event, updated after every event including
     * ACTION_DOWN.
     */
    public int lastY;
    public int lastX;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_game);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(KEY_URL);
            // A missing extra falls back to about:blank rather than passing null to loadUrl.
            binding.gameWebView.loadUrl(url == null ? "about:blank" : url);
        }

        binding.imageView.setOnTouchListener(this::onDrag);
        binding.imageView.setOnClickListener(this::onContainerClick);
    }

    /**
     * Raw screen coordinates are used so that the deltas do not change as the view itself moves.
     * It returns false so the view's own handling still runs and the click listener still fires.
     */
    private boolean onDrag(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            // On release the image snaps back horizontally. It keeps its vertical offset unless it
            // lies outside 0 to (web height minus image height): with a 1000 px web view and a 100
            // px image, y=950 is reset and y=400 stays.
            case MotionEvent.ACTION_UP:
                binding.imageView.setTranslationX(0);
                if (binding.imageView.getY() < 0 || binding.imageView.getY() > binding.gameWebView.getMeasuredHeight() - binding.imageView.getMeasuredHeight()) {
                    binding.imageView.setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                // ACTION_DOWN only updates lastX/lastY below, so the first move is measured from
                // the touch-down point.
                int moveX = rawX - lastX;
                int moveY = rawY - lastY;
                int tranX = (int) (binding.imageView.getTranslationX() + moveX);
                int tranY = (int) (binding.imageView.getTranslationY() + moveY);
                binding.imageView.setTranslationX(tranX);
                binding.imageView.setTranslationY(tranY);
                break;
        }
        lastX = rawX;
        lastY = rawY;
        return false;
    }

    private void onContainerClick(View view) {
        // The first click after a drag only clears the flag.
        if (isDragging) {
            isDragging = false;
            return;
        }
        onBackPressed();
    }

    /**
     * Back no longer finishes directly and instead asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出游戏");
        builder.setMessage("是否要退出游戏?");
        // A null listener just dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", this::onExitConfirmed);
        builder.show();
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        finish();
    }

    @Override
    public void onDestroy() {
        // removeAllViews detaches children such as GameWebView's progress bar before destroy(),
        // and both run before super.onDestroy().
        if (binding != null && binding.gameWebView != null) {
            binding.gameWebView.removeAllViews();
            binding.gameWebView.destroy();
        }
        super.onDestroy();
    }
}
