/*
 * Holds the views of a goods row as final fields: an amount stepper, a container, a checked text
 * view, an image, and four text views for count, name, price and stock. A subclass supplies the
 * views already cast from its mapped binding array. The constructor forwards the component, the
 * root and the observed-field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ycbjie.amountviewlib.AmountView;

public abstract class GoodsAmountBaseBinding extends ViewDataBinding {
    public final com.ycbjie.amountviewlib.AmountView mAmountView;
    public final androidx.constraintlayout.widget.ConstraintLayout mClGoods;
    public final android.widget.CheckedTextView mCtvSelected;
    public final android.widget.ImageView mIvItemGoodsImage;
    public final android.widget.TextView mTvItemGoodsCount;
    public final android.widget.TextView mTvItemGoodsName;
    public final android.widget.TextView mTvItemGoodsPrice;
    public final android.widget.TextView mTvItemGoodsStock;

    public GoodsAmountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountView amountView
        , ConstraintLayout clGoods
        , CheckedTextView ctvSelected
        , ImageView ivItemGoodsImage
        , TextView tvItemGoodsCount
        , TextView tvItemGoodsName
        , TextView tvItemGoodsPrice
        , TextView tvItemGoodsStock
    ) {
        // The local field count sizes the observer slots that updateLiveDataRegistration uses
        // later; zero means nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.mAmountView = amountView;
        this.mClGoods = clGoods;
        this.mCtvSelected = ctvSelected;
        this.mIvItemGoodsImage = ivItemGoodsImage;
        this.mTvItemGoodsCount = tvItemGoodsCount;
        this.mTvItemGoodsName = tvItemGoodsName;
        this.mTvItemGoodsPrice = tvItemGoodsPrice;
        this.mTvItemGoodsStock = tvItemGoodsStock;
    }
}
