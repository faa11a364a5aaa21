/*
 * Abstract base for the goods list screen binding, with final references to the app bar, action
 * bar, goods RecyclerView, refresh layout and tab layout. GoodsListBinding fills them from its
 * mapped views and adds the root layout itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractGoodsListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ActionBarCommon actionBar;
    public final RecyclerView goodsList;
    public final SmartRefreshLayout refreshLayout;
    public final TabLayout tabLayout;

    public AbstractGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ActionBarCommon actionBar, RecyclerView goodsList,
            SmartRefreshLayout refreshLayout, TabLayout tabLayout) {
        // Each view is kept exactly as passed. A null argument would leave that public field null
        // for every caller, because nothing here looks the view up again.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionBar = actionBar;
        this.goodsList = goodsList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }
}
