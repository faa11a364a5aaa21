/*
 * Holds three integer resource ids set in a static initializer, so callers read them at run time.
 */
package ui.resid;

public final class ImageIds {
    public static final int iconResId;
    public static final int iconBackgroundResId;
    public static final int iconSelectedResId;

    static {
        iconResId = 2131230798;
        iconBackgroundResId = 2131230822;
        iconSelectedResId = 2131230823;
    }
}
