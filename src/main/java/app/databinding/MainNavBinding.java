/*
 * Binds the main navigation layout, which has no variables and no observed values. The constructor
 * maps four slots, passes the web view, the root container, the fragment host and the navigation
 * view to the base class, then requests a first pass. executeBindings only clears the dirty state,
 * after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.wanshiruyi.zhshop.R;

public class MainNavBinding extends MainNavBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views take slots 1 to 3. Slot 0 is the root container, which the constructor casts
        // from bindings[0].
        sViewsWithIds.put(R.id.bulletin_board, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
    }
    /**
     * A nonzero value means a pass is pending. Starting at -1 keeps hasPendingBindings true from
     * construction until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MainNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        );
        this.mContainer.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Any nonzero value would do here, because executeBindings updates no view and only
            // resets the flags to zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }
}
