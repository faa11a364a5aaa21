/*
 * Holds final references to a layout's ActionBarCommon, ConstraintLayout container, RecyclerView
 * and six numbered TextViews, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderPayBaseBinding extends ViewDataBinding {
  @NonNull
  public final per.goweii.actionbarex.common.ActionBarCommon actionBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textView1;

  @NonNull
  public final android.widget.TextView textView2;

  @NonNull
  public final android.widget.TextView textView3;

  @NonNull
  public final android.widget.TextView textView4;

  @NonNull
  public final android.widget.TextView textView5;

  @NonNull
  public final android.widget.TextView textView6;

  /**
   * bindingComponent may be null, as its annotation allows, and is passed on to ViewDataBinding
   * with root and localFieldCount. Each view is stored in the field of the same name in
   * declaration order, and NonNull on the fields is not enforced here.
   */
  public OrderPayBaseBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, per.goweii.actionbarex.common.ActionBarCommon actionBar,
      ConstraintLayout container, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textView1, android.widget.TextView textView2,
      android.widget.TextView textView3, android.widget.TextView textView4,
      android.widget.TextView textView5, android.widget.TextView textView6) {
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
