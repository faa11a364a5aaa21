/*
 * Holds the five views of a customer tickets screen (action bar, app bar, tab bar, pull-to-refresh
 * layout and list) as final fields, each set once in the constructor after the base binding is
 * initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class CustomerTicketsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The app bar comes before the action bar in the parameter list, although the fields declare
     * them the other way round. Each argument is assigned by name, so only the order of arguments
     * in the subclass call matters.
     */
    public CustomerTicketsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ActionBarCommon actionBar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

}
