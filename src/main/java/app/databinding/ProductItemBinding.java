/*
 * Holds final references to an item's views: a root ConstraintLayout, a thumbnail image, and
 * title, brief, event tag, retail price, market price and go-buy texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView briefView;
    @NonNull
    public final TextView eventTagView;
    @NonNull
    public final TextView retailPriceView;
    @NonNull
    public final TextView marketPriceView;
    @NonNull
    public final TextView goBuyView;

    /**
     * The arguments do not follow the field order. After rootLayout and thumbnailView come
     * briefView, eventTagView, goBuyView, marketPriceView, retailPriceView and titleView, so
     * callers must pass the views in this order or texts land in the wrong fields.
     */
    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView thumbnailView, TextView briefView
        , TextView eventTagView, TextView goBuyView, TextView marketPriceView
        , TextView retailPriceView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.briefView = briefView;
        this.eventTagView = eventTagView;
        this.retailPriceView = retailPriceView;
        this.marketPriceView = marketPriceView;
        this.goBuyView = goBuyView;
    }

}
