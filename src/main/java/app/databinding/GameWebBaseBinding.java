/*
 * Keeps the action bar, image, container and game web view of one layout as final fields that a
 * ViewDataBinding subclass fills in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GameWebBaseBinding extends ViewDataBinding {
  @NonNull
  public final per.goweii.actionbarex.common.ActionBarCommon actionBar;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.dravoza.bosunmall.module.game.GameWebView gameWebView;

  /**
   * Passes the binding component, root and observed-field count up to ViewDataBinding, then stores
   * each view exactly as given; nothing here checks them for null.
   */
  public GameWebBaseBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, per.goweii.actionbarex.common.ActionBarCommon actionBar,
      android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout container,
      com.dravoza.bosunmall.module.game.GameWebView gameWebView) {
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.imageView = imageView;
    this.container = container;
    this.gameWebView = gameWebView;
  }
}
