package statusbar.impl;

import android.view.Window;

/**
 * MIUI：旧版用窗口的 extraFlags 设置深色状态栏文字，新版同原生
 */
public class StatusBarImplMiui extends StatusBarImplDefault {

    @Override
    public void setWindowLightStatusBar(Window window, boolean isLight) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkMode = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Window.class.getMethod("setExtraFlags", int.class, int.class).invoke(window, isLight ? darkMode : 0, darkMode);
        } catch (Exception ignored) {
        }
        super.setWindowLightStatusBar(window, isLight);
    }
}
