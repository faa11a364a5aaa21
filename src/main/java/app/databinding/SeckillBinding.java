/*
 * Binds a layout with no data variables whose root is a SmartRefreshLayout. The constructor maps
 * seven slots, casts them into SeckillBaseBinding's fields and clears the root's tag. mDirtyFlags
 * is the only state: invalidateAll sets it to 1 and executeBindings sets it to 0 without changing
 * any view, so hasPendingBindings is true only in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

public class SeckillBinding extends SeckillBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Slot 0 is the root, so these six ids take slots 1 to 6 and mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.action_bar_ex, 2);
        sViewsWithIds.put(R.id.tl_timeline, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.rv_goods, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }

    public SeckillBinding(DataBindingComponent $bindingComponent, View $root) {
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 7, sIncludes, sViewsWithIds));
    }

    public SeckillBinding(DataBindingComponent $bindingComponent, View $root, Object[] $bindings) {
        // Slot 0, the root view, is cast to SmartRefreshLayout and becomes refreshLayout; no id in
        // sViewsWithIds maps to a refresh layout.
        super($bindingComponent, $root, 0, (ActionBarCommon) $bindings[2], (AppBarLayout) $bindings[1], (Banner) $bindings[4], (RecyclerView) $bindings[5], (SmartRefreshLayout) $bindings[0], (TabLayout) $bindings[3], (TextView) $bindings[6]);
        // invalidateAll overwrites this two steps later, so the value after construction is 1.
        this.mDirtyFlags = -1;
        this.refreshLayout.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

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
        // Returns true for any id and stores nothing.
        return true;
    }
}
