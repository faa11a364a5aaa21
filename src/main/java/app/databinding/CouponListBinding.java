/*
 * Binds the coupon list layout by mapping its views into slots and passing them to
 * CouponListBaseBinding. The root ConstraintLayout is kept in its own field here. The static id
 * table assigns slots 1 to 5, mapBindings fills a 6-slot array, and the three-argument constructor
 * casts each slot to its view type. No variables or observed fields exist, so the dirty flag only
 * records that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CouponListBinding extends CouponListBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root sits in slot 0 and has no field in the base class, so it is held here.
     */
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are the indexes the three-argument constructor reads, e.g. srl_coupon
        // is slot 3 and is cast to SmartRefreshLayout.
        sViewsWithIds.put(R.id.action_bar_ex, 1);
        sViewsWithIds.put(R.id.tab_bar, 2);
        sViewsWithIds.put(R.id.srl_coupon, 3);
        sViewsWithIds.put(R.id.rv_container, 4);
        sViewsWithIds.put(R.id.tv_tips_none, 5);
    }

    public CouponListBinding(DataBindingComponent $bindingComponent, View $root) {
        // 6 slots are the root plus the five mapped ids, and there are no included layouts.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 6, sIncludes, sViewsWithIds));
    }

    public CouponListBinding(DataBindingComponent $bindingComponent, View $root, Object[] $bindings) {
        // Slots go in base parameter order (1, 4, 3, 2, 5), so the recycler in slot 4 comes before
        // the refresh layout in slot 3.
        super($bindingComponent, $root, 0, (ActionBarCommon) $bindings[1], (RecyclerView) $bindings[4], (SmartRefreshLayout) $bindings[3], (TabLayout) $bindings[2], (TextView) $bindings[5]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) $bindings[0];
        // Clears the root's tag after mapBindings has read it to locate the views.
        this.rootLayout.setTag(null);
        setRootTag($root);
        // Runs after the fields are set, so any rebind it schedules finds the views in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Sets the dirty flag under the lock, then requests a rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
