/*
 * Gives a screen made of an action bar over a RecyclerView typed access to its views, with no
 * variables or expressions. mapBindings fills a 3-slot array: the root by tag and the two ids in
 * the table by lookup. The constructor casts those slots into the base fields. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionRecyclerBinding extends ActionRecyclerBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The action bar takes slot 1 and the RecyclerView slot 2; slot 0 belongs to the tagged
        // root, which gives an array size of 3.
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.action_bar_ex, 1);
        viewIdMap.put(com.wanshiruyi.zhshop.R.id.rv_delivery_dateline, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearRoot;

    public ActionRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 here must stay one more than the highest slot in the table, or the lookup has no
        // room for slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
    }
    public ActionRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings locate the root LinearLayout.
        this.linearRoot.setTag(null);

        setRootTag(root);
        // No bindings exist, so this first pass only clears the flag that it sets.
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
