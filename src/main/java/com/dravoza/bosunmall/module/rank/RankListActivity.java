/*
 * Shows a ranking page: a tab per rank category, an ad banner, and a paged list of goods for the
 * selected rank. loadPageData first fetches the rank list, banner ads and the initial goods. It
 * builds one tab per rank and preselects the one matching the "rank_quality_id" extra, or else the
 * first rank. Selecting a tab fetches page 1 of that rank's goods, and pulling to load more asks
 * the view model for the next page. Both paths write to the same goods LiveData, which showGoods
 * observes to refresh the list and the no-more-data state.
 */
package com.dravoza.bosunmall.module.rank;

import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import com.dravoza.foundation.util.DensityUtils;
import app.databinding.TimelineListBinding;
import app.databinding.TitleBinding;
import home.adapter.BaseBannerAdapter;
import app.goods.PromotionGoodsAdapter;
import app.util.TextFormatUtil;
import app.widget.recycler.decoration.ListItemDecoration;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.android.material.tabs.TabLayout;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.entity.RankData;
import com.dravoza.bosunmall.service.bean.s2c.RankListGoodsDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RankListPageDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class RankListActivity extends BaseActivity {

    public TimelineListBinding binding;
    public RankListViewModel viewModel;
    public PromotionGoodsAdapter adapter;
    /**
     * Tabs are added in this list's order, so a tab's position is also its index here.
     */
    public List<RankData> rankList;
    /**
     * Set from the intent, or left at -1 until loadPageData replaces it with the first rank's id.
     */
    public int rankQualityId;

    @Override
    public void initialize(Bundle savedInstanceState) {

        adapter = new PromotionGoodsAdapter(this);
        binding = bindContentView(R.layout.activity_rank_list);
        binding.goodsList.setAdapter(adapter);
        binding.goodsList.addItemDecoration(new ListItemDecoration(0, DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 10.0F)));

        viewModel = new ViewModelProvider(this).get(RankListViewModel.class);
        viewModel.addTo(binding);

        // Both the view model's paging and this activity's own requests write to this LiveData, so
        // every goods update ends up in showGoods.
        viewModel.getGoodsData().observe(this, goods -> showGoods(goods));
        viewModel.getAllLoad().observe(this, isAllLoad -> updateLoadMoreState(isAllLoad));

        binding.timelineTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the rank's quality id, set when the tab was created in loadPageData.
                int qualityId = (int) tab.getTag();
                loadGoodsByQuality(qualityId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        binding.banner.setAdapter(new BaseBannerAdapter<AdData.AdContent>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, AdData.AdContent data, int position, int size) {
                Glide.with(RankListActivity.this)
                        .load(data.getMediaContent())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(30)))
                        .into(holder.imageView);
            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMarginStart(DensityUtils.dp2px(RankListActivity.this, 10.0F));
                layoutParams.setMarginEnd(DensityUtils.dp2px(RankListActivity.this, 10.0F));
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerImageHolder(imageView);
            }
        });
        // The cast picks the typed OnBannerListener so the lambda receives AdData.AdContent items.
        binding.banner.setOnBannerListener((OnBannerListener<AdData.AdContent>) (data, position) -> onAdClick(data, position));
        binding.banner.addBannerLifecycleObserver(this);

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        rankQualityId = getIntent().getIntExtra("rank_quality_id", -1);
        loadPageData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        int position = binding.timelineTabs.getSelectedTabPosition();
        // Until loadPageData has filled rankList and a tab is selected, there is nothing to page,
        // so the load-more spinner is simply stopped.
        if (rankList == null || position == -1) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Relies on tab positions matching rankList indices to find the selected rank's id.
        viewModel.loadMoreData(rankList.get(position).getRankQualityId());
    }

    public final void loadPageData() {
        AppGlobals.getApplication()
                .getNetCenter()
                .getRankListPageData(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<RankListPageDataResponse>() {

                    @Override
                    public void onSuccess(RankListPageDataResponse result) {
                        RankListPageDataResponse.RankListPageData pageData = result.getData();
                        rankList = pageData.getRsList();
                        for (int i = 0; i < rankList.size(); i++) {
                            RankData rank = rankList.get(i);

                            if (rankQualityId == -1) {
                                // When no id came from the intent, the first rank becomes the one
                                // to preselect.
                                rankQualityId = rank.getRankQualityId();
                            }

                            TitleBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.timelineTabs.getContext()), R.layout.item_tab_rank_list, binding.timelineTabs, false);
                            itemBinding.titleView.setText(rank.getLabel());
                            TabLayout.Tab tab = binding.timelineTabs.newTab();
                            tab.setTag(rank.getRankQualityId());
                            tab.setCustomView(itemBinding.getRoot());
                            // Adding a tab with setSelected true selects it, which fires the tab
                            // listener and loads page 1 of that rank's goods.
                            binding.timelineTabs.addTab(tab, rank.getRankQualityId() == rankQualityId);
                        }

                        showBanners(pageData.getAdData().getAdContentList());

                        // Shows the goods that came with the page data right away, through the
                        // same LiveData the tab request later updates.
                        viewModel.getGoodsData().setValue(pageData.getGoodsList());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * Replaces the banner items on the adapter built in initialize and refreshes it before
     * attaching the dot indicator.
     */
    public final void showBanners(List<AdData.AdContent> adContentList) {
        binding.banner.getAdapter().setDatas(adContentList);
        binding.banner.getAdapter().notifyDataSetChanged();
        binding.banner.setIndicator(new CircleIndicator(this));
    }

    public final void showGoods(List<Goods> goods) {
        // Stops any running load-more spinner first, so it also stops when the result is empty.
        binding.refreshLayout.finishLoadMore();

        if (goods == null || goods.isEmpty()) {
            binding.goodsList.setVisibility(View.GONE);
            binding.tipsText.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.goodsList.setVisibility(View.VISIBLE);
            binding.tipsText.setVisibility(View.GONE);
        }

        int size = goods.size();

        // The total size decides whether more pages may exist, with MAX_GOODS_NUMBER as the page
        // size of 2. A size of 1 or 3 cannot be a whole number of full pages, so loading stops. A
        // size of 4 could be, so loading stays enabled.
        if (size < RankListViewModel.MAX_GOODS_NUMBER) {
            binding.refreshLayout.setNoMoreData(true);
        }

        if (size >= RankListViewModel.MAX_GOODS_NUMBER) {
            if (size % RankListViewModel.MAX_GOODS_NUMBER != 0) {
                binding.refreshLayout.setNoMoreData(true);
            } else {
                binding.refreshLayout.setNoMoreData(false);
            }
        }

        adapter.setDataList(goods);
    }

    /**
     * Fed by the view model's allLoad flag, which turns true when a page comes back short or
     * empty.
     */
    private void updateLoadMoreState(Boolean isAllLoad) {
        binding.refreshLayout.setNoMoreData(isAllLoad);
    }

    private void onAdClick(AdData.AdContent content, int position) {

        String link = content.getLink();

        // The three link forms are checked in order. A link starting with "#" has every "#"
        // removed and opens in an external browser through a chooser. An all-digit link is a goods
        // sku id. Anything containing "http" opens in the in-app browser. Any other link does
        // nothing.
        if (link.indexOf("#") == 0) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link.replace("#", "")));
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else if (TextFormatUtil.isNumeric(link)) {
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("sku_id", Long.valueOf(link));
            startActivity(intent);
        } else if (link.contains("http")) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("address", link);
            intent.putExtra("show_exit_dialog", true);
            startActivity(intent);
        }
    }

    public final void loadGoodsByQuality(Integer rankQualityId) {
        AppGlobals.getApplication()
                .getNetCenter()
                .getRankListGoodsData(rankQualityId, RankListViewModel.MAX_GOODS_NUMBER, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<RankListGoodsDataResponse>() {

                    @Override
                    public void onSuccess(RankListGoodsDataResponse result) {
                        viewModel.getGoodsData().setValue(result.getData());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showMessage(msg);
                    }
                });
    }
}
