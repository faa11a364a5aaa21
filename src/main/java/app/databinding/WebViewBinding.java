/*
 * Concrete binding for the web view layout. mapBindings returns three slots: the root LinearLayout
 * in slot 0, the action bar in 1 and the X5WebView in 2, which the array constructor passes to
 * AbstractWebViewBinding. No data is bound, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class WebViewBinding extends AbstractWebViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two ids fill slots 1 and 2; slot 0 is the root, so three slots are mapped.
        sViewsWithIds.put(R.id.action_bar_ex, 1);
        sViewsWithIds.put(R.id.x5webview, 2);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any variable id and keeps no value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The root LinearLayout in slot 0 is passed as webContainer, which is why it is
        // webContainer's tag that gets cleared below.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dravoza.foundation.extend.webview.X5WebView) bindings[2]
            );
        this.webContainer.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and queues a binding pass that only resets it to 0.
        markAllDirty();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        markAllDirty();
    }
}
