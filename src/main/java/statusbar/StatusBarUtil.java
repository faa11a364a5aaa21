/*
 * Static helpers that read and set the status bar's color, translucency and light or dark content
 * mode for an Activity, a Context or a Window. The Context and Activity overloads resolve down to
 * a Window and return false or do nothing when none is found; the Window methods do the work.
 * Lightness is read by getStatusBarLightness, judged by ColorUtils and applied through the
 * StatusBarImpl that StatusBarManager picks. setWindowStatusBarListener repeats that
 * read-and-apply step on every pre-draw. It keeps the listener in the decor view's tag, so
 * clearPreDrawListener or a later call can find it and remove it.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.Window;
import android.view.WindowManager;

import statusbar.util.ActivityUtils;
import statusbar.util.ColorUtils;
import statusbar.util.WindowFlagUtils;

public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no dimen with this name, and
        // getDimensionPixelSize then throws, so a result of 0 means the height is unknown.
        int resID = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        try {
            return context.getResources().getDimensionPixelSize(resID);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 判断状态栏颜色是否偏浅色，用于在 {@link #updateWindowLightStatusBar} 的时候自动适配浅色模式
     *
     * @param activity 当前界面
     * @return true表示状态栏偏浅色
     */
    public static boolean isActivityLightStatusBar(Activity activity) {
        final Window window = activity.getWindow();
        // An activity without a window reports its status bar as not light instead of failing.
        if (window == null) {
            return false;
        }
        return isWindowLightStatusBar(window);
    }

    /**
     * 判断状态栏颜色是否偏浅色，用于在 {@link #updateWindowLightStatusBar} 的时候自动适配浅色模式
     *
     * @param context 当前界面
     * @return true表示状态栏偏浅色
     */
    public static boolean isContextLightStatusBar(Context context) {
        final Activity activity = ActivityUtils.getActivity(context);
        // When no Activity can be found from the context, the bar counts as not light.
        if (activity == null) {
            return false;
        }
        return isActivityLightStatusBar(activity);
    }

    /**
     * 判断状态栏颜色是否偏浅色，用于在 {@link #updateWindowLightStatusBar} 的时候自动适配浅色模式
     *
     * @param window Window对象
     * @return true表示状态栏偏浅色
     */
    public static boolean isWindowLightStatusBar(Window window) {
        // Lightness comes from the window content when the bar is translucent, and from the status
        // bar color otherwise.
        return ColorUtils.isLightColor(getStatusBarLightness(window));
    }

    public static boolean isActivityTranslucent(Activity activity) {
        return isWindowTranslucent(activity.getWindow());
    }

    public static boolean isContextTranslucent(Context context) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return false;
        }
        return isActivityTranslucent(activity);
    }

    public static boolean isWindowTranslucent(Window window) {
        // Lollipop and later use their own flag check, KitKat uses a separate one, and earlier
        // versions never count as translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return WindowFlagUtils.hasTranslucentFlag(window);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return WindowFlagUtils.hasTranslucentFlagKitKat(window);
        }
        return false;
    }

    /**
     * 给当前状态栏设置一个监听器，当状态栏变化的时候及时修改状态栏颜色以确保正常显示
     *
     * @param activity 当前界面
     */
    public static void setActivityStatusBarListener(Activity activity) {
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        setWindowStatusBarListener(window);
    }

    /**
     * 给当前状态栏设置一个监听器，当状态栏变化的时候及时修改状态栏颜色以确保正常显示
     *
     * @param context 当前界面
     */
    public static void setContextStatusBarListener(Context context) {
        final Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        setActivityStatusBarListener(activity);
    }

    /**
     * 给当前状态栏设置一个监听器，当状态栏变化的时候及时修改状态栏颜色以确保正常显示
     *
     * @param window Window对象
     */
    public static void setWindowStatusBarListener(final Window window) {
        final View decorView = window.getDecorView();
        // The decor view's plain tag is the only place the current listener is kept, so any other
        // value stored there with setTag is overwritten by this method.
        final Object oldTag = decorView.getTag();
        // Removing the previous listener first stops repeated calls from stacking several
        // listeners on one window.
        if (oldTag instanceof OnPreDrawListener) {
            decorView.getViewTreeObserver().removeOnPreDrawListener((OnPreDrawListener) oldTag);
            decorView.setTag(null);
        }
        final OnPreDrawListener listener = new OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                updateWindowLightStatusBar(window);
                // Returning true lets the frame draw. The update runs on every pre-draw pass, so
                // the content mode follows status bar color changes made at any time.
                return true;
            }
        };
        decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // On detach both this callback and the pre-draw listener are dropped, so neither
                // keeps running once the decor view leaves its window; the tag still holds the
                // listener.
                decorView.removeOnAttachStateChangeListener(this);
                decorView.getViewTreeObserver().removeOnPreDrawListener(listener);
            }
        });
        // The tag is set after registration so that clearPreDrawListener and the next call can
        // find this exact listener.
        decorView.getViewTreeObserver().addOnPreDrawListener(listener);
        decorView.setTag(listener);
    }

    /**
     * 清除当前状态栏上的监听器
     *
     * @param activity 当前界面
     */
    public static void clearActivityPreDrawListener(Activity activity) {
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        clearPreDrawListener(window);
    }

    /**
     * 清除当前状态栏上的监听器
     *
     * @param context 当前界面
     */
    public static void clearContextPreDrawListener(Context context) {
        final Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        clearActivityPreDrawListener(activity);
    }

    /**
     * 清除当前状态栏上的监听器
     *
     * @param window Window对象
     */
    public static void clearPreDrawListener(Window window) {
        final View decorView = window.getDecorView();
        final Object listener = decorView.getTag();
        // Only a tag that is a pre-draw listener is removed, so calling this when no listener was
        // set does nothing. The detach callback added with the listener stays registered until the
        // decor view detaches.
        if (listener instanceof OnPreDrawListener) {
            decorView.getViewTreeObserver().removeOnPreDrawListener((OnPreDrawListener) listener);
            decorView.setTag(null);
        }
    }

    /**
     * 给当前状态栏设置颜色
     *
     * @param activity 当前界面
     * @param color    要设置的颜色
     */
    public static void setActivityStatusBarColor(Activity activity, int color) {
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        setWindowStatusBarColor(window, color);
    }

    /**
     * 给当前状态栏设置颜色
     *
     * @param context 当前界面
     * @param color   要设置的颜色
     */
    public static void setContextStatusBarColor(Context context, int color) {
        final Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        setActivityStatusBarColor(activity, color);
    }

    /**
     * 给当前状态栏设置颜色
     *
     * @param window Window对象
     * @param color  要设置的颜色
     */
    public static void setWindowStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds for setStatusBarColor to show, so the
            // flag is added first. Below Lollipop this method does nothing.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 给当前状态栏设置文字颜色是否偏浅色
     *
     * @param context 当前界面
     * @param isLight 是否偏浅色
     */
    public static void setContextLightStatusBar(Context context, boolean isLight) {
        final Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        // The light-mode switch goes through the StatusBarImpl that StatusBarManager chose for
        // this device.
        StatusBarManager.getImpl().setActivityLightStatusBar(activity, isLight);
    }

    /**
     * 给当前状态栏设置文字颜色是否偏浅色
     *
     * @param window  Window对象
     * @param isLight 是否偏浅色
     */
    public static void setWindowLightStatusBar(Window window, boolean isLight) {
        StatusBarManager.getImpl().setWindowLightStatusBar(window, isLight);
    }

    /**
     * 根据当前状态栏颜色来更新文字颜色
     *
     * @param context 当前界面
     */
    public static void updateContextLightStatusBar(Context context) {
        // Example: if ColorUtils judges the current bar color light, this becomes
        // setContextLightStatusBar(context, true), and the impl applies its light mode.
        setContextLightStatusBar(context, isContextLightStatusBar(context));
    }

    /**
     * 根据当前状态栏颜色来更新文字颜色
     *
     * @param window Window对象
     */
    public static void updateWindowLightStatusBar(Window window) {
        // The measured background lightness is passed straight through as isLight, so the impl's
        // mode always tracks the color currently shown.
        setWindowLightStatusBar(window, isWindowLightStatusBar(window));
    }

    public static void makeActivityTranslucent(Activity activity) {
        makeWindowTranslucent(activity.getWindow());
    }

    public static void makeContextTranslucent(Context context) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        makeActivityTranslucent(activity);
    }

    public static void makeWindowTranslucent(Window window) {
        // Uses the same version split as isWindowTranslucent. Below KitKat the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowFlagUtils.setTranslucentFlag(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowFlagUtils.setTranslucentFlagKitKat(window);
        }
    }

    public static void restoreActivityStatusBar(Activity activity) {
        restoreWindowStatusBar(activity.getWindow());
    }

    public static void restoreContextStatusBar(Context context) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        restoreActivityStatusBar(activity);
    }

    public static void restoreWindowStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mirrors makeWindowTranslucent's version split and calls the matching clear method
            // for each version.
            WindowFlagUtils.clearTranslucentFlag(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowFlagUtils.clearTranslucentFlagKitKat(window);
        }
    }

    /**
     * 判断当前状态栏亮度
     *
     * @param window Window对象
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static double getStatusBarLightness(Window window) {
        // A translucent bar shows the window content behind it, so its lightness is taken from the
        // window rather than from the status bar color.
        if (isWindowTranslucent(window)) {
            return ColorUtils.getWindowLightness(window);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return ColorUtils.getColorLightness(window.getStatusBarColor());
            }
            // Before Lollipop an opaque bar's color cannot be read with getStatusBarColor, so a
            // fixed 0.0 is returned.
            return 0.0D;
        }
    }
}
