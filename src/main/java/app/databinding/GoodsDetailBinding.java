/*
 * Holds typed references to the views of the goods detail screen, each passed once into the
 * constructor and kept in a final field. The first group of fields uses the layout's id-style
 * names. The second group, from addCartButton down, gives descriptive names to a subset of those
 * same view objects, so both names of a pair always point at one instance. The only mutable state
 * is mViewModel, which GoodsDetailBindingImpl sets and then reads when it refreshes the favorite
 * toggles.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.module.goods.GoodsDetailViewModel;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract, so instances come from GoodsDetailBindingImpl, which finds the views in its mapped
 * bindings array and adds the dirty-flag tracking.
 */
public abstract class GoodsDetailBinding extends ViewDataBinding {
    /**
     * Action bar taken from slot 54 of the mapped bindings array; it has no descriptive alias.
     */
    public final ActionBarCommon actionBarEx;

    /**
     * Image carousel from slot 3, also reachable as banner.
     */
    public final Banner bannerGoodsInformation;

    /**
     * Group-buy price and countdown container, also reachable as groupBuyLayout.
     */
    public final ConstraintLayout clGrouponInfo;

    /**
     * Also reachable as normalPriceLayout.
     */
    public final ConstraintLayout clHeader1;

    /**
     * Also reachable as promotionLayout.
     */
    public final ConstraintLayout clHeader2;

    /**
     * Also reachable as seckillLayout; clSeckillTime below is a separate container with no alias.
     */
    public final ConstraintLayout clSeckillInfo;

    public final ConstraintLayout clSeckillTime;

    public final ConstraintLayout clSelected;

    public final ConstraintLayout clTips;

    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout layout;

    /**
     * rbFavorite1 and rbFavorite2 are the only views GoodsDetailBindingImpl updates: both get the
     * same checked state and the same click listener on every pass.
     */
    public final CheckedTextView rbFavorite1;

    public final CheckedTextView rbFavorite2;

    public final TextView tvGuessYourLikeTitle;

    public final ImageView ivGrouponIcon;

    public final ImageView ivMiniPreview1;

    public final ImageView ivMiniPreview2;

    public final ImageView ivMiniPreview3;

    /**
     * A TextView despite sharing its prefix with the ImageViews above; also reachable as
     * specCountText.
     */
    public final TextView ivMiniPreviewBrief;

    public final ImageView ivSeckillIcon;

    public final LinearLayout linearLayout;

    public final LinearLayout llGrouponTimeGroup;

    public final LinearLayout llHeaderInfo;

    public final LinearLayout llPreview;

    public final LinearLayout llSeckillTimeGroup;

    /**
     * Also reachable as spuSpecList.
     */
    public final RecyclerView rvExtraInfo;

    /**
     * Also reachable as skuSpecList, so the numbering does not follow the spu and sku naming
     * order.
     */
    public final RecyclerView rvExtraInfo2;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView tvAddCart;

    public final TextView tvBuy;

    public final TextView tvCart;

    public final TextView tvGrouponMarketPrice;

    public final TextView tvGrouponRetailPrice;

    /**
     * Declared as a ConstraintLayout, not a TextView, so it cannot be used where text is expected.
     */
    public final ConstraintLayout tvGrouponTime;

    /**
     * The day and separator views of both countdowns have no alias, so they can only be reached
     * under these names.
     */
    public final TextView tvGrouponTimeDay;

    public final TextView tvGrouponTimeHour;

    public final TextView tvGrouponTimeMinute;

    public final TextView tvGrouponTimeSecond;

    public final TextView tvGrouponTimeSep1;

    public final TextView tvGrouponTimeSep2;

    public final TextView tvGrouponTimeTips;

    public final TextView tvHeader2Title;

    public final TextView tvMarketPrice;

    public final TextView tvPrice;

    public final TextView tvSeckillMarketPrice;

    public final TextView tvSeckillRetailPrice;

    public final TextView tvSeckillTimeDay;

    public final TextView tvSeckillTimeHour;

    public final TextView tvSeckillTimeMinute;

    public final TextView tvSeckillTimeSecond;

    public final TextView tvSeckillTimeSep1;

    public final TextView tvSeckillTimeSep2;

    public final TextView tvSeckillTimeTips;

    public final TextView tvSelected;

    public final TextView tvSellNumber;

    public final TextView tvSubtitle;

    public final TextView tvTips;

    public final TextView tvTitle;

    public final WebView wvGoodsBrief;

    /**
     * Not final: setViewModel in GoodsDetailBindingImpl writes it, and executeBindings copies it
     * into a local once per pass.
     */
    public GoodsDetailViewModel mViewModel;

    /**
     * Aliases from here on are assigned in the constructor from the same arguments as the fields
     * above; none of them refers to a view of its own.
     */
    public final TextView addCartButton;
    public final Banner banner;
    public final TextView buyButton;
    public final TextView cartButton;
    public final WebView descWebView;
    public final TextView goodsBriefText;
    public final TextView goodsNameText;
    public final ConstraintLayout groupBuyLayout;
    public final TextView groupCountdownLabel;
    public final LinearLayout groupCountdownLayout;
    public final TextView groupHourText;
    public final TextView groupMarketPriceText;
    public final TextView groupMinuteText;
    public final TextView groupPriceText;
    public final TextView groupSecondText;
    public final TextView marketPrice;
    public final ConstraintLayout normalPriceLayout;
    public final TextView promoteGoodsNameText;
    public final ConstraintLayout promotionLayout;
    public final TextView retailPriceText;
    public final TextView salesVolumeText;
    public final TextView seckillCountdownLabel;
    public final LinearLayout seckillCountdownLayout;
    public final TextView seckillHourText;
    public final ConstraintLayout seckillLayout;
    public final TextView seckillMarketPriceText;
    public final TextView seckillMinuteText;
    public final TextView seckillPriceText;
    public final TextView seckillSecondText;
    public final TextView selectedSpecText;
    public final RecyclerView skuSpecList;
    public final LinearLayout skuThumbLayout;
    public final TextView specCountText;
    public final RecyclerView spuSpecList;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve, and
     * GoodsDetailBindingImpl passes 1 for the isFavorite LiveData. Many neighbouring parameters
     * share a type, so swapping two arguments still compiles but wires the wrong view.
     */
    public GoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionBarCommon actionBarEx, Banner bannerGoodsInformation,
            ConstraintLayout clGrouponInfo, ConstraintLayout clHeader1,
            ConstraintLayout clHeader2, ConstraintLayout clSeckillInfo,
            ConstraintLayout clSeckillTime, ConstraintLayout clSelected,
            ConstraintLayout clTips, ConstraintLayout layout,
            CheckedTextView rbFavorite1, CheckedTextView rbFavorite2,
            TextView tvGuessYourLikeTitle, ImageView ivGrouponIcon,
            ImageView ivMiniPreview1, ImageView ivMiniPreview2, ImageView ivMiniPreview3,
            TextView ivMiniPreviewBrief, ImageView ivSeckillIcon, LinearLayout linearLayout,
            LinearLayout llGrouponTimeGroup, LinearLayout llHeaderInfo,
            LinearLayout llPreview, LinearLayout llSeckillTimeGroup,
            RecyclerView rvExtraInfo, RecyclerView rvExtraInfo2, TextView textView4,
            TextView textView5, TextView tvAddCart, TextView tvBuy, TextView tvCart,
            TextView tvGrouponMarketPrice, TextView tvGrouponRetailPrice,
            ConstraintLayout tvGrouponTime, TextView tvGrouponTimeDay,
            TextView tvGrouponTimeHour, TextView tvGrouponTimeMinute,
            TextView tvGrouponTimeSecond, TextView tvGrouponTimeSep1,
            TextView tvGrouponTimeSep2, TextView tvGrouponTimeTips,
            TextView tvHeader2Title, TextView tvMarketPrice, TextView tvPrice,
            TextView tvSeckillMarketPrice, TextView tvSeckillRetailPrice,
            TextView tvSeckillTimeDay, TextView tvSeckillTimeHour,
            TextView tvSeckillTimeMinute, TextView tvSeckillTimeSecond,
            TextView tvSeckillTimeSep1, TextView tvSeckillTimeSep2,
            TextView tvSeckillTimeTips, TextView tvSelected, TextView tvSellNumber,
            TextView tvSubtitle, TextView tvTips, TextView tvTitle, WebView wvGoodsBrief) {
        // Must come first; the base class keeps the root view and allocates the observable slots
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarEx = actionBarEx;
        this.bannerGoodsInformation = bannerGoodsInformation;
        this.clGrouponInfo = clGrouponInfo;
        this.clHeader1 = clHeader1;
        this.clHeader2 = clHeader2;
        this.clSeckillInfo = clSeckillInfo;
        this.clSeckillTime = clSeckillTime;
        this.clSelected = clSelected;
        this.clTips = clTips;
        this.layout = layout;
        this.rbFavorite1 = rbFavorite1;
        this.rbFavorite2 = rbFavorite2;
        this.tvGuessYourLikeTitle = tvGuessYourLikeTitle;
        this.ivGrouponIcon = ivGrouponIcon;
        this.ivMiniPreview1 = ivMiniPreview1;
        this.ivMiniPreview2 = ivMiniPreview2;
        this.ivMiniPreview3 = ivMiniPreview3;
        this.ivMiniPreviewBrief = ivMiniPreviewBrief;
        this.ivSeckillIcon = ivSeckillIcon;
        this.linearLayout = linearLayout;
        this.llGrouponTimeGroup = llGrouponTimeGroup;
        this.llHeaderInfo = llHeaderInfo;
        this.llPreview = llPreview;
        this.llSeckillTimeGroup = llSeckillTimeGroup;
        this.rvExtraInfo = rvExtraInfo;
        this.rvExtraInfo2 = rvExtraInfo2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.tvAddCart = tvAddCart;
        this.tvBuy = tvBuy;
        this.tvCart = tvCart;
        this.tvGrouponMarketPrice = tvGrouponMarketPrice;
        this.tvGrouponRetailPrice = tvGrouponRetailPrice;
        this.tvGrouponTime = tvGrouponTime;
        this.tvGrouponTimeDay = tvGrouponTimeDay;
        this.tvGrouponTimeHour = tvGrouponTimeHour;
        this.tvGrouponTimeMinute = tvGrouponTimeMinute;
        this.tvGrouponTimeSecond = tvGrouponTimeSecond;
        this.tvGrouponTimeSep1 = tvGrouponTimeSep1;
        this.tvGrouponTimeSep2 = tvGrouponTimeSep2;
        this.tvGrouponTimeTips = tvGrouponTimeTips;
        this.tvHeader2Title = tvHeader2Title;
        this.tvMarketPrice = tvMarketPrice;
        this.tvPrice = tvPrice;
        this.tvSeckillMarketPrice = tvSeckillMarketPrice;
        this.tvSeckillRetailPrice = tvSeckillRetailPrice;
        this.tvSeckillTimeDay = tvSeckillTimeDay;
        this.tvSeckillTimeHour = tvSeckillTimeHour;
        this.tvSeckillTimeMinute = tvSeckillTimeMinute;
        this.tvSeckillTimeSecond = tvSeckillTimeSecond;
        this.tvSeckillTimeSep1 = tvSeckillTimeSep1;
        this.tvSeckillTimeSep2 = tvSeckillTimeSep2;
        this.tvSeckillTimeTips = tvSeckillTimeTips;
        this.tvSelected = tvSelected;
        this.tvSellNumber = tvSellNumber;
        this.tvSubtitle = tvSubtitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.wvGoodsBrief = wvGoodsBrief;
        // Example: addCartButton and tvAddCart receive the same TextView, so a listener or text
        // set through either name lands on one view.
        this.addCartButton = tvAddCart;
        this.banner = bannerGoodsInformation;
        this.buyButton = tvBuy;
        this.cartButton = tvCart;
        this.descWebView = wvGoodsBrief;
        this.goodsBriefText = tvSubtitle;
        this.goodsNameText = tvTitle;
        this.groupBuyLayout = clGrouponInfo;
        // The group-buy countdown aliases cover only the label, the layout and the hour, minute
        // and second texts.
        this.groupCountdownLabel = tvGrouponTimeTips;
        this.groupCountdownLayout = llGrouponTimeGroup;
        this.groupHourText = tvGrouponTimeHour;
        this.groupMarketPriceText = tvGrouponMarketPrice;
        this.groupMinuteText = tvGrouponTimeMinute;
        this.groupPriceText = tvGrouponRetailPrice;
        this.groupSecondText = tvGrouponTimeSecond;
        this.marketPrice = tvMarketPrice;
        this.normalPriceLayout = clHeader1;
        this.promoteGoodsNameText = tvHeader2Title;
        this.promotionLayout = clHeader2;
        this.retailPriceText = tvPrice;
        this.salesVolumeText = tvSellNumber;
        // The seckill aliases mirror the group-buy ones, again without day or separators.
        this.seckillCountdownLabel = tvSeckillTimeTips;
        this.seckillCountdownLayout = llSeckillTimeGroup;
        this.seckillHourText = tvSeckillTimeHour;
        this.seckillLayout = clSeckillInfo;
        this.seckillMarketPriceText = tvSeckillMarketPrice;
        this.seckillMinuteText = tvSeckillTimeMinute;
        this.seckillPriceText = tvSeckillRetailPrice;
        this.seckillSecondText = tvSeckillTimeSecond;
        this.selectedSpecText = tvSelected;
        // rvExtraInfo2 becomes skuSpecList while rvExtraInfo below becomes spuSpecList.
        this.skuSpecList = rvExtraInfo2;
        this.skuThumbLayout = llPreview;
        // specCountText is the TextView held in ivMiniPreviewBrief.
        this.specCountText = ivMiniPreviewBrief;
        this.spuSpecList = rvExtraInfo;
    }
}
