/*
 * Holds the redeem-code screen's action bar, code input field and two text views for a mapping
 * subclass. The constructor forwards the base arguments to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractRedeemCodeBinding extends ViewDataBinding {

  @NonNull
  public final ActionBarCommon actionBarEx;

  @NonNull
  public final EditText etSearchEditText;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * tvFirst and tvSecond share a type, so a subclass must keep this parameter order.
   */
  public AbstractRedeemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBarEx, EditText etSearchEditText, TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarEx = actionBarEx;
    this.etSearchEditText = etSearchEditText;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }
}
