/*
 * Concrete binding for the avatar layout. The short constructor maps the inflated tree into a
 * six-slot array, and the array constructor hands those views to AbstractAvatarBinding. No
 * variable is stored and no field is observed, so mDirtyFlags only moves between 1, set by
 * markAllDirty, and 0, cleared by executeBindings, and a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class AvatarBinding extends AbstractAvatarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and is not
        // listed; the highest slot is 5, which is why mapBindings is asked for 6 entries.
        sViewsWithIds.put(R.id.action_bar_ex, 1);
        sViewsWithIds.put(R.id.ll_avatar_group, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_change_avatar, 4);
        sViewsWithIds.put(R.id.rv_menu_list, 5);
    }

    public AvatarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and reports true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AvatarBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes rootLayout. The other slots follow the id
        // table above; for example, slot 3 is the avatar image.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags is already -1 here.
        // markAllDirty then sets it to 1 and asks the library to run executeBindings through
        // requestRebind.
        markAllDirty();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        markAllDirty();
    }
}
