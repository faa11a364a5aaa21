/*
 * Wires a 14-slot view map into AbstractCheckoutBinding. mapBindings fills the array from the
 * root's tree using sViewsWithIds, and the array constructor casts each slot to its view type and
 * forwards it. The constructor then tags the root with this binding and calls invalidateAll.
 * dirtyFlags is the only mutable state; with no variables, a binding pass just resets it to zero.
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

public class CheckoutBinding extends AbstractCheckoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 13 follow this table; a slot whose id is not found in the tree stays null in the
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar_ex, 1);
    sViewsWithIds.put(R.id.abl_header, 2);
    sViewsWithIds.put(R.id.cl_user_info, 3);
    sViewsWithIds.put(R.id.iv_icon_location, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_mobile, 6);
    sViewsWithIds.put(R.id.tv_address, 7);
    sViewsWithIds.put(R.id.iv_more, 8);
    sViewsWithIds.put(R.id.rv_goods, 9);
    sViewsWithIds.put(R.id.cl_check_stand_bar, 10);
    sViewsWithIds.put(R.id.tv_check_out, 11);
    sViewsWithIds.put(R.id.tv_check_out_info, 12);
    sViewsWithIds.put(R.id.tv_check_out_amount, 13);
  }
  /**
   * -1L sets every bit, so a fresh binding counts as pending.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public CheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root in slot 0 plus 13 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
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
    // Sets one dirty bit under the lock, then calls requestRebind after releasing the lock to
    // schedule executeBindings.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent's parameters. bindings[2] (abl_header) comes before
    // bindings[1] (action_bar_ex), and the tvAddress argument takes slot 7 while tvName takes slot
    // 5.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (ActionBarCommon) bindings[1]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
