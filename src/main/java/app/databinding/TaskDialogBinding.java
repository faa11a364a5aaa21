/*
 * Binds the task dialog layout by mapping a title, brief, close icon and task list into slots 1 to
 * 4, with the root in slot 0. Those four views go to TaskDialogBaseBinding, while the root is kept
 * in a field here. mapBindings fills the 5-slot array and the three-argument constructor casts
 * each slot. Without variables or observed fields, the dirty flag only shows whether a requested
 * rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wanshiruyi.zhshop.R;

public class TaskDialogBinding extends TaskDialogBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root from slot 0, which the base constructor does not take.
     */
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes cast in the three-argument constructor, e.g. rv_task
        // is 4 and becomes a RecyclerView.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_brief, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rv_task, 4);
    }

    public TaskDialogBinding(DataBindingComponent $bindingComponent, View $root) {
        // The count of 5 is the root plus the four ids.
        this($bindingComponent, $root, ViewDataBinding.mapBindings($bindingComponent, $root, 5, sIncludes, sViewsWithIds));
    }

    public TaskDialogBinding(DataBindingComponent $bindingComponent, View $root, Object[] $bindings) {
        // Passed as slots 3, 4, 2, 1 to match the base order of close icon, list, brief, then
        // title.
        super($bindingComponent, $root, 0, (ImageView) $bindings[3], (RecyclerView) $bindings[4], (TextView) $bindings[2], (TextView) $bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) $bindings[0];
        // Clears the root's tag after mapBindings has located the views.
        this.rootLayout.setTag(null);
        setRootTag($root);
        // Sets the flags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Setting the flag under the lock keeps it consistent with hasPendingBindings.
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
