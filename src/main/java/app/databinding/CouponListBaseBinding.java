/*
 * Holds the views shared by the coupon list screen layout as final fields, each set once in the
 * constructor. These are an action bar, tabs, a pull-to-refresh wrapper, a list, and an
 * empty-state text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class CouponListBaseBinding extends ViewDataBinding {

    public final ActionBarCommon actionBar;

    public final TextView emptyTipsText;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    /**
     * Parameter order differs from field order, so subclasses must pass the action bar, recycler,
     * refresh layout, tab layout, then the empty-tips text.
     */
    public CouponListBaseBinding(Object $component, View $root, int $localFieldCount, ActionBarCommon actionBar2, RecyclerView recyclerView2, SmartRefreshLayout refreshLayout2, TabLayout tabLayout2, TextView emptyTipsText2) {
        super($component, $root, $localFieldCount);
        this.actionBar = actionBar2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.tabLayout = tabLayout2;
        this.emptyTipsText = emptyTipsText2;
    }
}
