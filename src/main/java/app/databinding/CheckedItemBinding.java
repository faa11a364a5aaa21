/*
 * Holds six view references (a CheckedTextView, an ImageView and four TextViews) that a subclass
 * constructor passes in and that are stored unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView checkView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView statusView;

    public CheckedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView checkView, ImageView iconView, TextView titleView, TextView subtitleView
        , TextView priceView, TextView statusView) {
        // The local field count goes straight to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

}
