/*
 * Binds the about-us layout, which has no variables and no observed data. It only captures the
 * action bar, title text and recycler list by id, and it runs the minimal dirty-flag cycle the
 * base binding expects. invalidateAll sets the flag and asks for a rebind, and executeBindings
 * simply clears it, so hasPendingBindings turns false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class AboutUsBinding extends AboutUsBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The numbers are slots in the mapBindings array. Slot 0 is the root, which is why 4 slots are
    // mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar_ex, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rv_menu_list, 3);
  }
  public long dirtyFlags = -1L;

  public AboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public AboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing is observed.
    super(bindingComponent, root, 0
        , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the initial -1L with 1 and schedules the single bind pass.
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
    return false;
  }
}
