package com.dravoza.bosunmall.module.rank;

import a.r.v;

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
import app.mall.foundation.util.DensityUtils;
import app.databinding.TimelineListBinding;
import app.databinding.TitleBinding;
import home.adapter.BaseBannerAdapter;
import app.goods.PromotionGoodsAdapter;
import app.util.TextFormatUtil;
import app.widget.recycler.decoration.ListItemDecoration;

import b.d.a.n.r.d.i_2;
import b.d.a.n.r.d.z;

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
    public List<RankData> rankList;
    public int rankQualityId;

    @Override
    public void initialize(Bundle savedInstanceState) {

        adapter = new PromotionGoodsAdapter(this);
        binding = (TimelineListBinding) bindContentView(R.layout.activity_rank_list);
        binding.goodsList.setAdapter(adapter);
        binding.goodsList.addItemDecoration(new ListItemDecoration(0, DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 10.0F)));

        viewModel = new v(this).a(RankListViewModel.class);
        viewModel.addTo(binding);

        viewModel.getGoodsData().h(this, goods -> showGoods(goods));
        viewModel.getAllLoad().h(this, isAllLoad -> updateLoadMoreState(isAllLoad));

        binding.timelineTabs.d(new TabLayout.d_2() {
            @Override
            public void onTabSelected(TabLayout.g_2 tab) {
                int qualityId = (int) tab.i();
                loadGoodsByQuality(qualityId);
            }

            @Override
            public void onTabUnselected(TabLayout.g_2 tab) {

            }

            @Override
            public void onTabReselected(TabLayout.g_2 tab) {

            }
        });


        binding.banner.setAdapter(new BaseBannerAdapter<AdData.AdContent>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, AdData.AdContent data, int position, int size) {
                b.d.a.b_2.w(RankListActivity.this)
                        .t(data.getMediaContent())
                        .a(new b.d.a.r.f_2()
                                .l0(new i_2(), new z(30)))
                        .z0(holder.imageView);
            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                layoutParams.setMarginStart(DensityUtils.dp2px(RankListActivity.this, 10.0F));
                layoutParams.setMarginEnd(DensityUtils.dp2px(RankListActivity.this, 10.0F));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerImageHolder(imageView);
            }
        });
        binding.banner.setOnBannerListener((OnBannerListener<AdData.AdContent>) (data, position) -> onAdClick(data, position));
        binding.banner.addBannerLifecycleObserver(this);

        binding.refreshLayout.I(refreshLayout -> onLoadMore(refreshLayout));

        rankQualityId = getIntent().getIntExtra("rank_quality_id", -1);
        loadPageData();
    }

    private void onLoadMore(b.o.a.b.d.a.f_2 refreshLayout) {
        binding.timelineTabs.y();
        viewModel.loadMoreData(null);
    }

    public final void loadPageData() {
        AppGlobals.getApplication()
                .getNetCenter()
                .getRankListPageData(null)
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .l(bindUntilEvent(b.q.a.e.a_2.DESTROY))
                .f(new NetResponseObserver<RankListPageDataResponse>() {

                    @Override
                    public void onSuccess(RankListPageDataResponse result) {
                        RankListPageDataResponse.RankListPageData pageData = result.getData();
                        rankList = pageData.getRsList();
                        for (int i = 0; i < rankList.size(); i++) {
                            RankData rank = rankList.get(i);

                            if (rankQualityId == -1) {
                                rankQualityId = rank.getRankQualityId();
                            }

                            TitleBinding itemBinding = a.l.f_2.d(LayoutInflater.from(binding.timelineTabs.getContext()), R.layout.item_tab_rank_list, binding.timelineTabs, false);
                            itemBinding.titleView.setText(rank.getLabel());
                            TabLayout.g_2 tab = binding.timelineTabs.F();
                            tab.s(rank.getRankQualityId());
                            tab.p(itemBinding.S());
                            binding.timelineTabs.g(tab, rank.getRankQualityId() == rankQualityId);
                        }

                        showBanners(pageData.getAdData().getAdContentList());

                        viewModel.getGoodsData().o(pageData.getGoodsList());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showMessage(msg);
                    }
                });
    }

    public final void showBanners(List<AdData.AdContent> adContentList) {
        binding.banner.getAdapter().setDatas(adContentList);
        binding.banner.getAdapter().notifyDataSetChanged();
        binding.banner.setIndicator(new CircleIndicator(this));
    }

    public final void showGoods(List<Goods> goods) {
        binding.refreshLayout.r();

        if (goods == null || goods.isEmpty()) {
            binding.goodsList.setVisibility(View.GONE);
            binding.tipsText.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.goodsList.setVisibility(View.VISIBLE);
            binding.tipsText.setVisibility(View.GONE);
        }

        int size = goods.size();

        if (size < RankListViewModel.MAX_GOODS_NUMBER) {
            binding.refreshLayout.a(true);
        }

        if (size >= RankListViewModel.MAX_GOODS_NUMBER) {
            if (size % RankListViewModel.MAX_GOODS_NUMBER != 0) {
                binding.refreshLayout.a(true);
            } else {
                binding.refreshLayout.a(false);
            }
        }

        adapter.setDataList(goods);
    }

    private void updateLoadMoreState(Boolean isAllLoad) {
        binding.refreshLayout.a(isAllLoad);
    }

    private void onAdClick(AdData.AdContent content, int position) {

        String link = content.getLink();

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
                .getRankListGoodsData(rankQualityId)
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .l(bindUntilEvent(b.q.a.e.a_2.DESTROY))
                .f(new NetResponseObserver<RankListGoodsDataResponse>() {

                    @Override
                    public void onSuccess(RankListGoodsDataResponse result) {
                        viewModel.getGoodsData().o(result.getData());
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showMessage(msg);
                    }
                });
    }
}
