/*
 * Keeps typed references to a layout's views and an optional view model. The two-argument
 * constructor has mapBindings walk the inflated tree into a 23-slot array, with the root at slot 0
 * and the ids in sViewsWithIds at slots 1 to 22; the three-argument one casts those slots and
 * passes them to the superclass. Binding state is just mDirtyFlags: invalidateAll sets it and
 * executeBindings clears it, both under the binding's monitor, and no view is written during
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentBinding extends AbstractHomePageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots must be unique, between 1 and 22, and match the index the constructor casts;
        // appbar at slot 2, for instance, is read back as an AppBarLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.srl_guess_your_like, 1);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.appbar, 2);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.fragment_home, 3);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.action_bar_ex, 4);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_search, 5);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.banner, 6);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.section_map_container, 7);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.promotion, 8);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.promotion1, 9);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.promotion2, 10);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.rl_daily_discount, 11);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_daily_discount_title, 12);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.rv_daily_discount_container, 13);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.cl_banner_ad, 14);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.rl_editor_choice, 15);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_editor_choice_title, 16);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_editor_choice_more, 17);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.rv_editor_choice, 18);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.cl_guess_your_like, 19);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.tv_guess_your_like_title, 20);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.srl_guess_your_like2, 21);
        sViewsWithIds.put(com.wanshiruyi.zhshop.R.id.guess_you_like_container, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 mapped ids; sIncludes is null because no layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public HomeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields, matching onFieldChange always returning false.
        // Arguments follow the superclass parameter order, not slot order, so each cast must fit
        // the view at its slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.youth.banner.Banner) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Field initializers ran after super returned, so mDirtyFlags is all ones here until
        // invalidateAll narrows it to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // binding variable id of the view model
        if (1 == variableId) {
            // Only id 1 is accepted: its value is cast to HomeViewModel and stored, and true is
            // returned; other ids return false. A non-null object of another type under id 1
            // throws ClassCastException, while null is stored.
            setViewModel((com.dravoza.bosunmall.module.home.homepage.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0L;
        }
    }

    /**
     * Stores the reference only, without setting a dirty bit or requesting a rebind.
     */
    public void setViewModel(@Nullable com.dravoza.bosunmall.module.home.homepage.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
