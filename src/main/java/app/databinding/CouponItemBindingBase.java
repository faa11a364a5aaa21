/*
 * Holds fixed references to a coupon row's image, checked text and five text views. A subclass
 * looks them up and passes them to the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CouponItemBindingBase extends ViewDataBinding {
  public final CheckedTextView usedCheck;

  public final ImageView headImage;

  public final TextView priceCondition;

  public final TextView timeCondition;

  public final TextView typeCondition;

  public final TextView confirmText;

  public final TextView priceText;

  /**
   * Callers must pass the five TextViews in exactly this order; they share one type, so a swap
   * would compile but bind the wrong view.
   */
  public CouponItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView usedCheck, ImageView headImage, TextView priceCondition,
      TextView timeCondition, TextView typeCondition, TextView confirmText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usedCheck = usedCheck;
    this.headImage = headImage;
    this.priceCondition = priceCondition;
    this.timeCondition = timeCondition;
    this.typeCondition = typeCondition;
    this.confirmText = confirmText;
    this.priceText = priceText;
  }
}
