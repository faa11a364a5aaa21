/*
 * Concrete binding for the goods item layout. mapBindings fills a nine-slot array (the root plus
 * eight tagged views), and the array constructor casts each slot into the base class's parameter
 * order and keeps the root ConstraintLayout. No data is bound: invalidateAll sets mDirtyFlags to 1
 * and requests a rebind, executeBindings only clears it, and hasPendingBindings tests it under the
 * same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class CommonGoodsItemBinding extends CommonGoodsItemBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        // Uses slots 1 to 8; slot 0 is the root, which is why mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_icon, 1);
        sViewsWithIds.put(R.id.iv_thumbnail, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.tv_retail_price, 5);
        sViewsWithIds.put(R.id.tv_market_price, 6);
        sViewsWithIds.put(R.id.tv_event_tag, 7);
        sViewsWithIds.put(R.id.cart, 8);
    }

    public CommonGoodsItemBinding(DataBindingComponent $bindingComponent, View $root) {
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 9, sIncludes, sViewsWithIds));
    }

    public CommonGoodsItemBinding(DataBindingComponent $bindingComponent, View $root, Object[] $bindings) {
        // Slot 8 (cart) goes first and slots 1, 2, 7, 6, 5, 4, 3 follow, matching the base
        // parameter order. For example, slot 1, hot_icon, lands in hotIcon.
        super($bindingComponent, $root, 0, (ImageView) $bindings[8], (TextView) $bindings[1], (ImageView) $bindings[2], (TextView) $bindings[7], (TextView) $bindings[6], (TextView) $bindings[5], (TextView) $bindings[4], (TextView) $bindings[3]);
        // Makes the flag nonzero before invalidateAll runs, so the binding already reports pending
        // work.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) $bindings[0];
        this.rootLayout.setTag(null);
        setRootTag($root);
        // Runs after rootLayout and the root tag are set, because it requests a rebind of this
        // view tree.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Overrides the base method even though it has no annotation. The lock orders this write with
     * the reads in executeBindings and hasPendingBindings.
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
        // Returns true for any id, so callers see every variable as accepted even though nothing
        // is stored.
        return true;
    }
}
