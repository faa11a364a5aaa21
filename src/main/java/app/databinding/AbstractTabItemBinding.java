/*
 * Abstract base for a tab item binding that keeps final references to a primary and a secondary
 * text view, set once from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTabItemBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public AbstractTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
