/*
 * Four immutable side flags, fixed in the constructor, which are handed to
 * WindowInsetsListener.onApplyWindowInsets along with the view and insets.
 */
package b.app.core.util.insets;

/**
 * 按窗口边衬（状态栏、导航栏）给视图加内边距时要加的边
 */
public class InsetsPaddingConfig {
    public final boolean left;
    public final boolean top;
    public final boolean right;
    public final boolean bottom;

    public InsetsPaddingConfig(boolean left, boolean top, boolean right, boolean bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
