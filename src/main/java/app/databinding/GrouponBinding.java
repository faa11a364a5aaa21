/*
 * Binds a layout with no data variables. The constructor maps the view tree into a nine-slot
 * array, hands eight of the views to GrouponBaseBinding and keeps the root CoordinatorLayout
 * itself. The only state is dirtyFlags: markDirty sets it to 1 and executeBindings clears it, so
 * hasPendingBindings reports true only between a dirty mark and the next binding pass. No model is
 * read and no view is changed during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

public class GrouponBinding extends GrouponBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes=null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the eight
   * ids take slots 1 to 8 and mapBindings is asked for 9 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, but the constructor's markDirty call replaces it with 1 before the binding is
   * used.
   */
  public long dirtyFlags=-1;

  public final CoordinatorLayout rootLayout;

  static
  {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.appbar,1);
    sViewsWithIds.put(R.id.fragment_home,2);
    sViewsWithIds.put(R.id.action_bar_ex,3);
    sViewsWithIds.put(R.id.tl_timeline,4);
    sViewsWithIds.put(R.id.banner,5);
    sViewsWithIds.put(R.id.srl_goods,6);
    sViewsWithIds.put(R.id.rv_goods,7);
    sViewsWithIds.put(R.id.tv_tips,8);
  }

  public GrouponBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent,root,mapBindings(bindingComponent,root,9,sIncludes,sViewsWithIds));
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
    // Returns false for every change because nothing is registered for observation.
    return false;
  }

  @Override
  public boolean setVariable(int variableId,Object variable)
  {
    // Returns true for any id and stores nothing.
    return true;
  }

  public void markDirty()
  {
    synchronized(this)
    {
      dirtyFlags=1;
    }
    // requestRebind schedules executeBindings, which clears the flag set just above.
    requestRebind();
  }

  public GrouponBinding(DataBindingComponent bindingComponent,View root, Object[] bindings)
  {
    // Slots follow sViewsWithIds: for example, actionBar comes from slot 3, which holds
    // R.id.action_bar_ex, and tipsText comes from slot 8, R.id.tv_tips.
    super(bindingComponent,root,0,(ActionBarCommon)bindings[3],(AppBarLayout)bindings[1],(Banner)bindings[5],(ConstraintLayout)bindings[2],(RecyclerView)bindings[7],(SmartRefreshLayout)bindings[6],(TabLayout)bindings[4],(TextView)bindings[8]);
    rootLayout=(CoordinatorLayout)bindings[0];
    // Clears the root's tag so the marker used to find it while mapping does not stay on the view.
    rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void invalidateAll()
  {
    markDirty();
  }
}
