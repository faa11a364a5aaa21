/*
 * Sets background dimming and an animation style on a dialog window.
 */
package app.util;

import android.view.Window;
import android.view.WindowManager;

import com.wanshiruyi.zhshop.R;

/**
 * 对话框窗口样式工具
 */
public class WindowUtil {

    /**
     * 底部弹出的对话框：背后变暗，使用弹窗的进出动画
     */
    public static void applyStyle(Window window) {
        // setDimAmount only darkens the background while FLAG_DIM_BEHIND is set, and a value of
        // 0.5 dims it by half.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        window.setWindowAnimations(R.style.common_popup_anim_style);
    }
}
