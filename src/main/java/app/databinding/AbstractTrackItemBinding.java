/*
 * Holds the views of a track list item: an icon and five text views. Four of them are also exposed
 * under a second field name, so both names reach the same view object. The constructor stores the
 * views after forwarding the base arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTrackItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvPaymentTip;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * These four are aliases set in the constructor: icon is ivIcon, secondText is tvPaymentTip,
   * thirdText is tvPaymentTime and fourthText is tvSecond. tvFirst and tvThird have no alias.
   */
  public final ImageView icon;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public AbstractTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvFirst, TextView tvPaymentTip, TextView tvPaymentTime,
      TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvFirst = tvFirst;
    this.tvPaymentTip = tvPaymentTip;
    this.tvPaymentTime = tvPaymentTime;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.icon = ivIcon;
    this.secondText = tvPaymentTip;
    this.thirdText = tvPaymentTime;
    this.fourthText = tvSecond;
  }
}
