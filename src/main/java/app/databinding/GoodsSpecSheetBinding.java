/*
 * Binding for a goods spec sheet with a thumbnail, a close image, price, stock, SKU id and
 * selection texts, an option list, an amount view and two action texts. The two-argument
 * constructor gathers eleven slots with mapBindings. The array constructor passes slots 1 to 10 to
 * GoodsSpecSheetBindingBase in its own order and clears the tag of the root in slot 0 without
 * keeping it. dirtyFlags starts at -1, invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class GoodsSpecSheetBinding extends GoodsSpecSheetBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 7 holds a RecyclerView and slot 8 the amount view, and the casts in the array
    // constructor depend on these numbers.
    sViewsWithIds.put(R.id.iv_thumbnail, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.tv_price, 3);
    sViewsWithIds.put(R.id.tv_stock, 4);
    sViewsWithIds.put(R.id.tv_sku_id, 5);
    sViewsWithIds.put(R.id.tv_selected, 6);
    sViewsWithIds.put(R.id.rv_container, 7);
    sViewsWithIds.put(R.id.amount_view, 8);
    sViewsWithIds.put(R.id.tv_add_cart, 9);
    sViewsWithIds.put(R.id.tv_buy, 10);
  }
  public long dirtyFlags = -1L;

  public GoodsSpecSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the ten mapped children plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public GoodsSpecSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in slot order 9, 8, 10, 2, 1, 3, 6, 5, 7, 4, the order the base constructor
    // takes them. Renumbering sViewsWithIds without updating this list can throw
    // ClassCastException or silently swap two views of the same type.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (com.ycbjie.amountviewlib.AmountView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Called last, so the flag change and rebind request come after the root has been tagged.
    invalidateAll();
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for every id, as CouponBinding does, so the generic setter reports every
    // variable as not handled.
    return false;
  }
}
