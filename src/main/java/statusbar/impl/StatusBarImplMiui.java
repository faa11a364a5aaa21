/*
 * Sets a vendor window extra flag for dark status bar content, found by reflection once when the
 * class loads, and then also applies the standard flag through the parent.
 */
package statusbar.impl;

import android.view.Window;

import java.lang.reflect.Method;

/**
 * MIUI：旧版用窗口的 extraFlags 设置深色状态栏文字，新版同原生
 */
public class StatusBarImplMiui extends StatusBarImplDefault {
    /** 旧版的 setExtraFlags 与深色标志，只查一次（每帧绘制前都会设置）；新版为 null */
    private static Method setExtraFlags;
    private static int darkMode;

    static {
        try {
            darkMode = Class.forName("android.view.MiuiWindowManager$LayoutParams")
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            // Looked up after darkMode, so if the vendor class or field is missing the exception
            // skips this line and setExtraFlags stays null.
            setExtraFlags = Window.class.getMethod("setExtraFlags", int.class, int.class);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setWindowLightStatusBar(Window window, boolean isLight) {
        try {
            if (setExtraFlags != null) {
                // With darkMode as the mask only that bit changes: it is set for a light
                // background and cleared otherwise.
                setExtraFlags.invoke(window, isLight ? darkMode : 0, darkMode);
            }
        } catch (Exception ignored) {
        }
        // Always applies the standard flag as well, so systems that honour only that one still get
        // it.
        super.setWindowLightStatusBar(window, isLight);
    }
}
