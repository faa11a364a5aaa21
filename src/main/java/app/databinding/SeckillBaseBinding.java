/*
 * Keeps final references to a screen's action bar, app bar, banner, goods list, refresh layout,
 * tab row and tips text, each set once by the constructor. SeckillBinding supplies the views, and
 * its refresh layout is the layout's root.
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

public abstract class SeckillBaseBinding extends ViewDataBinding {

    public final ActionBarCommon actionBar;

    public final AppBarLayout appBar;

    public final Banner banner;

    public final RecyclerView rvGoods;

    public final SmartRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final TextView tipsText;

    /**
     * Each parameter ending in 2 is stored in the field without that suffix, in the order the
     * parameters list them.
     */
    public SeckillBaseBinding(Object $component, View $root, int $localFieldCount, ActionBarCommon actionBar2, AppBarLayout appBar2, Banner banner2, RecyclerView rvGoods2, SmartRefreshLayout refreshLayout2, TabLayout tabLayout2, TextView tipsText2) {
        super($component, $root, $localFieldCount);
        this.actionBar = actionBar2;
        this.appBar = appBar2;
        this.banner = banner2;
        this.rvGoods = rvGoods2;
        this.refreshLayout = refreshLayout2;
        this.tabLayout = tabLayout2;
        this.tipsText = tipsText2;
    }
}
