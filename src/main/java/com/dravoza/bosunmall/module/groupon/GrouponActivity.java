/*
 * Shows the group-buy page: a banner carousel, a row of time-range tabs and a paged goods list
 * with load-more. onInit wires the views and observers, then calls loadGrouponPage. That request
 * fetches the first page, builds one tab per timeline entry, fills the banner and writes the goods
 * into the view model's goodsData, which showGoods renders. Selecting a tab fetches page 1 for
 * that tab's start and end and replaces the list. Load-more asks the view model to append the next
 * page for the selected tab's range. timelineList and the tab order must stay aligned, because the
 * selected tab position indexes that list.
 */
package com.dravoza.bosunmall.module.groupon;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import com.dravoza.foundation.util.DensityUtils;
import app.databinding.GrouponBaseBinding;
import app.databinding.GrouponTabBinding;
import home.adapter.BaseBannerAdapter;
import shop.goods.promotion.PromotionGoodsAdapter;
import app.util.TextFormatUtil;

import com.google.android.material.tabs.TabLayout;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.dravoza.bosunmall.service.bean.s2c.PromotionPageDataResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 拼团页面
 */
public class GrouponActivity extends BaseActivity {

    //要链接Activity中的组件和ViewModel
    public GrouponBaseBinding binding;

    /**
     * The activity writes page-1 results straight into this view model's goodsData and leaves
     * every later page to loadMoreData.
     */
    public GrouponViewModel viewModel;

    //拼团商品的数据列表适配器
    public PromotionGoodsAdapter goodsAdapter;

    //拼团时间轴列表
    public List<PromotionPageDataResponse.PromotionPageData.TimelineData> timelineList;

    /**
     * The observers are registered before loadGrouponPage runs, so the first result reaches
     * showGoods and updateLoadMoreState.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        goodsAdapter = new PromotionGoodsAdapter(this);

        binding = bindContentView(R.layout.activity_groupon);
        binding.goodsList.setAdapter(goodsAdapter);
        // The spacing values are converted from 10dp to pixels for the current screen density.
        binding.goodsList.addItemDecoration(new DefaultItemDecoration(
                0,
                DensityUtils.dp2px(this, 10.0F),
                DensityUtils.dp2px(this, 10.0F)
        ));

        //获取ViewModel的实例
        //ViewModel的实例化方式比较固定，一定要采用ViewModelProvider()的方式来实例化，
        //并采用get方法来获取ViewModel实例
        viewModel = new ViewModelProvider(this).get(GrouponViewModel.class);

        //把ViewModel中所需要关联的页面都通过addTo添加到ViewModel中去
        viewModel.addTo(binding);

        //设置订阅
        viewModel.getGoodsData().observe(
                this,
                goods -> showGoods(goods)
        );

        // allLoad is set by loadMoreData and switches the footer's no-more-data state.
        viewModel.getAllLoad().observe(
                this,
                allLoad -> updateLoadMoreState(allLoad)
        );

        //设置时间轴点击事件
        binding.timelineTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The Tab's tag holds the GrouponTabBinding, and that binding's root view tag
                // holds the "start,end" string built in loadGrouponPage.
                String timeRangeStr = ((GrouponTabBinding) tab.getTag()).getRoot().getTag().toString();
                String[] timeSplit = timeRangeStr.split(",");
                // For example, a tag of "S,E" splits into ["S","E"] and requests page 1 of S to E.
                // Adding the first tab as selected also fires this listener, so a range request
                // for the first tab follows the initial page load.
                loadGoodsByTimeRange(timeSplit[0], timeSplit[1]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //轮播图相关设置
        binding.banner.setAdapter(new BaseBannerAdapter<AdData.AdContent>(null) {
            // The adapter starts with null data; showBanners fills it once the page response
            // arrives.
            @Override
            public void onBindView(BannerImageHolder holder, AdData.AdContent data, int position, int size) {
                // Each ad's media content is center-cropped, then given rounded corners with a
                // radius of 30 pixels.
                Glide.with(GrouponActivity.this)
                        .load(data.getMediaContent())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(30))
                        )
                        .into(holder.imageView);
            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                // Each banner page is an ImageView that fills its parent, with 10dp start and end
                // margins.
                ImageView imageView = new ImageView(parent.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                //设置轮播图的边距
                params.setMarginStart(DensityUtils.dp2px(GrouponActivity.this, 10.0F));
                params.setMarginEnd(DensityUtils.dp2px(GrouponActivity.this, 10.0F));

                //设置轮播图的布局
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                return new BannerImageHolder(imageView);
            }
        });
        // The cast gives the lambda its AdContent type, so onBannerClick receives typed data.
        binding.banner.setOnBannerListener(
                (OnBannerListener<AdData.AdContent>) (data, position) -> onBannerClick(data, position));
        binding.banner.addBannerLifecycleObserver(this);


        // Load-more requests the next page for the currently selected tab.
        binding.goodsRefresh.setOnLoadMoreListener(
                refreshLayout -> loadNextPage(refreshLayout)
        );

        // Tabs, banners and goods stay empty until this first request returns.
        loadGrouponPage();
    }

    /**
     * 加载拼团初始页面所需数据加载后产生相应的逻辑
     */
    public final void loadGrouponPage() {
        // Requests page 1 with MAX_GROUPON_GOODS_NUMBER items and no time range. bindUntilEvent
        // drops the result if the activity is destroyed first.
        AppGlobals.getApplication()
                .getNetCenter()
                .getGrouponPageData(
                        GrouponViewModel.MAX_GROUPON_GOODS_NUMBER, 1
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<PromotionPageDataResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // On failure the existing tabs, banner and list are left as they are.
                        showError(errMsg);
                    }

                    @Override
                    public void onSuccess(PromotionPageDataResponse resp) {
                        PromotionPageDataResponse.PromotionPageData pageData = resp.getData();

                        //当从服务器中收到响应时，先移除时间轴中的所有Tab，
                        //然后再往tabLayout中插入新的Tab
                        binding.timelineTab.removeAllTabs();

                        //记录时间轴数据
                        timelineList = pageData.getTimelineData();

                        // Tabs are added in list order, so tab position i maps to
                        // timelineList.get(i), which loadNextPage relies on.
                        for (int position = 0; position < timelineList.size(); position ++) {
                            PromotionPageDataResponse.PromotionPageData.TimelineData timeline = timelineList.get(position);

                            //构造一个时间轴Tab(每一个Tab的布局采用的是XML中预定义的布局，这里需要把Java对象与布局对象关联起来)
                            GrouponTabBinding tabBinding = DataBindingUtil.inflate(
                                    LayoutInflater.from(binding.timelineTab.getContext()),
                                    R.layout.item_tab_groupon,
                                    binding.timelineTab,
                                    false
                            );

                            //用tag记录该Tab对应的起止时间
                            tabBinding.getRoot().setTag(timeline.getStartTime() + "," + timeline.getEndTime());

                            //动态改变Tab的布局（标题与时间）
                            tabBinding.timeView.setText(timeline.getLabel());
                            tabBinding.statusView.setText(timeline.getTag());

                            //往tabLayout中插入新的Tab
                            TabLayout.Tab tab = binding.timelineTab.newTab();
                            // The binding is kept on the tab so onTabSelected can read the range
                            // string from its root view.
                            tab.setTag(tabBinding);
                            tab.setCustomView(tabBinding.getRoot());

                            //刚进入拼团页面时，默认选中第一个tab
                            binding.timelineTab.addTab(tab, position == 0);
                        }

                        //请求服务器(传递数据)后，如果正常返回了拼团数据，那么就会触发viewModel中LiveData中的订阅事件

                        //显示轮播图
                        showBanners(pageData.getAdData().getAdContentList());

                        //显示第一批商品列表，这里可以直接修改viewModel中的LiveData对象中的值
                        viewModel.getGoodsData().setValue(
                                pageData.getGoodsList()
                        );
                    }
                });
    }

    /**
     * Replaces the banner data, refreshes the adapter and sets a new CircleIndicator on every
     * call.
     */
    public final void showBanners(List<AdData.AdContent> adDataList) {
        binding.banner.getAdapter().setDatas(adDataList);
        binding.banner.getAdapter().notifyDataSetChanged();

        //设置轮播图指示器
        binding.banner.setIndicator(new CircleIndicator(this));
    }

    /**
     * 显示拼团商品的widget显示在界面上
     */
    public final void showGoods(List<GoodsOfPromotion> goods) {
        // Ends any pending load-more spinner first, because results from loadMoreData also arrive
        // through goodsData.
        binding.goodsRefresh.finishLoadMore();
        // A null or empty list hides the goods and shows tipsText instead.
        if (goods == null || goods.isEmpty()) {
            binding.goodsList.setVisibility(View.GONE);
            binding.tipsText.setVisibility(View.VISIBLE);
        } else {
            binding.goodsList.setVisibility(View.VISIBLE);
            binding.tipsText.setVisibility(View.GONE);

            //如果满足条件条件，自动把加载更多数据设置为禁用
            int goodsCount = goods.size();
            // The page size is 2, so a single item is less than one page and load-more is
            // disabled.
            if (goodsCount < GrouponViewModel.MAX_GROUPON_GOODS_NUMBER) {
                binding.goodsRefresh.setNoMoreData(true);
            }

            //当商品总数加载够2的倍整数后，把加载更多数据的按钮设置为可用
            if (goodsCount >= GrouponViewModel.MAX_GROUPON_GOODS_NUMBER) {
                // With a page size of 2, four items give 4 % 2 == 0 and load-more stays enabled,
                // while five give a remainder of 1 and mean the last page was short.
                if (goodsCount % GrouponViewModel.MAX_GROUPON_GOODS_NUMBER != 0) {
                    binding.goodsRefresh.setNoMoreData(true);
                } else {
                    binding.goodsRefresh.setNoMoreData(false);
                }
            }

            //显示商品列表
            goodsAdapter.setDataList(goods);
        }
    }

    /**
     * 点击下一页时跟新拼团列表
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        //根据当前选择的时间轴的位置找到相应的时间轴记录,并把日程起止时间传递给viewModel的请求方法
        int currentTimelinePos = binding.timelineTab.getSelectedTabPosition();
        // If no timeline has loaded or no tab is selected, the footer spinner is stopped and no
        // request is made.
        if (timelineList == null || currentTimelinePos == -1) {
            refreshLayout.finishLoadMore();
            return;
        }
        // This lookup depends on the selected tab position matching the timelineList index.
        PromotionPageDataResponse.PromotionPageData.TimelineData currentTimeline = timelineList.get(currentTimelinePos);

        //把加载出来的拼团数据逐渐叠加到viewModel中的LiveData中的值
        viewModel.loadMoreData(
                currentTimeline.getStartTime(),
                currentTimeline.getEndTime()
        );
    }

    /**
     * 禁用加载更多数据按钮
     */
    private void updateLoadMoreState(Boolean allLoad) {
        // true shows the footer as no-more-data; false enables load-more again.
        binding.goodsRefresh.setNoMoreData(allLoad);
    }

    /**
     * 点击轮播图后跳转到另一个页面
     */
    private void onBannerClick(AdData.AdContent content, int position) {
        // The link's form picks the target. A leading "#" opens an external browser chooser, a
        // numeric link is a sku id for GoodsDetailActivity, and any other link containing "http"
        // opens in BrowserActivity. Any other link does nothing.
        String link = content.getLink();

        //根据不同的链接地址跳转到不同的地方
        if (link.indexOf("#") == 0) {
            //跳转至外部浏览器
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // replace removes every "#" in the link, not just the leading one, before the string
            // is parsed as a Uri.
            intent.setData(Uri.parse(link.replace("#", "")));
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else if (TextFormatUtil.isNumeric(link)) {
            //跳转至GoodsDetailActivity
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            // The numeric link is parsed as a Long and passed under the "sku_id" extra.
            intent.putExtra("sku_id", Long.valueOf(link));
            startActivity(intent);
        } else if (link.contains("http")) {
            //式跳转至App内置WebView
            Intent intent = new Intent(this, BrowserActivity.class);
            // BrowserActivity receives an empty title, the link as "address" and show_exit_dialog
            // set to true.
            intent.putExtra("title", "");
            intent.putExtra("address", link);
            intent.putExtra("show_exit_dialog", true);
            startActivity(intent);
        }
    }

    /**
     * Requests page 1 for the given range and replaces the whole goods list; loadMoreData then
     * pages onward from that list's size.
     */
    public final void loadGoodsByTimeRange(String startDate, String endDate) {
        AppGlobals.getApplication()
                .getNetCenter()
                .getGrouponPageData(
                        startDate, endDate,
                        GrouponViewModel.MAX_GROUPON_GOODS_NUMBER, 1
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<PromotionPageDataResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        showError(errMsg);
                    }

                    // The response's list object replaces the one held in goodsData, so later
                    // loadMoreData calls append to this new list.
                    @Override
                    public void onSuccess(PromotionPageDataResponse resp) {
                        //采用viewModel.getGoodsData().setValue(list)对同一个LiveData对象进行修改
                        viewModel.getGoodsData().setValue(
                                resp.getData().getGoodsList()
                        );
                    }
                });
    }
}
