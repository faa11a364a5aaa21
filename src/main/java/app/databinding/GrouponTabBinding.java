/*
 * Holds the two TextViews of a tab item, one for a status and one for a time, as final fields set
 * once by the constructor. GrouponTabBindingImpl supplies both views from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GrouponTabBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView timeView;

    public GrouponTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusView, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.timeView = timeView;
    }

}
