/*
 * Binds the close-account layout. A static table gives each view id an index, and mapBindings
 * fills an array by those indices with slot 0 holding the root. The array constructor then hands
 * the typed views to the superclass. No variables or observable fields are bound, so the dirty
 * flag only tracks whether the rebind requested at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class CloseAccountBinding extends AbstractAccountAndSafeBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes=null;

  /**
   * Maps each id to its slot; for example R.id.tv_close_account lands in bindings[2], which the
   * constructor casts to TextView.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's markDirty then sets it to 1, which still counts as
   * pending until executeBindings clears it.
   */
  public long dirtyFlags=-1;

  static
  {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.action_bar_ex,1);
    sViewsWithIds.put(R.id.tv_close_account,2);
  }

  public CloseAccountBinding(DataBindingComponent bindingComponent, View root)
  {
    // The count 3 is the two mapped ids plus slot 0 for the root, so it has to grow with the
    // table.
    this(bindingComponent,root,mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
  }

  @Override
  public void executeBindings()
  {
    synchronized(this)
    {
      dirtyFlags=0;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
      if(dirtyFlags!=0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId,Object object,int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId,Object variable)
  {
    return true;
  }

  public void markDirty()
  {
    synchronized(this)
    {
      dirtyFlags=1;
    }
    requestRebind();
  }

  public CloseAccountBinding(DataBindingComponent bindingComponent,View root, Object[] bindings)
  {
    super(bindingComponent,root,0,(ActionBarCommon)bindings[1],(ConstraintLayout)bindings[0],(TextView)bindings[2]);
    // clRoot is the superclass field filled from bindings[0]; its tag is cleared before setRootTag
    // records this binding on the root view.
    clRoot.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }
}
