/*
 * Sets or clears View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the window's decor view; the activity
 * variant forwards to the window one.
 */
package statusbar.impl;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 原生 Android 6.0 起的浅色状态栏标志
 */
public class StatusBarImplDefault implements StatusBarImpl {

    @Override
    public void setActivityLightStatusBar(Activity activity, boolean isLight) {
        setWindowLightStatusBar(activity.getWindow(), isLight);
    }

    @Override
    public void setWindowLightStatusBar(Window window, boolean isLight) {
        // The flag only exists from API 23, so on older systems the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        int newFlags = isLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Skips the write when the bit already has the wanted value, so repeated calls leave
        // system UI visibility alone.
        if (newFlags != flags) {
            decorView.setSystemUiVisibility(newFlags);
        }
    }
}
