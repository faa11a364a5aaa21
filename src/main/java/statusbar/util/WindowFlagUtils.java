/*
 * Sets, checks and clears the window state that lets content draw under the status bar. The plain
 * methods combine the layout-fullscreen and layout-stable system UI flags with a transparent
 * status bar color; the KitKat variants use the translucent-status window flag. Each check reads
 * the same state its matching set method writes.
 */
package statusbar.util;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 透明状态栏（内容延伸到状态栏下）的窗口标志：5.0 起用布局标志加透明状态栏色，4.4 用 FLAG_TRANSLUCENT_STATUS
 */
public class WindowFlagUtils {
    public static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    public static boolean hasTranslucentFlag(Window window) {
        // Needs both layout bits and a fully transparent status bar color; either one alone gives
        // false.
        return (window.getDecorView().getSystemUiVisibility() & LAYOUT_FLAGS) == LAYOUT_FLAGS
                && window.getStatusBarColor() == Color.TRANSPARENT;
    }

    public static boolean hasTranslucentFlagKitKat(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    public static void setTranslucentFlag(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | LAYOUT_FLAGS);
        // Without this flag the window does not draw the system bar background, so the transparent
        // color set next would have no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentFlagKitKat(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void clearTranslucentFlag(Window window) {
        View decorView = window.getDecorView();
        // Clears only the layout bits; the status bar color and the draw-backgrounds flag are
        // left, so hasTranslucentFlag turns false while the bar stays transparent.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~LAYOUT_FLAGS);
    }

    public static void clearTranslucentFlagKitKat(Window window) {
        // Removes only the window flag that setTranslucentFlagKitKat added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
