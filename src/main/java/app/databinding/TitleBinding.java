/*
 * Holds one TextView reference, passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        // The local field count goes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
