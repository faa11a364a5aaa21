/*
 * Binds a four-view layout to the base binding's typed fields: a root constraint layout, an action
 * bar, a web view and a close image. It binds no variables. A single dirty bit is set at
 * construction and by invalidateAll, reported by hasPendingBindings, and cleared by
 * executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class GameWebBinding extends GameWebBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's markDirty then narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1L;

    // binding index of each child view
    static {
        viewIdMap.put(R.id.action_bar_ex, 1);
        viewIdMap.put(R.id.webview, 2);
        viewIdMap.put(R.id.iv_close, 3);
    }

    public GameWebBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 must exceed the largest index in viewIdMap, since slot 0 holds the root and
        // slots 1 to 3 hold the mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public GameWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order, so each cast
        // must match the view type found at that slot.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dravoza.bosunmall.module.game.GameWebView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        markDirty();
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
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

    // flags the binding as dirty and requests a rebind
    public void markDirty() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
}
