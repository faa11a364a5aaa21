/*
 * Binds a layout to AbstractCategoryBinding. The short constructor has ViewDataBinding.mapBindings
 * walk the root's view tree into a 7-slot array, placing each id by sViewsWithIds. The array
 * constructor then casts the slots into the parent's fields. No variables or observable fields are
 * bound, so executeBindings only clears dirtyFlags. invalidateAll marks the binding dirty and
 * requests a rebind, which runs that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CategoryBinding extends AbstractCategoryBinding {
  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
    // these slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar_ex, 1);
    sViewsWithIds.put(R.id.tv_search_view, 2);
    sViewsWithIds.put(R.id.primary_categories, 3);
    sViewsWithIds.put(R.id.second_categories, 4);
    sViewsWithIds.put(R.id.tv_no_data_tips_1, 5);
    sViewsWithIds.put(R.id.tv_no_data_tips_2, 6);
  }
  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public CategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root in slot 0 plus the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

  public CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order; tvSearchView is slot 2 but
    // the last argument. The 0 means no local observable fields.
    super(bindingComponent, root, 0
        , (ActionBarCommon) bindings[1]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    // Slot 0 holds the root layout. Its tag is cleared, and setRootTag then stores this binding on
    // root so it can be found from the view.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 1 and schedules the first binding pass.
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
