/*
 * Abstract base for the web view screen binding, holding the action bar, the LinearLayout
 * container and the X5WebView. WebViewBinding passes its root view as the container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dravoza.foundation.extend.webview.X5WebView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    public final ActionBarCommon actionBar;
    public final LinearLayout webContainer;
    public final X5WebView webView;

    public AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionBarCommon actionBar, LinearLayout webContainer, X5WebView webView) {
        // The three views are stored as passed and never reassigned, since the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.webContainer = webContainer;
        this.webView = webView;
    }
}
