/*
 * Abstract holder for four views, a Guideline, an ImageView and two TextViews, which a subclass
 * supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;

    public ItemDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView ivIcon
        , TextView tvTitle
        , TextView tvSubtitle
    ) {
        // The binding component, root and observed-field count go straight to ViewDataBinding; the
        // four views are then kept in final fields, so they cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

}
