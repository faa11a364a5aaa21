/*
 * Binds a settlement summary panel: a list followed by five rows for goods amount, express fee,
 * coupon, points and amount, each row made of a container, a title text and a value text. The
 * layout declares no variables or observed values, so the binding only maps views. The constructor
 * hands the list, the containers and the texts to the base class, keeps the root linear layout
 * itself and requests a first pass. That pass, executeBindings, merely resets the dirty state, so
 * nothing here writes any row's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.wanshiruyi.zhshop.R;

/**
 * 结算页面计算面板布局
 */
public class SettlementSummaryBinding extends MultiSectionBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 16 are grouped by row as container, title, value; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_container, 1);
        sViewsWithIds.put(R.id.cl_goods_amount, 2);
        sViewsWithIds.put(R.id.tv_goods_amount_title, 3);
        sViewsWithIds.put(R.id.tv_goods_amount, 4);
        sViewsWithIds.put(R.id.cl_express_fee, 5);
        sViewsWithIds.put(R.id.tv_express_fee_title, 6);
        sViewsWithIds.put(R.id.tv_express_fee, 7);
        sViewsWithIds.put(R.id.cl_coupon, 8);
        sViewsWithIds.put(R.id.tv_coupon_title, 9);
        sViewsWithIds.put(R.id.tv_coupon_amount, 10);
        sViewsWithIds.put(R.id.cl_point, 11);
        sViewsWithIds.put(R.id.tv_point_title, 12);
        sViewsWithIds.put(R.id.tv_point_amount, 13);
        sViewsWithIds.put(R.id.cl_amount, 14);
        sViewsWithIds.put(R.id.tv_amount_title, 15);
        sViewsWithIds.put(R.id.tv_amount, 16);
    }
    public final LinearLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public SettlementSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0 plus the sixteen views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SettlementSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The arguments are ordered by the base
        // constructor's parameters, not by slot: first the five containers (amount 14, coupon 8,
        // express fee 5, goods amount 2, point 11), then the list at 1, then each row's value view
        // before its title, e.g. 16 then 15 for the amount row. Reordering them would swap views
        // between fields.
        super(bindingComponent, root, 0

                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
        );
        // The root is not passed to the base class; it is kept here, and its mapping tag is
        // cleared.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags to zero.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }
}
