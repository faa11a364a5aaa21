/*
 * Binding for a coupon tab page whose root is a FrameLayout holding a list and a tips text. The
 * two-argument constructor gathers three slots with mapBindings, and the array constructor passes
 * slots 1 and 2 to the base, keeps slot 0 as rootLayout and then calls markDirty. markDirty and
 * invalidateAll share one path that sets mDirtyFlags to 1 and requests a rebind, while
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class CouponTabPageBinding extends CouponTabPageBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers must stay in step with the casts in the array constructor: rv_coupon is slot 1
     * (RecyclerView) and tv_tips is slot 2 (TextView).
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // views
    public final android.widget.FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    // binding index of each child view
    static {
        viewIdMap.put(R.id.rv_coupon, 1);
        viewIdMap.put(R.id.tv_tips, 2);
    }

    public CouponTabPageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public CouponTabPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind request comes only after the root has been tagged.
        markDirty();
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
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

    // flags the binding as dirty and requests a rebind
    public void markDirty() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }
}
