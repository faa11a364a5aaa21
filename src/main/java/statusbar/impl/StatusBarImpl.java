/*
 * Switches a window's status bar to dark icons and text over a light background, by activity or by
 * window, with isLight true asking for dark content.
 */
package statusbar.impl;

import android.app.Activity;
import android.view.Window;

/**
 * 设置状态栏文字、图标是否为浅色背景下的深色（各系统的实现不同）
 */
public interface StatusBarImpl {

    void setActivityLightStatusBar(Activity activity, boolean isLight);

    void setWindowLightStatusBar(Window window, boolean isLight);
}
