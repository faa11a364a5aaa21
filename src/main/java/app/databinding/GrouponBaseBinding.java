/*
 * Keeps final references to a screen's views: an action bar, an app bar, a banner, a
 * ConstraintLayout, a refreshable goods list, a tab row and a tips text. GrouponBinding fills
 * these fields from its mapped view array, and this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class GrouponBaseBinding extends ViewDataBinding
{
  public final ActionBarCommon actionBar;

  public final AppBarLayout appBar;

  public final Banner banner;

  public final ConstraintLayout fragmentHome;

  public final RecyclerView goodsList;

  public final SmartRefreshLayout goodsRefresh;

  public final TabLayout timelineTab;

  public final TextView tipsText;

  /**
   * GrouponBinding must follow this argument order even where it differs from the view array; for
   * example, appBar comes second here but sits in slot 1, while actionBar comes first and sits in
   * slot 3.
   */
  public GrouponBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,ActionBarCommon actionBar,AppBarLayout appBar,Banner banner,ConstraintLayout fragmentHome,RecyclerView goodsList,SmartRefreshLayout goodsRefresh,TabLayout timelineTab,TextView tipsText)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.actionBar=actionBar;
    this.appBar=appBar;
    this.banner=banner;
    this.fragmentHome=fragmentHome;
    this.goodsList=goodsList;
    this.goodsRefresh=goodsRefresh;
    this.timelineTab=timelineTab;
    this.tipsText=tipsText;
  }
}
