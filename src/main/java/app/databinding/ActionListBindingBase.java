/*
 * Holds fixed references to an action bar, a RecyclerView, a LinearLayout and two TextViews of a
 * list layout. A subclass looks these views up and passes them to the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActionListBindingBase extends ViewDataBinding {
  public final ActionBarCommon actionBar;

  public final LinearLayout contentLayout;

  public final TextView primaryText;

  public final RecyclerView recyclerView;

  public final TextView secondaryText;

  /**
   * The parameter order is not the field order, so callers must pass the views in exactly this
   * order or the casts in the subclass will not match.
   */
  public ActionListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBar, RecyclerView recyclerView, LinearLayout contentLayout,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
