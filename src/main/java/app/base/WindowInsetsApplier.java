/*
 * Shared insets listener that hands padding work to BaseActivity.applyInsetsPadding using the
 * given config.
 */
package app.base;

import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import b.app.core.util.insets.InsetsPaddingConfig;
import b.app.core.util.insets.WindowInsetsListener;

import com.dravoza.foundation.app.BaseActivity;

public final class WindowInsetsApplier implements WindowInsetsListener {

    /**
     * Holds no state, so this one instance can serve every view.
     */
    public static final WindowInsetsApplier INSTANCE = new WindowInsetsApplier();

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InsetsPaddingConfig config) {
        //由BaseActivity处理内边距，insets原样返回
        BaseActivity.applyInsetsPadding(view, insets, config);
        return insets;
    }
}
