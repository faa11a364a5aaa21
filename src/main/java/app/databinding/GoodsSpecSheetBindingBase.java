/*
 * Holds final references to the views of a specification sheet: add-to-cart and buy-now texts, a
 * close icon, a preview image, price, selected-spec, SKU and stock texts, a spec list and an
 * AmountView quantity picker. A subclass finds the views and passes them to the constructor, which
 * stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ycbjie.amountviewlib.AmountView;

public abstract class GoodsSpecSheetBindingBase extends ViewDataBinding {
    public final TextView addCartButton;
    public final AmountView amountView;
    public final TextView buyNowButton;
    public final ImageView closeButton;
    public final ImageView previewImage;
    public final TextView price;
    public final TextView selectedSpec;
    public final TextView skuId;
    public final RecyclerView specList;
    public final TextView stockCount;

    /**
     * Stores each view argument in the field of the same name and passes the component, root and
     * local field count to ViewDataBinding unchanged; no argument is checked for null.
     */
    public GoodsSpecSheetBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addCartButton
        , AmountView amountView
        , TextView buyNowButton
        , ImageView closeButton
        , ImageView previewImage
        , TextView price
        , TextView selectedSpec
        , TextView skuId
        , RecyclerView specList
        , TextView stockCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCartButton = addCartButton;
        this.amountView = amountView;
        this.buyNowButton = buyNowButton;
        this.closeButton = closeButton;
        this.previewImage = previewImage;
        this.price = price;
        this.selectedSpec = selectedSpec;
        this.skuId = skuId;
        this.specList = specList;
        this.stockCount = stockCount;
    }
}
