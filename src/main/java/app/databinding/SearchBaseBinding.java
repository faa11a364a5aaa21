/*
 * Holds the views of a search screen as final fields: an action bar, the search input, history and
 * discovery sections each with a title and RecyclerView grid, and a history clear icon. It also
 * has a view-model field. Three fields are second names for views already stored, so the clear
 * icon and the two grids can be reached under either name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.module.search.model.SearchViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class SearchBaseBinding extends ViewDataBinding
{
  public final ActionBarCommon actionBar;

  public final ConstraintLayout discoverLayout;

  public final ConstraintLayout historyLayout;

  public final EditText searchEdit;

  public final TextView tvSearchDiscoverTitle;

  public final RecyclerView tvSearchDiscoveryGridView;

  public final ImageView tvSearchHistoryClearButton;

  public final RecyclerView tvSearchHistoryGridView;

  public final TextView tvSearchHistoryTitle;

  /**
   * The constructor does not set this field, so it starts null.
   */
  public SearchViewModel viewModel;

  /**
   * clearHistoryButton, discoveryGrid and historyGrid are set from the same parameters as
   * tvSearchHistoryClearButton, tvSearchDiscoveryGridView and tvSearchHistoryGridView.
   */
  public final ImageView clearHistoryButton;
  public final RecyclerView discoveryGrid;
  public final RecyclerView historyGrid;

  /**
   * Despite the tv prefix, both grid parameters are RecyclerViews and the clear button is an
   * ImageView. The types, not the names, decide what a caller has to pass.
   */
  public SearchBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,ActionBarCommon actionBar,ConstraintLayout discoverLayout,ConstraintLayout historyLayout,EditText searchEdit,TextView tvSearchDiscoverTitle,RecyclerView tvSearchDiscoveryGridView,ImageView tvSearchHistoryClearButton,RecyclerView tvSearchHistoryGridView,TextView tvSearchHistoryTitle)
  {
    super(_bindingComponent,_root,_localFieldCount);
    this.actionBar=actionBar;
    this.discoverLayout=discoverLayout;
    this.historyLayout=historyLayout;
    this.searchEdit=searchEdit;
    this.tvSearchDiscoverTitle=tvSearchDiscoverTitle;
    this.tvSearchDiscoveryGridView=tvSearchDiscoveryGridView;
    this.tvSearchHistoryClearButton=tvSearchHistoryClearButton;
    this.tvSearchHistoryGridView=tvSearchHistoryGridView;
    this.tvSearchHistoryTitle=tvSearchHistoryTitle;
    this.clearHistoryButton=tvSearchHistoryClearButton;
    this.discoveryGrid=tvSearchDiscoveryGridView;
    this.historyGrid=tvSearchHistoryGridView;
  }
}
