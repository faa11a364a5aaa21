package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView statusView;

    public OrderTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timeView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
        this.statusView = statusView;
    }

}
