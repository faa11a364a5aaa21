/*
 * Shows paged goods results for a keyword or a link taken from the launching intent, with
 * pull-to-refresh and load-more. The page field is shared state: refresh and keyword or link
 * changes reset it to 1, load-more advances it, and showGoodsList and showLoadError read it to
 * decide how to finish the refresh layout. Fetched pages accumulate in SearchResultViewModel,
 * which delivers them here as one growing list. Each request asks for 20 items.
 */
package com.dravoza.bosunmall.module.search;

import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.base.AppGlobals;
import com.dravoza.foundation.util.DensityUtils;
import app.databinding.SearchResultBaseBinding;
import app.ui.search.CommonGoodsAdapter;
import app.widget.recycler.decoration.GridItemDecoration;

import com.dravoza.bosunmall.module.account.LoginBySmsActivity;
import com.dravoza.bosunmall.module.home.cart.CartActivity;
import com.dravoza.bosunmall.module.search.model.SearchResultViewModel;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import java.util.List;

public class SearchResultActivity extends BaseActivity {

    public SearchResultBaseBinding binding;
    public SearchResultViewModel viewModel;
    public CommonGoodsAdapter goodsAdapter;

    /**
     * Current page, counted from 1; every fetch pairs it with a size of 20.
     */
    public int page = 1;

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setNoMoreData(false);

        // A keyword takes precedence; the link is used only when no keyword is set.
        if (viewModel.getKeyword().getValue() != null) {
            viewModel.fetchGoodsData(viewModel.getKeyword().getValue(), 20, page);
        } else {
            viewModel.fetchGoodsDataByLink(viewModel.getLink().getValue(), 20, page);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the fetch; showLoadError steps it back if that page fails.
        page++;

        if (viewModel.getKeyword().getValue() != null) {
            viewModel.fetchGoodsData(viewModel.getKeyword().getValue(), 20, page);
        } else {
            viewModel.fetchGoodsDataByLink(viewModel.getLink().getValue(), 20, page);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = bindContentView(R.layout.activity_search_result);
        viewModel = new ViewModelProvider(this).get(SearchResultViewModel.class);
        viewModel.addTo(binding);

        viewModel.getGoodsDataList().observe(this, (list) -> showGoodsList(list));
        viewModel.getLastNetworkErrorResult().observe(this, (error) -> showLoadError());
        viewModel.getKeyword().observe(this, (keyword) -> onKeywordChanged(keyword));
        viewModel.getLink().observe(this, (link) -> onLinkChanged(link));

        // Set after the observers are registered, so each non-null extra starts a page-1 fetch
        // through onKeywordChanged or onLinkChanged.
        viewModel.getKeyword().setValue(getIntent().getStringExtra("keyword"));
        viewModel.getLink().setValue(getIntent().getStringExtra("link"));

        goodsAdapter = new CommonGoodsAdapter(this);
        binding.mResultList.setAdapter(goodsAdapter);
        binding.mResultList.addItemDecoration(new GridItemDecoration(0, DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 10.0F)));

        binding.mActionBar.setOnRightButtonClickListener(this::onRightButtonClick);
        binding.mSearchView.setOnClickListener(this::onSearchViewClick);
        binding.mHistoryContainer.setOnClickListener(this::onSearchViewHistoryItemClick);

        binding.mRefreshLayout.setOnRefreshListener(this::onRefresh);
        binding.mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the keyword is replaced; setting it starts a fresh page-1 fetch through
        // onKeywordChanged.
        viewModel.getKeyword().setValue(intent.getStringExtra("keyword"));
    }

    public void onRightButtonClick(View v) {
        // Guests are sent to login instead of the cart.
        if (AppGlobals.isGuest()) {
            startActivity(this, LoginBySmsActivity.class);
        } else {
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
        }
    }

    public void onSearchViewClick(View v) {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Passes the current keyword so SearchActivity prefills its box.
        searchIntent.putExtra("keyword", viewModel.getKeyword().getValue());
        startActivity(searchIntent);
    }

    public void onSearchViewHistoryItemClick(View v) {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(searchIntent);
    }

    public final void showGoodsList(List<Goods> dataList) {
        // dataList is the whole accumulated list, not only the latest page.
        binding.mNoDataTips.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        goodsAdapter.setSingleItem(dataList);
        if (page == 1) {
            binding.mRefreshLayout.finishRefresh();
            // A first page shorter than 20 means there is nothing more to load.
            binding.mRefreshLayout.setNoMoreData(dataList.size() < 20);
        } else {
            binding.mRefreshLayout.finishLoadMore();
            // Compares the total against full pages, e.g. page 3 holding 52 items is under 60, so
            // the last page was short and load-more stops.
            if ((dataList.size() < page * 20)) {
                binding.mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    public final void showLoadError() {
        if (page == 1) {
            binding.mRefreshLayout.finishRefresh(false);
        } else {
            // Undoes the advance from onLoadMore so the next load-more retries the same page;
            // passing false marks the load as failed in the layout.
            page--;
            binding.mRefreshLayout.finishLoadMore(false);
        }
    }

    public final void onKeywordChanged(String keyword) {
        // A null value, such as an intent without the extra, starts no fetch.
        if (keyword == null) return;
        page = 1;
        viewModel.fetchGoodsData(keyword, 20, 1);
    }

    public final void onLinkChanged(String link) {
        if (link == null) return;
        page = 1;
        viewModel.fetchGoodsDataByLink(link, 20, 1);
    }
}
