package statusbar.util;

import android.os.Build;

/**
 * 按厂商与系统版本号判断手机系统
 */
public class RomChecker {

    public static boolean isFlyme() {
        // Flyme is recognised from the display build string, the others only by manufacturer,
        // whatever their system version.
        return Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
