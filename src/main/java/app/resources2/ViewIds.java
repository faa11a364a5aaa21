/*
 * Holds three integer resource ids. They are assigned in a static initializer, so they are not
 * compile-time constants and other classes read them at run time instead of inlining them.
 */
package app.resources2;

public final class ViewIds {
    public static final int itemResId;
    public static final int itemSecondaryResId;
    public static final int itemTertiaryResId;

    static {
        itemResId = 2131427357;
        itemSecondaryResId = 2131427358;
        itemTertiaryResId = 2131427359;
    }
}
