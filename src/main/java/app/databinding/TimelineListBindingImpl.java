/*
 * Maps the views of the timeline list layout into TimelineListBinding and otherwise does no
 * binding work: there are no variables and no observed fields, and executeBindings simply clears
 * the single dirty bit. The root is the SmartRefreshLayout in slot 0, and slots 1 to 6 come from
 * sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class TimelineListBindingImpl extends TimelineListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar_ex, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tl_timeline, 4);
        sViewsWithIds.put(R.id.rv_goods, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }

    public TimelineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots, 0 for the root and 1 to 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TimelineListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root was found by tag rather than by id, and its tag is reset to null after mapping.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        // Clearing the bit is all a pass does, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
