/*
 * Keeps final references to eleven views: a ConstraintLayout, a LinearLayout button group, a
 * RecyclerView and eight TextViews. They are set once after ViewDataBinding's constructor runs.
 * Six alias fields reuse the RecyclerView and five of the TextViews, so each of those views is
 * reachable under two names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTicketBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final LinearLayout llButtonGroup;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvCheckDeliveryStatus;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvReturnPrice;

  @NonNull
  public final TextView tvTicketSn;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final TextView tvTicketType;

  @NonNull
  public final TextView tvToPay;

  /**
   * Each alias holds the same object as its source; goodsContainer, for example, is rvContainer.
   * tvToPay, tvConfirm, tvCheckDeliveryStatus, clDelivery and llButtonGroup have no alias.
   */
  public final RecyclerView goodsContainer;
  public final TextView ticketSnText;
  public final TextView ticketStatusText;
  public final TextView ticketTypeText;
  public final TextView goodsAmountText;
  public final TextView returnPriceText;

  /**
   * Eight parameters are TextViews in a fixed order, so a caller that swaps two of them compiles
   * but fills the wrong fields.
   */
  public AbstractTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelivery, LinearLayout llButtonGroup, RecyclerView rvContainer,
      TextView tvCheckDeliveryStatus, TextView tvConfirm, TextView tvGoodsAmount,
      TextView tvReturnPrice, TextView tvTicketSn, TextView tvTicketStatus, TextView tvTicketType,
      TextView tvToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelivery = clDelivery;
    this.llButtonGroup = llButtonGroup;
    this.rvContainer = rvContainer;
    this.tvCheckDeliveryStatus = tvCheckDeliveryStatus;
    this.tvConfirm = tvConfirm;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvReturnPrice = tvReturnPrice;
    this.tvTicketSn = tvTicketSn;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTicketType = tvTicketType;
    this.tvToPay = tvToPay;
    // Aliases are assigned last from the parameters, giving the same references the fields above
    // already hold.
    this.goodsContainer = rvContainer;
    this.ticketSnText = tvTicketSn;
    this.ticketStatusText = tvTicketStatus;
    this.ticketTypeText = tvTicketType;
    this.goodsAmountText = tvGoodsAmount;
    this.returnPriceText = tvReturnPrice;
  }
}
