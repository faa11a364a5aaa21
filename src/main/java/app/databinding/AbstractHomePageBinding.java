/*
 * Holds final references to 22 views: an action bar, an AppBarLayout header, a Banner,
 * ConstraintLayout sections, a category list, three content RecyclerViews, two SmartRefreshLayouts
 * and several TextViews. It also holds a mutable HomeViewModel field. The constructor hands the
 * first three arguments to ViewDataBinding and assigns all 22 view fields from its parameters. It
 * then fills 13 alias fields that point at those same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dravoza.bosunmall.module.home.homepage.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractHomePageBinding extends ViewDataBinding {

  @NonNull
  public final ActionBarCommon actionBarEx;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clCommander;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDistribution;

  @NonNull
  public final RecyclerView crvCategory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView ivCommanderIcon;

  @NonNull
  public final ImageView ivDistributionIcon;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final ConstraintLayout clRecommendCommander;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final RecyclerView rvCouponContainer;

  @NonNull
  public final RecyclerView rvSpecialContainer;

  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final SmartRefreshLayout srlDistribution;

  @NonNull
  public final TextView tvLimitUnit;

  @NonNull
  public final TextView tvLimitUnit2;

  @NonNull
  public final TextView tvLimitValue;

  @NonNull
  public final TextView tvLimitValue2;

  @NonNull
  public final TextView tvSearchView;

  /**
   * Not final and not set by this constructor, so it starts as null.
   */
  public HomeViewModel mViewModel;

  /**
   * Alias names, each holding the same object as one original field. For example, fifthText is
   * tvSearchView and secondText is tvLimitUnit2, so the number words do not follow the order of
   * the originals.
   */
  public final ActionBarCommon actionBar;
  public final RecyclerView categoryList;
  public final ConstraintLayout fifthLayout;
  public final TextView fifthText;
  public final ConstraintLayout firstLayout;
  public final RecyclerView firstRecyclerView;
  public final SmartRefreshLayout firstRefreshLayout;
  public final ConstraintLayout fourthLayout;
  public final LinearLayout searchLayout;
  public final RecyclerView secondRecyclerView;
  public final SmartRefreshLayout secondRefreshLayout;
  public final TextView secondText;
  public final RecyclerView thirdRecyclerView;

  /**
   * With 25 parameters and many repeated view types, argument order alone ties each view to its
   * field. A swapped pair of RecyclerViews or TextViews still compiles but binds the wrong views.
   */
  public AbstractHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBarEx, AppBarLayout ablHeader, Banner banner,
      ConstraintLayout clCommander, ConstraintLayout clCoupon, ConstraintLayout clDistribution,
      RecyclerView crvCategory, LinearLayout llSearch, ImageView ivCommanderIcon,
      ImageView ivDistributionIcon, ConstraintLayout clRecommend,
      ConstraintLayout clRecommendCommander, RecyclerView rvContainer,
      RecyclerView rvCouponContainer, RecyclerView rvSpecialContainer,
      SmartRefreshLayout srlContent, SmartRefreshLayout srlDistribution, TextView tvLimitUnit,
      TextView tvLimitUnit2, TextView tvLimitValue, TextView tvLimitValue2, TextView tvSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarEx = actionBarEx;
    this.ablHeader = ablHeader;
    this.banner = banner;
    this.clCommander = clCommander;
    this.clCoupon = clCoupon;
    this.clDistribution = clDistribution;
    this.crvCategory = crvCategory;
    this.llSearch = llSearch;
    this.ivCommanderIcon = ivCommanderIcon;
    this.ivDistributionIcon = ivDistributionIcon;
    this.clRecommend = clRecommend;
    this.clRecommendCommander = clRecommendCommander;
    this.rvContainer = rvContainer;
    this.rvCouponContainer = rvCouponContainer;
    this.rvSpecialContainer = rvSpecialContainer;
    this.srlContent = srlContent;
    this.srlDistribution = srlDistribution;
    this.tvLimitUnit = tvLimitUnit;
    this.tvLimitUnit2 = tvLimitUnit2;
    this.tvLimitValue = tvLimitValue;
    this.tvLimitValue2 = tvLimitValue2;
    this.tvSearchView = tvSearchView;
    // Aliases reuse parameter values: firstLayout gets clCommander, fourthLayout clRecommend and
    // fifthLayout clRecommendCommander. clCoupon, clDistribution, banner and ablHeader get no
    // alias.
    this.actionBar = actionBarEx;
    this.categoryList = crvCategory;
    this.fifthLayout = clRecommendCommander;
    this.fifthText = tvSearchView;
    this.firstLayout = clCommander;
    this.firstRecyclerView = rvContainer;
    this.firstRefreshLayout = srlContent;
    this.fourthLayout = clRecommend;
    this.searchLayout = llSearch;
    this.secondRecyclerView = rvCouponContainer;
    this.secondRefreshLayout = srlDistribution;
    this.secondText = tvLimitUnit2;
    this.thirdRecyclerView = rvSpecialContainer;
  }
}
