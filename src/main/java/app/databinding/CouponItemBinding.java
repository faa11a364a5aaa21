/*
 * Gives a coupon row typed access to its views, with no variables or expressions. mapBindings
 * fills an 8-slot array: the root by tag and seven ids by table lookup. The constructor casts the
 * slots into the CouponItemBindingBase fields. The dirty flag only records that one empty pass is
 * pending, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CouponItemBinding extends CouponItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Ids take slots 1 to 7 in no particular order of appearance; slot 0 is kept for the
        // tagged root, so the array size is 8.
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.image_head, 1);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_condition_of_price, 3);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_condition_of_time, 5);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_price, 2);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_condition_of_type, 4);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_confirm, 6);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.ctv_used, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must stay one more than the highest slot in the table, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }
    public CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not the slot order: slot 7 is the checked
        // text, slot 1 the image, and so on.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This pass has nothing to bind and only clears the flag it sets here.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
