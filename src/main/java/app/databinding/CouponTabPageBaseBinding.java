/*
 * Holds the list and text view of a coupon tab page as final fields, assigned once after the base
 * binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponTabPageBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * localFieldCount is passed through unchanged; CouponTabPageBinding passes 0.
   */
  public CouponTabPageBaseBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, RecyclerView recyclerView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
