/*
 * Binds a layout with no variables. The view tree is mapped into five slots, four views go to
 * MsgCenterBaseBinding, and the root ConstraintLayout is kept as rootLayout. The only state is
 * mDirtyFlags: markAllDirty sets it to 1 and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class MsgCenterBinding extends MsgCenterBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the four ids take slots 1 to 4 and mapBindings is asked for
     * 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_bar_ex, 1);
        sViewsWithIds.put(R.id.tab_bar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.tv_tips_none, 4);
    }

    public MsgCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    /**
     * Sets a single flag and schedules a binding pass; both invalidateAll and the constructor go
     * through here.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public MsgCenterBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 3, mapped from R.id.container, is cast to RecyclerView and slot 2, R.id.tab_bar, to
        // TabLayout. A different view type at either id makes the cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }
    /**
     * Starts at -1 and is replaced by 1 when the constructor calls markAllDirty.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        markAllDirty();
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
