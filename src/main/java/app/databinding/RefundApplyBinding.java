/*
 * Holds the views of a form with a goods section, a method tab bar, an address block, amount and
 * reason fields, an image upload view and a submit text, and binds no variables. The two-argument
 * constructor has mapBindings fill 25 slots, the root at 0 and the 24 mapped ids at 1 to 24; the
 * three-argument constructor casts each slot to its widget type and passes them to the superclass
 * in that class's parameter order. mDirtyFlags, guarded by the binding's monitor, is the only
 * binding state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RefundApplyBinding extends AbstractPublishBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and below 25, and each must match the index the
        // constructor casts; for example tl_method is slot 10 and is read as a TabLayout, so
        // moving it means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.action_bar_ex, 1);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.nsv_ticket, 2);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.cl_section1, 3);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_section1_title, 4);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.iv_thumbnail, 5);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_goods_title, 6);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_goods_info, 7);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.av_goods_amount, 8);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.cl_section2, 9);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tl_method, 10);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.cl_address_info, 11);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.iv_icon_location, 12);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_name, 13);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_mobile, 14);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_address, 15);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.iv_more, 16);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.refund_amount_title, 17);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.refund_amount, 18);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.refund_reason_title, 19);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.et_refund_reason, 20);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.cl_section3, 21);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_section3_title, 22);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.image_upload_view, 23);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_submit, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RefundApplyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 entries in sViewsWithIds, and no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public RefundApplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading zero means no observed fields, in line with onFieldChange returning false.
        // Order is by superclass parameters: slot 18 comes before 17 and 19, and the TabLayout at
        // slot 10 sits among the TextViews, so each cast must match its slot's view type or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (com.ycbjie.amountviewlib.AmountView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[20]
            , (com.dravoza.foundation.ui.imageupload.ImageUploadView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view before the first rebind request.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit 0x1; hasPendingBindings reports true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
