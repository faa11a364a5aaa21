/*
 * Single-method callback that receives the view, the current insets and the side flags, and
 * returns the insets to pass on.
 */
package b.app.core.util.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * 窗口边衬变化时调整视图
 */
public interface WindowInsetsListener {

    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InsetsPaddingConfig config);
}
