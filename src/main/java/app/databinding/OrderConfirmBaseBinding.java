/*
 * Keeps final references to a layout's views: five ConstraintLayout sections, an EditText, a
 * RecyclerView, and a set of TextViews and ImageViews. The constructor takes 25 views and stores
 * each one in its own field. It then sets eleven more fields as second names for views already
 * held, so two fields can point at the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderConfirmBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clBottom;

    public final ConstraintLayout clFooter;

    public final ConstraintLayout clLeft;

    public final ConstraintLayout clRight;

    public final ConstraintLayout clTop;

    public final EditText etInput;

    public final RecyclerView list;

    public final TextView nameText;

    public final TextView secondaryText;

    public final TextView shopPriceText;

    public final ImageView tagImage;

    public final TextView textView18;

    public final TextView textView38;

    public final TextView textView39;

    public final TextView tvTips;

    public final TextView viewA;

    public final ImageView videoImage;

    public final TextView viewB;

    public final TextView viewC;

    public final TextView viewD;

    public final ImageView imageView4;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView tvIcon;

    /**
     * These fields receive no views of their own. Each is set in the constructor to a view already
     * stored above, so a change made through one name shows through the other.
     */
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView optionView;
    public final TextView valueText;
    public final TextView actionText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView oldPriceText;
    public final RecyclerView itemList;
    public final EditText searchInput;

    /**
     * All 25 view arguments are stored unchecked. The second names depend on them, so, for
     * example, a null clFooter also leaves leftLayout null.
     */
    public OrderConfirmBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBottom, ConstraintLayout clFooter, ConstraintLayout clLeft,
            ConstraintLayout clRight, ConstraintLayout clTop, EditText etInput,
            RecyclerView list, TextView nameText, TextView secondaryText,
            TextView shopPriceText, ImageView tagImage, TextView textView18,
            TextView textView38, TextView textView39, TextView tvTips, TextView viewA,
            ImageView videoImage, TextView viewB, TextView viewC, TextView viewD,
            ImageView imageView4, TextView textView3, TextView textView4, TextView textView5,
            TextView tvIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clFooter = clFooter;
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.clTop = clTop;
        this.etInput = etInput;
        this.list = list;
        this.nameText = nameText;
        this.secondaryText = secondaryText;
        this.shopPriceText = shopPriceText;
        this.tagImage = tagImage;
        this.textView18 = textView18;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.tvTips = tvTips;
        this.viewA = viewA;
        this.videoImage = videoImage;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
        this.imageView4 = imageView4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvIcon = tvIcon;
        // Go by these assignments, not the names: leftLayout is clFooter rather than clLeft,
        // topLayout is clRight rather than clTop, optionView is textView3, valueText is viewC,
        // actionText is tvTips and oldPriceText is textView18.
        this.leftLayout = clFooter;
        this.topLayout = clRight;
        this.bottomLayout = clBottom;
        this.optionView = textView3;
        this.valueText = viewC;
        this.actionText = tvTips;
        this.titleText = nameText;
        this.subtitleText = secondaryText;
        this.oldPriceText = textView18;
        this.itemList = list;
        this.searchInput = etInput;
    }
}
