/*
 * Binds an order payment screen's ten views to typed fields: the root constraint layout plus an
 * action bar, amount and order id texts, a button group, navigation and confirm texts, a recycler
 * view and a tips text. No values are bound. The binding only tracks one dirty bit, which is set
 * at construction and by invalidateAll, cleared by executeBindings, and reported by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class OrderPayBinding extends OrderPayBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    // binding index of each child view
    static {
        // Slots 1 to 9 here plus root slot 0 give the ten entries mapBindings is sized for; a new
        // id needs the next slot and a larger count.
        viewIdMap.put(R.id.action_bar_ex, 1);
        viewIdMap.put(R.id.tv_amount, 2);
        viewIdMap.put(R.id.tv_order_id, 3);
        viewIdMap.put(R.id.cl_button_group, 4);
        viewIdMap.put(R.id.tv_go_home_page, 5);
        viewIdMap.put(R.id.tv_go_order_page, 6);
        viewIdMap.put(R.id.rv_container, 7);
        viewIdMap.put(R.id.tv_tips, 8);
        viewIdMap.put(R.id.tv_confirm, 9);
    }

    public OrderPayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    public OrderPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the base constructor's parameter order, starting with the action bar at
        // slot 1, so every cast must match the type of the view at that slot.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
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
            // Any nonzero flag counts as pending, so the initial all-ones value also reports true
            // until executeBindings runs.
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
