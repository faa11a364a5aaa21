/*
 * Binds the icon item layout by mapping its views into a 4-slot array and passing them to
 * IconItemBaseBinding. The static table puts the icon, title and check views in slots 1 to 3, with
 * the root in slot 0. Nothing is bound to data, so executeBindings only resets the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wanshiruyi.zhshop.R;

public class IconItemBinding extends IconItemBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three-argument constructor reads these slots: iv_icon is 1, tv_title is 2,
        // ctv_selected is 3.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ctv_selected, 3);
    }

    public IconItemBinding(DataBindingComponent $bindingComponent, View $root) {
        // The count of 4 covers the root plus three ids.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 4, sIncludes, sViewsWithIds));
    }

    public IconItemBinding(DataBindingComponent $bindingComponent, View $root, Object[] $bindings) {
        // The order is root, slot 3, slot 1, slot 2, matching the base parameters: check before
        // icon before title.
        super($bindingComponent, $root, 0, (ConstraintLayout) $bindings[0], (CheckedTextView) $bindings[3], (ImageView) $bindings[1], (TextView) $bindings[2]);
        this.mDirtyFlags = -1;
        // rootLayout is the base field set from slot 0 by the super call, so it is non-null here.
        this.rootLayout.setTag(null);
        setRootTag($root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * A single bit is enough because there is only one thing to rebind: the whole layout.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
