/*
 * Estimates how light a color or a window's background is on a scale from 0 to 1, and counts
 * anything above 0.5 as light.
 */
package statusbar.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;

public class ColorUtils {

    /**
     * 亮度（0 最暗 ~ 1 最亮）超过一半即为浅色
     */
    public static boolean isLightColor(double lightness) {
        return lightness > 0.5;
    }

    /**
     * 颜色的亮度，半透明按透明度折算
     */
    public static double getColorLightness(int color) {
        // Weights red, green and blue by 0.299, 0.587 and 0.114, so pure green gives 0.587 and
        // pure blue 0.114.
        double lightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // Scales by alpha: white at alpha 127 gives about 0.498, just under the 0.5 threshold.
        return lightness * Color.alpha(color) / 255;
    }

    /**
     * 透明状态栏下透出的窗口背景色的亮度，背景不是纯色时按浅色
     */
    public static double getWindowLightness(Window window) {
        Drawable background = window.getDecorView().getBackground();
        // A background that is not a ColorDrawable, or no background, returns 1.
        return background instanceof ColorDrawable ? getColorLightness(((ColorDrawable) background).getColor()) : 1;
    }
}
