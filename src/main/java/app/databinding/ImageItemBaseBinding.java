/*
 * Keeps a layout's single ImageView as a final field; a subclass passes the view in, while the
 * component, root and observed-field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  public ImageItemBaseBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, android.widget.ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
}
