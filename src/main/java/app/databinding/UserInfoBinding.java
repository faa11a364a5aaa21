/*
 * Concrete binding for the user info layout. mapBindings gathers eight slots, and the array
 * constructor passes them, cast to their view types, to UserInfoBaseBinding. setVariable accepts
 * id 1 as a SettingsViewModel and hands it to setViewModel. No view is updated from data, so
 * executeBindings only clears mDirtyFlags, which markAllDirty sets to 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mine.settings.SettingsViewModel;
import com.wanshiruyi.zhshop.R;

public class UserInfoBinding extends UserInfoBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 come from these ids and slot 0 is the root ConstraintLayout, giving the
        // eight entries passed to mapBindings.
        sViewsWithIds.put(R.id.action_bar_ex, 1);
        sViewsWithIds.put(R.id.cl_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.rv_menu_list, 6);
        sViewsWithIds.put(R.id.tv_logout, 7);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted and other ids return false. The cast fails with ClassCastException
        // for a value that is not a SettingsViewModel.
        if (1 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(SettingsViewModel ViewModel) {
        // Only assigns the inherited pagerAdapter field; mDirtyFlags and rebinding are left
        // untouched.
        this.pagerAdapter = ViewModel;
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Two ConstraintLayouts are passed, slot 2 (the avatar row) and slot 0 (the root). Their
        // argument positions must match the base constructor, since the casts alone cannot tell
        // them apart.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 2 and schedules the first binding pass.
        markAllDirty();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        markAllDirty();
    }
}
