/*
 * Connects a 12-slot view map to AbstractTicketBinding. sViewsWithIds gives each of 11 ids a slot
 * from 1 to 11, and mapBindings fills the array from the root's tree. The array constructor casts
 * and forwards the slots, then tags the root and invalidates. dirtyFlags is the only mutable
 * state; executeBindings resets it and hasPendingBindings reads it, both under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wanshiruyi.zhshop.R;

public class TicketBinding extends AbstractTicketBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot order differs from the parent's parameter order; tv_ticket_status is slot 1 yet the
    // ninth view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_ticket_status, 1);
    sViewsWithIds.put(R.id.tv_ticket_sn, 2);
    sViewsWithIds.put(R.id.tv_ticket_type, 3);
    sViewsWithIds.put(R.id.rv_container, 4);
    sViewsWithIds.put(R.id.cl_delivery, 5);
    sViewsWithIds.put(R.id.tv_goods_amount, 6);
    sViewsWithIds.put(R.id.tv_return_price, 7);
    sViewsWithIds.put(R.id.ll_button_group, 8);
    sViewsWithIds.put(R.id.tv_to_pay, 9);
    sViewsWithIds.put(R.id.tv_check_delivery_status, 10);
    sViewsWithIds.put(R.id.tv_confirm, 11);
  }
  /**
   * All bits are set at the start, so the binding counts as pending until executeBindings runs.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public TicketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root in slot 0 plus 11 ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public TicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, clDelivery, the first view parameter, comes from slot 5 (cl_delivery), and
    // tvToPay, the last, comes from slot 9 (tv_to_pay).
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and requests a rebind to run executeBindings.
    invalidateAll();
  }

  /**
   * Always false, because no observed field exists whose change could mark this binding dirty.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

}
