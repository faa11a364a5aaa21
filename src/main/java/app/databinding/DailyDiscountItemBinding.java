/*
 * Binds a daily discount goods item. mapBindings fills six slots for the root ConstraintLayout and
 * five tagged views, and the array constructor passes slots 2, 1, 3, 4, 5 to
 * AbstractGoodsItemBinding in its parameter order. No data is bound: invalidateAll sets dirtyFlags
 * to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings tests it under the
 * object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DailyDiscountItemBinding extends AbstractGoodsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Insertion order does not matter, only the slot numbers. Slot 2 must stay an ImageView
        // and slots 1, 3, 4 and 5 TextViews to match the casts in the array constructor.
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.iv_thumbnail, 2);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_actual_price, 4);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tv_market_price, 5);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.tag, 1);
        // This id is taken from another library's R class rather than the app's, so the title slot
        // is looked up by that library's id value.
        viewIdMap.put(com.youth.banner.R.id.title, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DailyDiscountItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is root slot 0 plus slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }
    public DailyDiscountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overrides the base method without the annotation; it runs after the all-ones initializer of
     * dirtyFlags, so 1 is the value left after construction.
     */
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
            // Clearing the flag is the whole bind step; none of the views receive values here.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
