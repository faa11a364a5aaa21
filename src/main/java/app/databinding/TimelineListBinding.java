/*
 * Holds the views of a timeline goods list: action bar, app bar, banner, tab row, goods
 * RecyclerView, refresh container and a tips text. Four of them also get descriptive aliases
 * assigned from the same arguments; actionBarEx, appbar and banner have none.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class TimelineListBinding extends ViewDataBinding {
    public final ActionBarCommon actionBarEx;

    public final AppBarLayout appbar;

    public final Banner banner;

    public final RecyclerView rvGoods;

    public final SmartRefreshLayout swipeRefreshLayout;

    public final TabLayout tlTimeline;

    public final TextView tvTips;

    /**
     * goodsList, refreshLayout, timelineTabs and tipsText point at the same objects as rvGoods,
     * swipeRefreshLayout, tlTimeline and tvTips.
     */
    public final RecyclerView goodsList;

    public final SmartRefreshLayout refreshLayout;

    public final TabLayout timelineTabs;

    public final TextView tipsText;

    public TimelineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionBarCommon actionBarEx, AppBarLayout appbar, Banner banner,
            RecyclerView rvGoods, SmartRefreshLayout swipeRefreshLayout,
            TabLayout tlTimeline, TextView tvTips) {
        // The superclass must be set up before any view field is assigned; the Impl passes 0 local
        // fields because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarEx = actionBarEx;
        this.appbar = appbar;
        this.banner = banner;
        this.rvGoods = rvGoods;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tlTimeline = tlTimeline;
        this.tvTips = tvTips;
        this.goodsList = rvGoods;
        this.refreshLayout = swipeRefreshLayout;
        this.timelineTabs = tlTimeline;
        this.tipsText = tvTips;
    }
}
