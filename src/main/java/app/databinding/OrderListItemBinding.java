/*
 * Binds an order list item's twelve views to typed fields: the root constraint layout plus eleven
 * mapped children, such as order time, status, amount, an inner recycler view and a button group.
 * It binds no variables or observable fields. The only state is a dirty flag that is set at
 * construction and by invalidateAll, cleared by executeBindings, and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class OrderListItemBinding extends OrderListItemBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    // binding index of each child view
    static {
        // Each view id maps to the slot where mapBindings places the found view; slots must be
        // unique and below the 12 passed to mapBindings.
        viewIdMap.put(R.id.tv_order_time, 1);
        viewIdMap.put(R.id.tv_order_sn, 2);
        viewIdMap.put(R.id.tv_order_status, 3);
        viewIdMap.put(R.id.rv_container, 4);
        viewIdMap.put(R.id.cl_delivery, 5);
        viewIdMap.put(R.id.tv_amount, 6);
        viewIdMap.put(R.id.tv_actual_price, 7);
        viewIdMap.put(R.id.ll_button_group, 8);
        viewIdMap.put(R.id.tv_to_pay, 9);
        viewIdMap.put(R.id.tv_check_delivery_status, 10);
        viewIdMap.put(R.id.tv_confirm, 11);
    }

    public OrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    public OrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the base constructor's parameter order, so slot 5, the delivery
        // layout, comes first; renumbering the ids needs matching changes here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, kept in this class rather than the base; its tag is cleared, then
        // setRootTag associates the root view with this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Always returns true, whatever the id, even though no variable is stored.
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
