/*
 * Holds the four views of an icon item layout as final fields, each set once in the constructor.
 * These are a root ConstraintLayout, a selectable check mark, an image, and a title text.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final ConstraintLayout rootLayout;

    public final CheckedTextView selectedCheck;

    public final TextView title;

    /**
     * Subclasses must pass the views in this order: root, check, icon, then title.
     */
    public IconItemBaseBinding(Object $component, View $root, int $localFieldCount, ConstraintLayout rootLayout2, CheckedTextView selectedCheck2, ImageView icon2, TextView title2) {
        super($component, $root, $localFieldCount);
        this.rootLayout = rootLayout2;
        this.selectedCheck = selectedCheck2;
        this.icon = icon2;
        this.title = title2;
    }
}
