/*
 * Keeps final references to thirteen views: a header, an action bar, two ConstraintLayouts, two
 * icons, a goods RecyclerView and six TextViews. The constructor passes its first three arguments
 * to ViewDataBinding before assigning any field. It then sets each original field, and finally
 * eight alias fields that reuse the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractCheckoutBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final ActionBarCommon actionBarEx;

  @NonNull
  public final ConstraintLayout clCheckStandBar;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivIconLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvCheckOutAmount;

  @NonNull
  public final TextView tvCheckOutInfo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Alias fields, each assigned from one original, such as userInfoLayout from clUserInfo and
   * goodsList from rvGoods, so both names reach one view.
   */
  public final ConstraintLayout userInfoLayout;
  public final RecyclerView goodsList;
  public final TextView checkOutText;
  public final TextView checkOutInfoText;
  public final TextView checkOutAmountText;
  public final TextView nameText;
  public final TextView mobileText;
  public final TextView addressText;

  /**
   * Arguments must come in exactly this order, because many share the type TextView; a swapped
   * pair compiles and binds each view to the other's field.
   */
  public AbstractCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablHeader, ActionBarCommon actionBarEx, ConstraintLayout clCheckStandBar,
      ConstraintLayout clUserInfo, ImageView ivIconLocation, ImageView ivMore, RecyclerView rvGoods,
      TextView tvAddress, TextView tvCheckOut, TextView tvCheckOutAmount, TextView tvCheckOutInfo,
      TextView tvMobile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablHeader = ablHeader;
    this.actionBarEx = actionBarEx;
    this.clCheckStandBar = clCheckStandBar;
    this.clUserInfo = clUserInfo;
    this.ivIconLocation = ivIconLocation;
    this.ivMore = ivMore;
    this.rvGoods = rvGoods;
    this.tvAddress = tvAddress;
    this.tvCheckOut = tvCheckOut;
    this.tvCheckOutAmount = tvCheckOutAmount;
    this.tvCheckOutInfo = tvCheckOutInfo;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    // Aliases are set from the parameters rather than the fields, which gives the same references,
    // since the fields were assigned from those parameters just above.
    this.userInfoLayout = clUserInfo;
    this.goodsList = rvGoods;
    this.checkOutText = tvCheckOut;
    this.checkOutInfoText = tvCheckOutInfo;
    this.checkOutAmountText = tvCheckOutAmount;
    this.nameText = tvName;
    this.mobileText = tvMobile;
    this.addressText = tvAddress;
  }
}
