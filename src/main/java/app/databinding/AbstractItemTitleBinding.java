/*
 * Keeps final references to one ImageView and one TextView, set once after ViewDataBinding's
 * constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * icon and titleText reuse the ivIcon and tvTitle objects; they are not separate views.
   */
  public final ImageView icon;

  public final TextView titleText;

  public AbstractItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.icon = ivIcon;
    this.titleText = tvTitle;
  }
}
