/*
 * Builds the home tab: a banner, a shortcut grid, event images, daily deals, a ranking list, a
 * paged "guess you like" goods list and an optional express ad. onCreateView wires the views
 * first, then observes three LiveData streams of HomeViewModel and starts both loads; each result
 * callback fills adapters and hides sections that came back empty. Pull-to-refresh on one refresh
 * layout reloads both sources, load-more on the other asks for the next page, and the all-loaded
 * flag stops further load-more. The ad is requested after layout, only when the remote config
 * enables it, and its rendered view replaces the contents of a container.
 */
package com.dravoza.bosunmall.module.home.homepage;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.databinding.AbstractHomePageBinding;
import app.ui.CouponDialog;
import home.adapter.BaseBannerAdapter;
import home.adapter.DailyDiscountAdapter;
import home.adapter.EditorChoiceAdapter;
import home.adapter.EntranceAdapter;
import home.adapter.GoodsAdapter;
import app.ui.click.DebouncedViewClickListener;
import app.util.TextFormatUtil;
import app.base.AppGlobals;
import app.base.BaseFragment;
import com.dravoza.foundation.util.DensityUtils;
import app.common.Router;
import app.widget.recycler.decoration.GridItemDecoration;
import app.widget.recycler.decoration.ListItemDecoration;
import io.reactivex.disposables.Disposable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.module.notification.MsgCenterActivity;
import com.dravoza.bosunmall.module.rank.RankListActivity;
import com.dravoza.bosunmall.module.search.SearchActivity;
import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.bosunmall.service.bean.entity.CouponData;
import com.dravoza.bosunmall.service.bean.entity.EventData;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.entity.RankData;
import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.bosunmall.service.bean.s2c.HomePageDataResponse;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private AbstractHomePageBinding binding;
    private EntranceAdapter shortcutAdapter;
    private DailyDiscountAdapter dailyDealsAdapter;
    private EditorChoiceAdapter rankAdapter;
    private GoodsAdapter guessLikeAdapter;
    private HomeViewModel viewModel;

    private TTAdNative adNative;
    /**
     * Kept so onDestroyView can destroy the loaded ad.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set when an ad arrives, so the render callbacks can log how many milliseconds rendering
     * took.
     */
    private long adRequestTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = inflateBinding(R.layout.fragment_main_home, container);

        // initViews must run before the observers are registered, because the result callbacks
        // write into the adapters it creates.
        initViews();
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        viewModel.addTo(binding);
        viewModel.getHomePageData().observe(getViewLifecycleOwner(), this::onHomePageLoaded);
        viewModel.getGuessYourLikeData().observe(getViewLifecycleOwner(), this::onGuessLikeLoaded);
        viewModel.getAllLoad().observe(getViewLifecycleOwner(), this::onAllLoadChanged);
        // Both loads start on every view creation, including when the view is recreated from the
        // back stack.
        viewModel.fetchHomePageData();
        viewModel.loadGuessYourLikeData();

        adNative = TTAdSdk.getAdManager().createAdNative(requireContext());

        // 加载广告
        GetConfigResponse.ConfigData configData = AppGlobals.getConfig();
        // The ad is requested only when the config exists and both flags are true; otherwise
        // firstLayout is left untouched.
        if (configData != null && configData.getEnabled() && configData.getAd2Enabled()) {
            // Posting defers loadAd until after the first layout pass, so firstLayout has a
            // measured width; before that it would read 0.
            binding.getRoot().post(() -> {
                HomeFragment.this.loadAd();
            });
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Observers are removed for the old view lifecycle owner before the ad is released.
        viewModel.getHomePageData().removeObservers(getViewLifecycleOwner());
        viewModel.getGuessYourLikeData().removeObservers(getViewLifecycleOwner());
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    private void initViews() {

        binding.actionBar.getActionMsgCenter().setOnClickListener(this::onMsgCenterClick);

        shortcutAdapter = new EntranceAdapter(requireContext());
        // The adapter tags each shortcut view with its position, and that item's link type and
        // link decide where Router sends the user.
        shortcutAdapter.setClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                int index = (int) v.getTag();
                HomePageDataResponse.ShortcutData shortcutData = shortcutAdapter.getData(index);
                Router.open(HomeFragment.this.requireContext(), shortcutData.getLinkType(), shortcutData.getLink());
            }
        });


        // Shortcut grid spacing is 28 dp and 14 dp, converted to pixels.
        binding.thirdRecyclerView.addItemDecoration(new GridItemDecoration(0, DensityUtils.dp2px(requireContext(), 28.0F), DensityUtils.dp2px(requireContext(), 14.0F)));
        binding.thirdRecyclerView.setAdapter(shortcutAdapter);

        dailyDealsAdapter = new DailyDiscountAdapter(requireContext());
        binding.firstRecyclerView.setAdapter(dailyDealsAdapter);
        binding.firstRecyclerView.addItemDecoration(new ListItemDecoration(0, DensityUtils.dp2px(requireContext(), 16.0F), DensityUtils.dp2px(requireContext(), 16.0F)));

        rankAdapter = new EditorChoiceAdapter(requireContext());
        binding.secondText.setOnClickListener(this::onRankClick);
        binding.secondRecyclerView.addItemDecoration(new ListItemDecoration(0, DensityUtils.dp2px(requireContext(), 10.0F), DensityUtils.dp2px(requireContext(), 10.0F)));
        binding.secondRecyclerView.setAdapter(rankAdapter);

        guessLikeAdapter = new GoodsAdapter(requireContext());
        binding.categoryList.addItemDecoration(new ListItemDecoration(0, DensityUtils.dp2px(requireContext(), 10.0F), DensityUtils.dp2px(requireContext(), 10.0F)));
        binding.categoryList.setAdapter(guessLikeAdapter);

        binding.fifthText.setOnClickListener(this::onSearchClick);

        // The banner adapter starts with no data; onHomePageLoaded supplies the list through
        // setDatas.
        binding.banner.setAdapter(new BaseBannerAdapter<AdData.AdContent>(null) {
            @Override
            public void onBindView(BannerImageHolder holder, AdData.AdContent data, int position, int size) {
                Glide.with(HomeFragment.this.requireContext())
                        .load(data.getMediaContent())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(30)))
                        .into(holder.imageView); // 将图片加载到ImageView中
            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                // Each banner page is an ImageView that fills its parent, with 10 dp margins at
                // the start and end.
                ImageView imageView = new ImageView(parent.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.setMarginStart(DensityUtils.dp2px(HomeFragment.this.requireContext(), 10.0F));
                params.setMarginEnd(DensityUtils.dp2px(HomeFragment.this.requireContext(), 10.0F));

                imageView.setLayoutParams(params);

                // 设置ImageView的属性
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP); // 图片居中裁剪
                return new BannerImageHolder(imageView);
            }
        });

        binding.banner.setOnBannerListener((OnBannerListener<AdData.AdContent>) (data, position) -> {
            HomeFragment.this.onBannerClick(data, position);
        });
        // Ties the banner to the view lifecycle rather than the fragment's.
        binding.banner.addBannerLifecycleObserver(getViewLifecycleOwner()); // 添加生命周期观察者

        // Refresh is handled on the first refresh layout and load-more on the second, so the two
        // gestures are set up independently.
        binding.firstRefreshLayout.setOnRefreshListener(HomeFragment.this::onRefresh);
        binding.secondRefreshLayout.setOnLoadMoreListener(HomeFragment.this::onLoadMore);
    }

    private void loadAd() {

        // The width is measured in pixels, converted to dp and reduced by 10, and the height is
        // fixed at 150 dp. For example, 1080 px at density 3 gives 360 dp, so the slot is 350 by
        // 150.
        float pixels = binding.firstLayout.getMeasuredWidth();
        int displayWidth = DensityUtils.px2dp(requireContext(), pixels);
        int width = displayWidth - 10;
        int height = 150;

        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_AD_SLOT_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error any earlier ad view is cleared from the container.
                binding.firstLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns early and leaves the container as it was.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                // Sets the carousel interval to 30 seconds, since 30 * 1000 ms.
                expressAd.setSlideIntervalTime(30 * 1000);
                // The interaction listener is attached before render() so the render success and
                // failure callbacks are received.
                bindExpressAd(expressAd);
                adRequestTime = System.currentTimeMillis();
                if (expressAd != null) {
                    expressAd.render();
                }
            }
        });
    }

    public void onMsgCenterClick(View view) {
        startActivity(new Intent(getContext(), MsgCenterActivity.class));
    }

    private void onSearchClick(View view) {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    private void onRankClick(View view) {
        startActivity(new Intent(requireContext(), RankListActivity.class));
    }

    private void onBannerClick(AdData.AdContent data, int position) {

        String address = data.getLink();

        if (address.indexOf("#") == 0) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            address = address.substring(1);
            intent.setData(Uri.parse(address));
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
            return;
        }

        if (TextFormatUtil.isNumeric(address)) {
            Intent intent = new Intent(requireActivity(), GoodsDetailActivity.class);
            intent.putExtra("sku_id", Long.valueOf(address));
            startActivity(intent);
        } else if (address.contains("http")) {
            Intent intent = new Intent(requireActivity(), BrowserActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("address", address);
            intent.putExtra("show_exit_dialog", true);
            startActivity(intent);
        }
    }

    private void onHomePageLoaded(HomePageDataResponse data) {

        // Refresh is finished before the null check, so the spinner stops even when no data
        // arrived.
        binding.firstRefreshLayout.finishRefresh();

        if (data == null) {
            return;
        }

        // getData() is assumed to be non-null once the response itself is non-null.
        HomePageDataResponse.HomePageData content = data.getData();

        List<CouponData> couponData = content.getCouponList();
        // The coupon dialog is shown on every load that returns coupons, including each
        // pull-to-refresh.
        if (couponData != null && !couponData.isEmpty()) {
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); // 设置过渡效果
            CouponDialog dialog = CouponDialog.newInstance(couponData);
            dialog.show(ft, "welfare_dialog");
        }

        // Banner广告
        AdData adData = content.getAdData();
        // getAdContentList() must be non-null here. A non-empty list refills the banner and
        // attaches a fresh indicator; otherwise the banner is hidden.
        if (adData != null && !adData.getAdContentList().isEmpty()) {
            binding.banner.getAdapter().setDatas(adData.getAdContentList());
            binding.banner.getAdapter().notifyDataSetChanged();
            CircleIndicator indicator = new CircleIndicator(requireActivity());
            binding.banner.setIndicator(indicator);
            binding.banner.setVisibility(View.VISIBLE);
        } else {
            binding.banner.setVisibility(View.GONE);
        }

        List<HomePageDataResponse.ShortcutData> shortcuts = content.getShortcutDataList();
        if (shortcuts != null && !shortcuts.isEmpty()) {
            binding.thirdRecyclerView.setVisibility(View.VISIBLE);
            shortcutAdapter.setDataList(shortcuts);
        } else {
            binding.thirdRecyclerView.setVisibility(View.GONE);
        }

        List<EventData> eventList = content.getEventDataList();
        if (eventList != null && !eventList.isEmpty()) {
            // Events map by position onto the children of searchLayout, which must be ImageViews.
            // Surplus events are skipped, so with 5 events and 3 children only the first 3 are
            // shown.
            for (int i = 0; i < eventList.size(); i++) {
                View view = binding.searchLayout.getChildAt(i);
                if (view == null) continue;
                ImageView imageView = (ImageView) view;
                EventData eventData = eventList.get(i);
                Glide.with(requireContext())
                        .load(eventData.getIcon())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(24)))
                        .into(imageView);
                // Each listener captures its own event, so a tap routes with that event's data.
                imageView.setOnClickListener(v -> onEventClick(eventData, v));
            }
        }

        List<Goods> dailyDeals = content.getDailyDealsItemList();
        if (dailyDeals != null && !dailyDeals.isEmpty()) {
            // Each section becomes visible only when its list is non-empty and is hidden
            // otherwise, so a refresh can also hide a section that was shown earlier.
            binding.fourthLayout.setVisibility(View.VISIBLE);
            dailyDealsAdapter.setDataList(dailyDeals);
        } else {
            binding.fourthLayout.setVisibility(View.GONE);
        }

        List<RankData> rankList = content.getRankDataList();
        if (rankList != null && !rankList.isEmpty()) {
            binding.fifthLayout.setVisibility(View.VISIBLE);
            rankAdapter.setDataList(rankList);
        } else {
            binding.fifthLayout.setVisibility(View.GONE);
        }
    }

    private void onEventClick(EventData data, View view) {

        // For link type 4 the activity entry id, as a string, is routed instead of the link. A
        // loading indicator is shown when the route's subscription starts and dismissed when it
        // finishes.
        Router.route(requireContext(), data.getLinkType(), data.getLinkType() == 4 ? String.valueOf(data.getActivityEntryId()) : data.getLink(),
                (disposable) -> {
                    showLoadingOnRoute(disposable);
                }, () -> {
                    dismissLoading();
                });
    }

    /**
     * Matches the subscribe-callback shape Router expects; it only shows the loading indicator.
     */
    private void showLoadingOnRoute(Disposable disposable) throws Exception {
        showLoading();
    }

    private void onGuessLikeLoaded(List<Goods> goods) {
        // Ends the load-more spinner, then hands the adapter the whole list, not only the newest
        // page.
        binding.secondRefreshLayout.finishLoadMore();
        guessLikeAdapter.setDataList(goods);
    }

    private void onAllLoadChanged(Boolean allLoad) {
        // Passing true disables further load-more on the second refresh layout; false enables it
        // again.
        binding.secondRefreshLayout.setNoMoreData(allLoad);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads page 1 of "guess you like", which replaces the list held by the view
        // model.
        viewModel.fetchHomePageData();
        viewModel.loadGuessYourLikeData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMoreGuessYourLikeData();
    }

    private void bindExpressAd(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showTip("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                // Requests a new layout of the container when the ad is shown.
                binding.firstLayout.requestLayout();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds between the ad arriving and its render failing.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - adRequestTime));
                showTip(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - adRequestTime));
                // A successful render replaces whatever the container held with the ad view.
                binding.firstLayout.removeAllViews();
                binding.firstLayout.addView(view);
            }
        });
        // Only ads whose interaction type is 4 get a download listener; any other type returns
        // here.
        if (ad.getInteractionType() != 4) {

            return;
        }
        // Download state changes are shown to the user as tips, while idle and in-progress updates
        // show nothing.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {


            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showTip("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showTip("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showTip("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showTip("点击安装");
            }
        });

    }
}
