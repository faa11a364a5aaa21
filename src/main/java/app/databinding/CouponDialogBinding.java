/*
 * Binds the coupon dialog layout, whose title, brief, close icon, status tabs, detail text, pager
 * and confirm text are looked up once by id and passed to the superclass as typed fields.
 * mapBindings fills an eight-slot array using the static id-to-index table, and slot 0 is the root
 * ConstraintLayout kept here. The constructor and invalidateAll both call markDirty, which sets
 * the flag and asks for a rebind. executeBindings only clears the flag, since no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wanshiruyi.zhshop.R;

public class CouponDialogBinding extends TabPagerBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes=null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 has all bits set, so the binding counts as pending until the first executeBindings runs.
   */
  public long dirtyFlags=-1;

  public final ConstraintLayout rootLayout;

  static
  {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title,1);
    sViewsWithIds.put(R.id.tv_brief,2);
    sViewsWithIds.put(R.id.iv_close,3);
    sViewsWithIds.put(R.id.tl_coupon_status,4);
    sViewsWithIds.put(R.id.tv_detail,5);
    sViewsWithIds.put(R.id.vp_coupon,6);
    sViewsWithIds.put(R.id.tv_confirm,7);
  }

  public CouponDialogBinding(DataBindingComponent bindingComponent, View root)
  {
    // Eight is the seven table entries plus the root slot.
    this(bindingComponent,root,mapBindings(bindingComponent,root,8,sIncludes,sViewsWithIds));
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

  public CouponDialogBinding(DataBindingComponent bindingComponent,View root, Object[] bindings)
  {
    // Slots are passed in the superclass parameter order, not table order. R.id.iv_close is 3 and
    // goes first as the ImageView, while R.id.tv_title is 1 and goes sixth. If the layout holds a
    // view of another type at a slot, that cast throws ClassCastException.
    super(bindingComponent,root,0,(ImageView)bindings[3],(TabLayout)bindings[4],(TextView)bindings[2],(TextView)bindings[7],(TextView)bindings[5],(TextView)bindings[1],(ViewPager2)bindings[6]);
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
