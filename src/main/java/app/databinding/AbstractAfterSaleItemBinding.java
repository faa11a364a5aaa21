/*
 * Holds final references to six views: one ImageView and five TextViews. The constructor hands its
 * first three arguments to ViewDataBinding, then stores each view once, so callers reach the views
 * through fields instead of looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAfterSaleItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityTip;

  /**
   * icon and fifthText are second names for ivGoods and tvQuantityTip. They hold the same view
   * objects, so a change made through either name shows in the other.
   */
  public final ImageView icon;
  public final TextView fifthText;

  public AbstractAfterSaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGoods, TextView tvReason, TextView tvGoodsName,
      TextView tvPrice, TextView tvQuantity, TextView tvQuantityTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvReason = tvReason;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTip = tvQuantityTip;
    this.icon = ivGoods;
    this.fifthText = tvQuantityTip;
  }
}
