/*
 * Binds a layout of a root ConstraintLayout and thirty-eight identified views, with no variables
 * and no observed fields. The first constructor has mapBindings collect 39 slots; the second casts
 * each slot, hands the views to the superclass, tags the root with this binding and schedules a
 * first pass. The dirty-flag methods only record whether a pass is pending, and executeBindings
 * clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class TicketAuditBinding extends CustomerServiceTicketDetailBinding {
    public static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 38 and slot 0 holds the
     * root, so the count given to mapBindings must stay one above the highest slot.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.action_bar_ex, 1);
        viewsWithIds.put(R.id.nv_container, 2);
        viewsWithIds.put(R.id.cl_section1, 3);
        viewsWithIds.put(R.id.tv_ticket_status, 4);
        viewsWithIds.put(R.id.cl_section_audit_result, 5);
        viewsWithIds.put(R.id.cl_section_audit_result_title, 6);
        viewsWithIds.put(R.id.tv_audit_result_title, 7);
        viewsWithIds.put(R.id.tv_audit_result, 8);
        viewsWithIds.put(R.id.tv_audit_result_tips, 9);
        viewsWithIds.put(R.id.cl_section2, 10);
        viewsWithIds.put(R.id.tv_section2_title, 11);
        viewsWithIds.put(R.id.tv_section2_tips, 12);
        viewsWithIds.put(R.id.tv_consignee_name, 13);
        viewsWithIds.put(R.id.tv_consignee_mobile, 14);
        viewsWithIds.put(R.id.tv_consignee_address_title, 15);
        viewsWithIds.put(R.id.tv_consignee_address, 16);
        viewsWithIds.put(R.id.tv_express_number_title, 17);
        viewsWithIds.put(R.id.et_express_code, 18);
        viewsWithIds.put(R.id.tv_submit, 19);
        viewsWithIds.put(R.id.cl_section3, 20);
        viewsWithIds.put(R.id.tv_section3_title, 21);
        viewsWithIds.put(R.id.iv_thumbnail, 22);
        viewsWithIds.put(R.id.tv_goods_title, 23);
        viewsWithIds.put(R.id.tv_goods_info, 24);
        viewsWithIds.put(R.id.tv_ticket_channel_title, 25);
        viewsWithIds.put(R.id.tv_ticket_amount_title, 26);
        viewsWithIds.put(R.id.tv_ticket_reason_title, 27);
        viewsWithIds.put(R.id.tv_ticket_date_title, 28);
        viewsWithIds.put(R.id.tv_ticket_id_title, 29);
        viewsWithIds.put(R.id.tv_ticket_channel, 30);
        viewsWithIds.put(R.id.tv_ticket_amount, 31);
        viewsWithIds.put(R.id.tv_ticket_reason, 32);
        viewsWithIds.put(R.id.tv_ticket_date, 33);
        viewsWithIds.put(R.id.tv_ticket_id, 34);
        viewsWithIds.put(R.id.cl_tool_bar, 35);
        viewsWithIds.put(R.id.tv_edit, 36);
        viewsWithIds.put(R.id.tv_revoke, 37);
        viewsWithIds.put(R.id.tv_redo, 38);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Collects the views into a 39-slot array before delegating to the array constructor; includes
     * is null, so no included layouts are mapped.
     */
    public TicketAuditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, includes, viewsWithIds));
    }
    

    public TicketAuditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // cast must stay paired with its parameter: slot 3 (cl_section1) goes second and slot 4
        // (tv_ticket_status) goes last. The 0 tells ViewDataBinding there are no observed fields.
        super(bindingComponent, root, 0
            , (ActionBarCommon) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[35]
            , (EditText) bindings[18]
            , (ImageView) bindings[22]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[36]
            , (TextView) bindings[17]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[31]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[25]
            , (TextView) bindings[33]
            , (TextView) bindings[28]
            , (TextView) bindings[34]
            , (TextView) bindings[29]
            , (TextView) bindings[32]
            , (TextView) bindings[27]
            , (TextView) bindings[4]
            );
        // Slot 0 is the inflated root; its tag is cleared after mapping, setRootTag stores this
        // binding on it, and invalidateAll schedules the first executeBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 and asks for a rebind; hasPendingBindings reports true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Keeps no variables: whatever the id, the value is dropped and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields no field can change, so the answer is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; no view is updated here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
