/*
 * Holds the views of the user-center screen for a mapping subclass: an action bar, a header with
 * an icon, six tab rows, five section groups, a footer, containers, a scroll view, two recycler
 * lists, a refresh layout, a banner, four icons, and text views for the title, subtitle, primary,
 * secondary, info and label slots. Two MineViewModel fields give subclasses a place for the model.
 * The constructor forwards the component, root and field count to ViewDataBinding and then stores
 * each view as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mine.viewmodel.MineViewModel;
import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarCommon actionBar;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clSectionFive;
    @NonNull
    public final ConstraintLayout clSectionFour;
    @NonNull
    public final ConstraintLayout clSectionOne;
    @NonNull
    public final ConstraintLayout clSectionThree;
    @NonNull
    public final ConstraintLayout clSectionTwo;
    /**
     * The scroll view, refresh layout and the two containers are kept as separate fields, so a
     * subclass can reach each wrapper directly.
     */
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final ImageView ivIcon3;
    @NonNull
    public final ImageView ivIcon4;
    @NonNull
    public final ImageView ivHeaderIcon;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final LinearLayout llTabFive;
    @NonNull
    public final LinearLayout llTabFour;
    @NonNull
    public final LinearLayout llTabOne;
    @NonNull
    public final LinearLayout llTabSix;
    @NonNull
    public final LinearLayout llTabThree;
    @NonNull
    public final LinearLayout llTabTwo;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView rvSecondList;
    @NonNull
    public final RelativeLayout rlContainer;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    /**
     * tvInfo1 to tvInfo10 and tvLabel1 to tvLabel8 are numbered slots. Their meaning depends on
     * the layout and on the code that fills them.
     */
    @NonNull
    public final TextView tvInfo1;
    @NonNull
    public final TextView tvInfo2;
    @NonNull
    public final TextView tvInfo3;
    @NonNull
    public final TextView tvInfo4;
    @NonNull
    public final TextView tvInfo5;
    @NonNull
    public final TextView tvInfo6;
    @NonNull
    public final TextView tvInfo7;
    @NonNull
    public final TextView tvInfo8;
    @NonNull
    public final TextView tvInfo9;
    @NonNull
    public final TextView tvInfo10;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvLabel4;
    @NonNull
    public final TextView tvLabel5;
    @NonNull
    public final TextView tvLabel6;
    @NonNull
    public final TextView tvLabel7;
    @NonNull
    public final TextView tvLabel8;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
	/**
	 * These are two independent references of the same type. Nothing here links them, so a
	 * subclass that fills one does not fill the other.
	 */
	public MineViewModel mHomeEventHandler;
    public MineViewModel mViewModel;

    /**
     * The parameter order follows the screen's layout and not the field declarations. Tabs,
     * sections, footer and containers come first, then the lists, the text slots, and the icons
     * mixed with the labels (ivIcon1 before tvLabel1 to tvLabel4, ivIcon2 before tvLabel5, and so
     * on). Many parameters share a type, so a subclass must match this order exactly or views will
     * be silently swapped.
     */
    public AbstractUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionBarCommon actionBar
        , ConstraintLayout clHeader
        , ImageView ivHeaderIcon
        , LinearLayout llTabOne
        , LinearLayout llTabTwo
        , LinearLayout llTabThree
        , LinearLayout llTabFour
        , LinearLayout llTabFive
        , LinearLayout llTabSix
        , ConstraintLayout clSectionOne
        , ConstraintLayout clSectionTwo
        , ConstraintLayout clSectionThree
        , ConstraintLayout clSectionFour
        , ConstraintLayout clSectionFive
        , LinearLayout llFooter
        , LinearLayout llContainer
        , NestedScrollView nsvContent
        , RelativeLayout rlContainer
        , RecyclerView rvList
        , RecyclerView rvSecondList
        , SmartRefreshLayout srlRefresh
        , TextView tvTitle
        , ImageView ivBanner
        , TextView tvSubtitle
        , TextView tvPrimary
        , TextView tvSecondary
        , TextView tvInfo1
        , TextView tvInfo2
        , TextView tvInfo3
        , TextView tvInfo4
        , TextView tvInfo5
        , TextView tvInfo6
        , TextView tvInfo7
        , TextView tvInfo8
        , TextView tvInfo9
        , TextView tvInfo10
        , ImageView ivIcon1
        , TextView tvLabel1
        , TextView tvLabel2
        , TextView tvLabel3
        , TextView tvLabel4
        , ImageView ivIcon2
        , TextView tvLabel5
        , ImageView ivIcon3
        , TextView tvLabel6
        , ImageView ivIcon4
        , TextView tvLabel7
        , TextView tvLabel8
    ) {
        // Each assignment copies the parameter of the same name, so a reordered call reaches the
        // wrong field without any compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.clHeader = clHeader;
        this.ivHeaderIcon = ivHeaderIcon;
        this.llTabOne = llTabOne;
        this.llTabTwo = llTabTwo;
        this.llTabThree = llTabThree;
        this.llTabFour = llTabFour;
        this.llTabFive = llTabFive;
        this.llTabSix = llTabSix;
        this.clSectionOne = clSectionOne;
        this.clSectionTwo = clSectionTwo;
        this.clSectionThree = clSectionThree;
        this.clSectionFour = clSectionFour;
        this.clSectionFive = clSectionFive;
        this.llFooter = llFooter;
        this.llContainer = llContainer;
        this.nsvContent = nsvContent;
        this.rlContainer = rlContainer;
        this.rvList = rvList;
        this.rvSecondList = rvSecondList;
        this.srlRefresh = srlRefresh;
        this.tvTitle = tvTitle;
        this.ivBanner = ivBanner;
        this.tvSubtitle = tvSubtitle;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
        this.tvInfo3 = tvInfo3;
        this.tvInfo4 = tvInfo4;
        this.tvInfo5 = tvInfo5;
        this.tvInfo6 = tvInfo6;
        this.tvInfo7 = tvInfo7;
        this.tvInfo8 = tvInfo8;
        this.tvInfo9 = tvInfo9;
        this.tvInfo10 = tvInfo10;
        this.ivIcon1 = ivIcon1;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.ivIcon2 = ivIcon2;
        this.tvLabel5 = tvLabel5;
        this.ivIcon3 = ivIcon3;
        this.tvLabel6 = tvLabel6;
        this.ivIcon4 = ivIcon4;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
    }
}
