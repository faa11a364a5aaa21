/*
 * Declares the cart screen's binding: fixed references to its action bars, panels, lists, refresh
 * container, select-all box and text views, plus the CartViewModel they display. A subclass looks
 * the views up and passes them to the constructor. It must also implement setViewModel, which
 * stores the model and schedules the views to be refreshed from it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

import shop.cart.CartViewModel;

public abstract class CartFragmentBinding extends ViewDataBinding {
  public final ActionBarCommon actionBarEx;

  public final ActionBarCommon actionBarEx2;

  public final ConstraintLayout bottomBarLayout;

  public final ConstraintLayout cartRootLayout;

  public final ConstraintLayout cartToolsLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout guessLikeLayout;

  public final TextView guessLikeTitle;

  public final RecyclerView guessLikeList;

  public final TextView priceText;

  public final TextView amountTitle;

  public final TextView nameText;

  public final TextView deleteButton;

  public final TextView favoriteButton;

  public final SmartRefreshLayout refreshLayout;

  public final CheckedTextView selectAllBox;

  public final NestedScrollView scrollRoot;

  public final SwipeRecyclerView swipeContainer;

  public final TextView statusText;

  /**
   * The model the bound views read from; it is null until setViewModel runs, and the reads in the
   * subclass skip it while it is null.
   */
  public CartViewModel mViewModel;

  /**
   * Callers must pass the 19 views in this exact parameter order; several have the same type, so a
   * swapped argument still compiles but binds the wrong view.
   */
  public CartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBarEx, ActionBarCommon actionBarEx2, ConstraintLayout cartToolsLayout,
      ConstraintLayout contentLayout, ConstraintLayout guessLikeLayout,
      ConstraintLayout bottomBarLayout, ConstraintLayout cartRootLayout,
      SwipeRecyclerView swipeContainer, CheckedTextView selectAllBox, TextView guessLikeTitle,
      TextView statusText, NestedScrollView scrollRoot, RecyclerView guessLikeList,
      SmartRefreshLayout refreshLayout, TextView priceText, TextView amountTitle, TextView nameText,
      TextView deleteButton, TextView favoriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarEx = actionBarEx;
    this.actionBarEx2 = actionBarEx2;
    this.cartToolsLayout = cartToolsLayout;
    this.contentLayout = contentLayout;
    this.guessLikeLayout = guessLikeLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.cartRootLayout = cartRootLayout;
    this.swipeContainer = swipeContainer;
    this.selectAllBox = selectAllBox;
    this.guessLikeTitle = guessLikeTitle;
    this.statusText = statusText;
    this.scrollRoot = scrollRoot;
    this.guessLikeList = guessLikeList;
    this.refreshLayout = refreshLayout;
    this.priceText = priceText;
    this.amountTitle = amountTitle;
    this.nameText = nameText;
    this.deleteButton = deleteButton;
    this.favoriteButton = favoriteButton;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the new values
   * appear on a later pass and not during this call.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
