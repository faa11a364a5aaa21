package statusbar.impl;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme：通过窗口参数的 meizuFlags 设置深色状态栏图标
 */
public class StatusBarImplFlyme extends StatusBarImplDefault {
    /** 窗口参数的 meizuFlags 与深色图标标志，只查一次（每帧绘制前都会设置）；没有则为 null */
    private static Field meizuFlags;
    private static int darkIcon;

    static {
        // darkIcon is read first. If either lookup fails, meizuFlags ends null and the Flyme path
        // is skipped.
        try {
            darkIcon = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(null);
            meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
        } catch (Exception ignored) {
            // Set again because setAccessible may throw after the field was already assigned.
            meizuFlags = null;
        }
    }

    @Override
    public void setWindowLightStatusBar(Window window, boolean isLight) {
        try {
            if (meizuFlags != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                int flags = meizuFlags.getInt(lp);
                int newFlags = isLight ? flags | darkIcon : flags & ~darkIcon;
                if (newFlags != flags) {
                    meizuFlags.setInt(lp, newFlags);
                    // Changed LayoutParams take effect only when passed back through
                    // setAttributes.
                    window.setAttributes(lp);
                }
            }
        } catch (Exception ignored) {
        }
        // Always sets the standard flag as well, so the result is the same on systems that honor
        // only that flag.
        super.setWindowLightStatusBar(window, isLight);
    }
}
