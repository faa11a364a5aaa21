/*
 * Binds the order confirmation layout. A static table gives 25 views slots 1 to 25, mapBindings
 * fills a 26-slot array with the root LinearLayout at slot 0, and the constructor casts the slots
 * to their view types for OrderConfirmBaseBinding. The mapped views cover goods amount, delivery,
 * coupon, points, remark and the total. As in the other bindings here, markDirty sets the flag and
 * requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wanshiruyi.zhshop.R;

public class OrderConfirmBinding extends OrderConfirmBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes=null;

  /**
   * Each cl_ row id (2, 5, 10, 15, 20) is followed in order by the ids that share its prefix. Slot
   * 0 never appears here because mapBindings reserves it for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's markDirty then sets it to 1, which still counts as
   * pending.
   */
  public long dirtyFlags=-1;

  public final LinearLayout rootLayout;

  static
  {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.rv_container,1);
    sViewsWithIds.put(R.id.cl_goods_amount,2);
    sViewsWithIds.put(R.id.tv_goods_amount_title,3);
    sViewsWithIds.put(R.id.tv_goods_amount_price,4);
    sViewsWithIds.put(R.id.cl_delivery,5);
    sViewsWithIds.put(R.id.tv_delivery_method_title,6);
    sViewsWithIds.put(R.id.tv_delivery_method,7);
    sViewsWithIds.put(R.id.tv_delivery_fee,8);
    sViewsWithIds.put(R.id.tv_delivery_method_more,9);
    sViewsWithIds.put(R.id.cl_coupon,10);
    sViewsWithIds.put(R.id.tv_coupon_title,11);
    sViewsWithIds.put(R.id.tv_coupon_used_number,12);
    sViewsWithIds.put(R.id.tv_coupon_price,13);
    sViewsWithIds.put(R.id.tv_coupon_more,14);
    sViewsWithIds.put(R.id.cl_point,15);
    sViewsWithIds.put(R.id.tv_point_title,16);
    sViewsWithIds.put(R.id.tv_point_used_number,17);
    sViewsWithIds.put(R.id.tv_point_value,18);
    sViewsWithIds.put(R.id.tv_point_more,19);
    sViewsWithIds.put(R.id.cl_remark,20);
    sViewsWithIds.put(R.id.tv_remark_title,21);
    sViewsWithIds.put(R.id.et_remark,22);
    sViewsWithIds.put(R.id.tv_amount_number,23);
    sViewsWithIds.put(R.id.tv_amount_title,24);
    sViewsWithIds.put(R.id.tv_amount_price,25);
  }

  public OrderConfirmBinding(DataBindingComponent bindingComponent, View root)
  {
    // 26 equals the 25 table entries plus the root slot. Adding an id to the table without raising
    // this count would put the new index outside the array.
    this(bindingComponent,root,mapBindings(bindingComponent,root,26,sIncludes,sViewsWithIds));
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

  public OrderConfirmBinding(DataBindingComponent bindingComponent,View root, Object[] bindings)
  {
    // Arguments follow the base constructor order, not slot order. The five row layouts come first
    // (10, 5, 2, 15, 20), then the remark EditText from 22 and the RecyclerView from 1. Although
    // named tv_, slots 9, 14 and 19 are cast to ImageView, so those views must be ImageViews in
    // the layout or the cast throws.
    super(bindingComponent,root,0,(ConstraintLayout)bindings[10],(ConstraintLayout)bindings[5],(ConstraintLayout)bindings[2],(ConstraintLayout)bindings[15],(ConstraintLayout)bindings[20],(EditText)bindings[22],(RecyclerView)bindings[1],(TextView)bindings[23],(TextView)bindings[25],(TextView)bindings[24],(ImageView)bindings[14],(TextView)bindings[13],(TextView)bindings[11],(TextView)bindings[12],(TextView)bindings[8],(TextView)bindings[7],(ImageView)bindings[9],(TextView)bindings[6],(TextView)bindings[4],(TextView)bindings[3],(ImageView)bindings[19],(TextView)bindings[16],(TextView)bindings[17],(TextView)bindings[18],(TextView)bindings[21]);
    // The LinearLayout root is kept only here and is not passed to the superclass.
    rootLayout=(LinearLayout)bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }
}
