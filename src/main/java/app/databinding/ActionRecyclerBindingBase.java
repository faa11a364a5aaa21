/*
 * Keeps the action bar and RecyclerView that a subclass looks up and passes in once. Both fields
 * stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActionRecyclerBindingBase extends ViewDataBinding {
  public final ActionBarCommon actionBar;

  public final RecyclerView recyclerView;

  public ActionRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }
}
