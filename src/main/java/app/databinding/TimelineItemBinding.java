/*
 * Binds a timeline item layout. Date, dot and content views are mapped to slots 1 to 3, with the
 * root ConstraintLayout at slot 0, and then passed to TextImageBinding. markDirty requests a
 * rebind at construction and on invalidateAll. executeBindings only resets the flag, as nothing is
 * written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class TimelineItemBinding extends TextImageBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes=null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding reports pending work until executeBindings sets it to
   * 0.
   */
  public long dirtyFlags=-1;

  public final ConstraintLayout rootLayout;

  static
  {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.tv_date,1);
    sViewsWithIds.put(R.id.tv_dot,2);
    sViewsWithIds.put(R.id.tv_content,3);
  }

  public TimelineItemBinding(DataBindingComponent bindingComponent, View root)
  {
    // Four is the three table entries plus the root slot.
    this(bindingComponent,root,mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds));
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

  public TimelineItemBinding(DataBindingComponent bindingComponent,View root, Object[] bindings)
  {
    // Order follows the superclass: content from slot 3, date from 1, then the dot from 2. The dot
    // is cast to ImageView despite its tv_ id, so the layout must hold an ImageView there or the
    // cast throws.
    super(bindingComponent,root,0,(TextView)bindings[3],(TextView)bindings[1],(ImageView)bindings[2]);
    rootLayout=(ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }
}
