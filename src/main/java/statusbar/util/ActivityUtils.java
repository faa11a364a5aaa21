/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, such as the theme
 * wrapper around a view's context.
 */
package statusbar.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * 取上下文所属的页面（逐层拆开 ContextWrapper），没有时返回 null
     */
    public static Activity getActivity(Context context) {
        // Stops at the first context that is not a wrapper, or at null, and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
