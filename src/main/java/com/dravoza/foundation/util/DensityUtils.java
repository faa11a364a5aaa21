/*
 * Static helpers that convert between dp and pixels using the display density, read colors and
 * drawables through ContextCompat, build a state-based ColorStateList and hide the soft keyboard.
 * dp2px and hideSoftInput only forward to dpToPx and hideKeyboard.
 */
package com.dravoza.foundation.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * 尺寸与资源工具
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, giving 28. For negative input the cast truncates toward zero, so
        // -1 dp at density 2 gives -1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int px2dp(Context context, float px) {
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, giving 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * 按状态（按下、选中、勾选、默认）生成颜色列表
     */
    public static ColorStateList createColorStateList(int pressed, int selected, int checked, int normal) {
        // ColorStateList uses the first state set that matches, so order is priority: a view both
        // pressed and selected gets the pressed color, and the empty set last matches any view and
        // supplies normal.
        int[][] states = new int[][]{
                {android.R.attr.state_pressed},
                {android.R.attr.state_selected},
                {android.R.attr.state_checked},
                {}
        };
        return new ColorStateList(states, new int[]{pressed, selected, checked, normal});
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view attached to the window that holds the
        // keyboard will do.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }
}
