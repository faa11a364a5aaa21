/*
 * Holds an image view and two text views for a small text-and-image layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    public final ImageView iv;


    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order is title, tv, iv: the second argument becomes subtitleText, the first
     * becomes titleText, and only iv keeps a field under its own name.
     */
    public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, TextView tv, ImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.subtitleText = tv;
        this.titleText = title;
    }
}
