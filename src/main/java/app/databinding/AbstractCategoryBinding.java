/*
 * Stores final references to an action bar, two RecyclerViews and three TextViews. A subclass
 * constructor hands them in once, after ViewDataBinding's own constructor has run, and no field is
 * replaced later.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class AbstractCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ActionBarCommon actionBarEx;

  @NonNull
  public final RecyclerView primaryCategories;

  @NonNull
  public final RecyclerView secondCategories;

  @NonNull
  public final TextView tvNoDataTips1;

  @NonNull
  public final TextView tvNoDataTips2;

  @NonNull
  public final TextView tvSearchView;

  public final TextView noDataTipsSecond;
  public final TextView searchText;

  public AbstractCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon actionBarEx, RecyclerView primaryCategories, RecyclerView secondCategories,
      TextView tvNoDataTips1, TextView tvNoDataTips2, TextView tvSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarEx = actionBarEx;
    this.primaryCategories = primaryCategories;
    this.secondCategories = secondCategories;
    this.tvNoDataTips1 = tvNoDataTips1;
    this.tvNoDataTips2 = tvNoDataTips2;
    this.tvSearchView = tvSearchView;
    this.noDataTipsSecond = tvNoDataTips2;
    this.searchText = tvSearchView;
  }
}
