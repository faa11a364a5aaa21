/*
 * Holds the eight view references of a goods item layout as final fields, each set once in the
 * constructor, so a subclass only decides which inflated view goes into which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommonGoodsItemBaseBinding extends ViewDataBinding {

    public final ImageView cart;

    public final TextView eventTag;

    public final TextView hotIcon;

    public final ImageView thumbnail;

    public final TextView marketPrice;

    public final TextView retailPrice;

    public final TextView subtitle;

    public final TextView title;

    /**
     * The parameter order (cart, hot icon, thumbnail, event tag, market, retail, subtitle, title)
     * differs from the field order, so subclasses must pass the views in this order. Several
     * parameters share the TextView type, so a swapped pair still compiles.
     */
    public CommonGoodsItemBaseBinding(Object $component, View $root, int $localFieldCount, ImageView cart2, TextView hotIcon2, ImageView thumbnail2, TextView eventTag2, TextView marketPrice2, TextView retailPrice2, TextView subtitle2, TextView title2) {
        super($component, $root, $localFieldCount);
        this.cart = cart2;
        this.hotIcon = hotIcon2;
        this.thumbnail = thumbnail2;
        this.eventTag = eventTag2;
        this.marketPrice = marketPrice2;
        this.retailPrice = retailPrice2;
        this.subtitle = subtitle2;
        this.title = title2;
    }
}
