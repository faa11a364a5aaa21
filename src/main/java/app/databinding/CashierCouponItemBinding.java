/*
 * Binds a cashier coupon list item layout. The two-argument constructor collects seven views (the
 * root at slot 0 plus six tagged children) through mapBindings. The array constructor passes the
 * children to the CheckedItemBinding base and keeps the root ConstraintLayout. No data is bound:
 * setVariable stores nothing, and the only state is mDirtyFlags, which markAllDirty sets,
 * executeBindings clears and hasPendingBindings tests for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class CashierCouponItemBinding extends CheckedItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the root,
     * so six ids need an array of length 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_head, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_condition_of_price, 3);
        sViewsWithIds.put(R.id.tv_condition_of_type, 4);
        sViewsWithIds.put(R.id.tv_condition_of_time, 5);
        sViewsWithIds.put(R.id.ctv_used, 6);
    }

    public CashierCouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 must be the highest slot in sViewsWithIds plus one, or bindings[6] in the array
        // constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CashierCouponItemBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Order matters here: slot 6 (the CheckedTextView) goes first, and slots 1, 3, 5, 4, 2
        // follow in the order the base constructor takes them, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so executeBindings runs once after construction.
        markAllDirty();
    }
    /**
     * Starts at -1 (all bits set) so the word is nonzero from the start; markAllDirty in the
     * constructor then narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        markAllDirty();
    }
}
