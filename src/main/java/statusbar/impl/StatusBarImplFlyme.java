package statusbar.impl;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme：通过窗口参数的 meizuFlags 设置深色状态栏图标
 */
public class StatusBarImplFlyme extends StatusBarImplDefault {

    @Override
    public void setWindowLightStatusBar(Window window, boolean isLight) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            int darkIcon = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(null);
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            int flags = meizuFlags.getInt(lp);
            int newFlags = isLight ? flags | darkIcon : flags & ~darkIcon;
            if (newFlags != flags) {
                meizuFlags.setInt(lp, newFlags);
                window.setAttributes(lp);
            }
        } catch (Exception ignored) {
        }
        super.setWindowLightStatusBar(window, isLight);
    }
}
