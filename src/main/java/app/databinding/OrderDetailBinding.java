/*
 * Maps 31 view ids into slots 1 to 31 and passes them to AbstractOrderDetailBindingBase's
 * constructor. Each is cast first to AppBarLayout, ActionBarCommon, ConstraintLayout, ImageView,
 * RecyclerView or TextView. mapBindings fills a 32-slot array, slot 0 becomes rootLayout, the root
 * is tagged with this binding, and invalidateAll requests a pass. Only dirtyFlags changes in that
 * pass; no variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class OrderDetailBinding extends AbstractOrderDetailBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers are fixed here: action_bar_ex takes slot 31, while action_bar_ex2 takes slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.abl_header, 1);
    sViewsWithIds.put(R.id.action_bar_ex2, 2);
    sViewsWithIds.put(R.id.tv_order_status, 3);
    sViewsWithIds.put(R.id.cl_express, 4);
    sViewsWithIds.put(R.id.iv_express_icon, 5);
    sViewsWithIds.put(R.id.tv_express_provider_title, 6);
    sViewsWithIds.put(R.id.tv_express_provider, 7);
    sViewsWithIds.put(R.id.tv_express_number_title, 8);
    sViewsWithIds.put(R.id.tv_express_number, 9);
    sViewsWithIds.put(R.id.tv_express_number_copy, 10);
    sViewsWithIds.put(R.id.cl_express2, 11);
    sViewsWithIds.put(R.id.iv_receiver_icon, 12);
    sViewsWithIds.put(R.id.tv_receiver_name, 13);
    sViewsWithIds.put(R.id.tv_receiver_mobile, 14);
    sViewsWithIds.put(R.id.tv_receiver_address, 15);
    sViewsWithIds.put(R.id.rv_goods, 16);
    sViewsWithIds.put(R.id.cl_order, 17);
    sViewsWithIds.put(R.id.tv_order_number_title, 18);
    sViewsWithIds.put(R.id.tv_order_create_time_title, 19);
    sViewsWithIds.put(R.id.tv_order_payment_method_title, 20);
    sViewsWithIds.put(R.id.tv_order_payment_time_title, 21);
    sViewsWithIds.put(R.id.tv_order_number, 22);
    sViewsWithIds.put(R.id.tv_order_number_copy, 23);
    sViewsWithIds.put(R.id.tv_order_create_time, 24);
    sViewsWithIds.put(R.id.tv_order_payment_method, 25);
    sViewsWithIds.put(R.id.tv_order_payment_time, 26);
    sViewsWithIds.put(R.id.cl_tool_bar, 27);
    sViewsWithIds.put(R.id.tv_to_pay, 28);
    sViewsWithIds.put(R.id.tv_check_delivery_status, 29);
    sViewsWithIds.put(R.id.tv_to_confirm, 30);
    sViewsWithIds.put(R.id.action_bar_ex, 31);
  }
  /**
   * -1L marks every bit dirty, so hasPendingBindings is true before the first pass.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 slots: the root layout at 0 plus the 31 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    // Clears all flags; no view values are written here.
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

  public OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast list follows the parent's parameter order, not slot order. Slot 31 is passed before
    // slot 2, and after slot 16 the text views run 29, 9, 10, 8, 7, 6, 24, 19 and so on. Since
    // most are TextViews, moving one entry still compiles but binds a view to another field.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (ActionBarCommon) bindings[31]
        , (ActionBarCommon) bindings[2]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[27]
        , (ImageView) bindings[5]
        , (ImageView) bindings[12]
        , (RecyclerView) bindings[16]
        , (TextView) bindings[29]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[24]
        , (TextView) bindings[19]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[18]
        , (TextView) bindings[25]
        , (TextView) bindings[20]
        , (TextView) bindings[26]
        , (TextView) bindings[21]
        , (TextView) bindings[3]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[30]
        , (TextView) bindings[28]
        );
    // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag stores this
    // binding on root.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and asks for a rebind, which runs executeBindings and clears it again.
    invalidateAll();
  }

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
