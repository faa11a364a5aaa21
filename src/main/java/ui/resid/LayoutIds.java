/*
 * Holds one integer resource id, set in a static initializer rather than as a constant.
 */
package ui.resid;

public final class LayoutIds {
    public static final int layoutResId;

    static {
        layoutResId = 2131427356;
    }
}
