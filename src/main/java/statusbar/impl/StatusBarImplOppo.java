/*
 * From API 23 it uses the standard light-status-bar flag; below that it toggles a vendor system UI
 * bit on the decor view.
 */
package statusbar.impl;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * ColorOS：6.0 以前用系统自定义的深色状态栏标志，之后同原生
 */
public class StatusBarImplOppo extends StatusBarImplDefault {
    public static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    @Override
    public void setWindowLightStatusBar(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.setWindowLightStatusBar(window, isLight);
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Sets or clears only that bit and keeps the others: flags 0x100 with isLight true become
        // 0x110, and with isLight false stay 0x100.
        decorView.setSystemUiVisibility(isLight ? flags | SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT : flags & ~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT);
    }
}
