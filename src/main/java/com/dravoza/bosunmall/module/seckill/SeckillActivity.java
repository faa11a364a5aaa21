/*
 * Shows the flash-sale page: a banner of ads, one tab per time slot, and a paged list of goods for
 * the selected slot. loadSeckillPage runs once on init and fills the tabs, banner and first page
 * from one request. It also stores timelineList, which loadGoods needs to map the selected tab to
 * a time range. After that, picking a tab loads page 1 of that slot, and pulling up loads the next
 * page, computed from the number of goods already shown. showGoods updates the list, the empty tip
 * and the no-more-data flag for every load.
 */
package com.dravoza.bosunmall.module.seckill;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import com.dravoza.foundation.util.DensityUtils;
import app.databinding.AbstractTabItemBinding;
import app.databinding.SeckillBaseBinding;
import home.adapter.BaseBannerAdapter;
import app.ui.promotion.PromotionGoodsAdapter;
import app.util.TextFormatUtil;

import com.google.android.material.tabs.TabLayout;
import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.dravoza.bosunmall.service.bean.s2c.PromotionDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.PromotionPageDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import app.common.Router;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 秒杀页面
 */
public class SeckillActivity extends BaseActivity {

    //秒杀页面单页商品数量
    public static final int MAX_SECKILL_GOODS_NUMBER = 2;

    public SeckillBaseBinding binding;

    //秒杀商品的数据列表适配器
    public PromotionGoodsAdapter goodsAdapter;

    //秒杀时间轴列表
    public List<PromotionPageDataResponse.PromotionPageData.TimelineData> timelineList;

    @Override
    public void onInit(Bundle savedInstanceState) {
        goodsAdapter = new PromotionGoodsAdapter(this);

        binding = bindContentView(R.layout.activity_seckill);
        binding.rvGoods.setAdapter(goodsAdapter);
        binding.rvGoods.addItemDecoration(new DefaultItemDecoration(
                0,
                DensityUtils.dp2px(this, 10.0F),
                DensityUtils.dp2px(this, 10.0F)
        ));

        //轮播图相关设置
        binding.banner.setAdapter(new BaseBannerAdapter<AdData.AdContent>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, AdData.AdContent data, int position, int size) {
                // The image is centre-cropped first and then given rounded corners of 30 pixels,
                // so the corners are cut from the cropped image.
                Glide.with(SeckillActivity.this)
                        .load(data.getMediaContent())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(30))
                        )
                        .into(holder.imageView);
            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                // 10dp margins at the start and end leave a gap beside each banner image.
                params.setMarginStart(DensityUtils.dp2px(SeckillActivity.this, 10.0F));
                params.setMarginEnd(DensityUtils.dp2px(SeckillActivity.this, 10.0F));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerImageHolder(imageView);
            }
        });
        binding.banner.setOnBannerListener(
                (OnBannerListener<AdData.AdContent>) (data, position) -> onBannerClick(data, position));
        // Ties the banner to the activity's lifecycle events.
        binding.banner.addBannerLifecycleObserver(this);

        //加载下一页：页码由已显示的商品数计算
        binding.refreshLayout.setOnLoadMoreListener(
                refreshLayout -> loadGoods(goodsAdapter.getItemCount() / MAX_SECKILL_GOODS_NUMBER + 1)
        );

        // The only request made at init; tabs, banner and goods are all filled from its response.
        loadSeckillPage();
    }

    /**
     * 加载秒杀页面：时间轴、轮播图与第一批商品
     */
    public final void loadSeckillPage() {
        AppGlobals.getApplication()
                .getNetCenter()
                .getSeckillPageData(MAX_SECKILL_GOODS_NUMBER, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<PromotionPageDataResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // On failure no tabs are built, so timelineList stays null and any later
                        // load-more just ends at once in loadGoods.
                        showError(errMsg);
                    }

                    @Override
                    public void onSuccess(PromotionPageDataResponse resp) {
                        PromotionPageDataResponse.PromotionPageData pageData = resp.getData();
                        // Existing tabs are cleared before the rebuild so a repeated load does not
                        // duplicate them.
                        binding.tabLayout.removeAllTabs();
                        timelineList = pageData.getTimelineData();

                        for (int position = 0; position < timelineList.size(); position ++) {
                            PromotionPageDataResponse.PromotionPageData.TimelineData timeline = timelineList.get(position);
                            AbstractTabItemBinding tabBinding = DataBindingUtil.inflate(
                                    LayoutInflater.from(binding.tabLayout.getContext()),
                                    R.layout.item_tab_seckill,
                                    binding.tabLayout,
                                    false
                            );
                            //tab_time 显示场次名称，tab_status 显示场次状态
                            tabBinding.secondaryText.setText(timeline.getLabel());
                            tabBinding.primaryText.setText(timeline.getTag());

                            TabLayout.Tab tab = binding.tabLayout.newTab();
                            tab.setCustomView(tabBinding.getRoot());
                            // Only the first tab is selected while adding. The listener is not
                            // attached yet, so this selection does not call loadGoods and the
                            // goods from this response stay.
                            binding.tabLayout.addTab(tab, position == 0);
                        }
                        //此后选中时间轴时加载该时段的第一页商品
                        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Switching slots always restarts at page 1, which replaces the
                                // list.
                                loadGoods(1);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                        // The banner adapter was created with null data and gets its list here;
                        // the indicator is set after the data arrives.
                        binding.banner.getAdapter().setDatas(pageData.getAdData().getAdContentList());
                        binding.banner.getAdapter().notifyDataSetChanged();
                        binding.banner.setIndicator(new CircleIndicator(SeckillActivity.this));

                        List<GoodsOfPromotion> goods = pageData.getGoodsList();
                        // The count passed is the whole first batch, so a first batch shorter than
                        // 2 turns off load-more right away.
                        showGoods(goods, goods == null ? 0 : goods.size());
                    }
                });
    }

    /**
     * 加载当前时间轴的第page页商品：第一页替换列表，之后的页追加到列表末尾
     */
    public final void loadGoods(int page) {
        // From load-more, page = itemCount / 2 + 1. With 4 goods shown that is page 3, and with 3
        // shown it is page 2. Without a loaded timeline or a selected tab there is nothing to
        // query, so load-more is ended at once.
        if (timelineList == null || binding.tabLayout.getSelectedTabPosition() == -1) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        PromotionPageDataResponse.PromotionPageData.TimelineData currentTimeline =
                timelineList.get(binding.tabLayout.getSelectedTabPosition());

        AppGlobals.getApplication()
                .getNetCenter()
                .getSeckillData(
                        currentTimeline.getStartTime(), currentTimeline.getEndTime(),
                        MAX_SECKILL_GOODS_NUMBER, page
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<PromotionDataResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        binding.refreshLayout.finishLoadMore();
                        showError(errMsg);
                    }

                    @Override
                    public void onSuccess(PromotionDataResponse resp) {
                        List<GoodsOfPromotion> goods = resp.getData();
                        // Counted before the older items are merged, so the no-more-data check in
                        // showGoods sees only this page.
                        int newGoodsCount = goods.size();
                        if (page > 1) {
                            // Earlier goods are inserted at the front of the response list, so the
                            // adapter receives the old items followed by the new page. Page 1
                            // skips this and replaces the list.
                            goods.addAll(0, goodsAdapter.getDataList());
                        }
                        showGoods(goods, newGoodsCount);
                    }
                });
    }

    /**
     * 显示秒杀商品；新取到的商品数少于单页数量时，说明已全部加载
     */
    public final void showGoods(List<GoodsOfPromotion> goods, int newGoodsCount) {
        // Called for both first loads and appended pages, so it always ends any load-more in
        // progress.
        binding.refreshLayout.finishLoadMore();
        if (goods == null || goods.isEmpty()) {
            binding.rvGoods.setVisibility(View.GONE);
            binding.tipsText.setVisibility(View.VISIBLE);
        } else {
            binding.rvGoods.setVisibility(View.VISIBLE);
            binding.tipsText.setVisibility(View.GONE);
        }
        // For example, a page with 1 new item (fewer than 2) disables further load-more. A page
        // with 2 keeps it on, even if the next page turns out empty.
        binding.refreshLayout.setNoMoreData(newGoodsCount < MAX_SECKILL_GOODS_NUMBER);
        goodsAdapter.setDataList(goods);
    }

    /**
     * 点击轮播图后跳转到另一个页面
     */
    private void onBannerClick(AdData.AdContent content, int position) {
        // link must not be null, since indexOf and contains are called on it.
        String link = content.getLink();
        //3 外部浏览器，1 商品详情，2 App内置WebView
        int linkType = link.indexOf("#") == 0 ? 3 : TextFormatUtil.isNumeric(link) ? 1 : link.contains("http") ? 2 : 0;
        // The checks run in order: a leading "#" wins, then a link that TextFormatUtil.isNumeric
        // accepts, then any link containing "http". For example, "#promo" gives 3 even if it also
        // contains "http". A link matching none gives 0, and the click does nothing.
        if (linkType != 0) {
            Router.open(this, linkType, link);
        }
    }
}
