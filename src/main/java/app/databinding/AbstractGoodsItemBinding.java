/*
 * Abstract base for a goods item binding, with final references to a head image and four text
 * views: the price and its price, type and time conditions. A subclass constructor fills them
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGoodsItemBinding extends ViewDataBinding {
    public final ImageView headImage;
    public final TextView priceText;
    public final TextView priceConditionText;
    public final TextView typeConditionText;
    public final TextView timeConditionText;

    public AbstractGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView headImage, TextView priceText, TextView priceConditionText,
            TextView typeConditionText, TextView timeConditionText) {
        // Arguments are stored without checks. All four text views share the TextView type, so
        // passing them in the wrong order would silently swap which view each field points to.
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.priceText = priceText;
        this.priceConditionText = priceConditionText;
        this.typeConditionText = typeConditionText;
        this.timeConditionText = timeConditionText;
    }
}
