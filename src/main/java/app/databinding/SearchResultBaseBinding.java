/*
 * Holds the views of a search result screen: an action bar, a filter bar, an icon for deleting
 * search history, a history container, a result list inside a refresh layout, and text views for
 * the keyword, empty-result tips and the search field. Four of these views are stored under two
 * names each. A view model field is left for other code to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchResultBaseBinding extends ViewDataBinding {
    public final per.goweii.actionbarex.common.ActionBarCommon mActionBar;
    public final android.widget.LinearLayout mFilterBar;
    public final android.widget.ImageView mIvSearchHistoryDelete;
    public final android.widget.TextView mKeyword;
    public final android.widget.TextView mNoDataTips;
    public final androidx.recyclerview.widget.RecyclerView mRvSearchResultContainer;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSrlSearchResult;
    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it.
     */
    public com.dravoza.bosunmall.module.search.model.SearchResultViewModel mViewModel;
    public final android.widget.TextView mTvKeyword;
    public final android.widget.TextView mTvSearchView;
    public final android.widget.LinearLayout mTvSearchHistoryContainer;

    public final android.widget.LinearLayout mHistoryContainer;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView mResultList;
    public final android.widget.TextView mSearchView;

    public SearchResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , per.goweii.actionbarex.common.ActionBarCommon actionBar
        , LinearLayout filterBar
        , ImageView ivSearchHistoryDelete
        , LinearLayout tvSearchHistoryContainer
        , RecyclerView rvSearchResultContainer
        , SmartRefreshLayout srlSearchResult
        , TextView keyword
        , TextView noDataTips
        , TextView tvKeyword
        , TextView tvSearchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionBar = actionBar;
        this.mFilterBar = filterBar;
        this.mIvSearchHistoryDelete = ivSearchHistoryDelete;
        this.mKeyword = keyword;
        this.mNoDataTips = noDataTips;
        this.mRvSearchResultContainer = rvSearchResultContainer;
        this.mSrlSearchResult = srlSearchResult;
        this.mTvKeyword = tvKeyword;
        this.mTvSearchView = tvSearchView;
        this.mTvSearchHistoryContainer = tvSearchHistoryContainer;
        // The aliases share the same objects: mHistoryContainer is tvSearchHistoryContainer,
        // mRefreshLayout is srlSearchResult, mResultList is rvSearchResultContainer and
        // mSearchView is tvSearchView. mKeyword and mTvKeyword are set from different parameters.
        this.mHistoryContainer = tvSearchHistoryContainer;
        this.mRefreshLayout = srlSearchResult;
        this.mResultList = rvSearchResultContainer;
        this.mSearchView = tvSearchView;
    }
}
