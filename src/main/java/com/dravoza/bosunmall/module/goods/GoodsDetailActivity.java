/*
 * Shows one product SKU's detail page. It reads a SKU id from the launching Intent and asks
 * GoodsDetailViewModel for the goods detail; when that LiveData delivers, onGoodsDetailLoaded
 * indexes SKUs and specs through bindSpecs, fills the price, gallery, spec and description views,
 * and records a browsing entry in the local database. SKUs with promote type 1 or 2 get a
 * per-second countdown built on an RxJava interval, whose single subscription lives in
 * countdownDisposable and drives whether the buy button is enabled. Picking another SKU in the
 * reused SpecificationDialog swaps curSkuId and mCurSkuData and redraws through refreshSkuViews,
 * while onNewIntent resets all spec state through initState and fetches again.
 */
package com.dravoza.bosunmall.module.goods;

import androidx.lifecycle.ViewModelProvider;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import app.base.AppGlobals;
import app.databinding.GoodsDetailBinding;
import app.goods.spec.GoodsInfoAdapter;
import app.goods.spec.SpecificationDialog;
import app.mine.tracks.db.BrowsingRecord;
import app.ui.click.LoginRequiredClickListener;
import app.util.TextFormatUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewBuilder;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import home.adapter.BaseBannerAdapter;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.module.home.cart.CartActivity;
import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.previewlibrary.enitity.DefaultThumbViewInfo;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Views are bound once in initView and then repainted from the shared spec maps and current-SKU
 * fields, so bindSpecs must run before anything looks up the current SKU.
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Union of the SKU ids of every option in mCurSpecSelectMap, filled at the end of bindSpecs;
     * options holding {101,102} and {101} give {101,102}.
     */
    public Set<Long> mAllSkuIdOfCurSelectedSet;
    /**
     * Maps a spec name to the option containing curSkuId at load time; as a TreeMap it iterates
     * names in sorted order.
     */
    public Map<String, SpecificationDialog.SpecOption> mCurSpecSelectMap;
    /**
     * Maps spec name to spec value to option, with both levels sorted, built by bindSpecs from the
     * SKU spec rows; the order of groups and options in mSpecGroupDataList follows this map.
     */
    public TreeMap<String, TreeMap<String, SpecificationDialog.SpecOption>> specValueMap;
    /**
     * Replaced with a fresh adapter on each load that has SPU specs and on each SKU switch.
     */
    public GoodsInfoAdapter specAdapter;
    /**
     * Created in initView by bindContentView; every other method reads views through it, so
     * nothing may run before initView.
     */
    public GoodsDetailBinding binding;
    /**
     * Holds one group per spec name, in sorted name order; it is handed to the dialog and scanned
     * to mark the current SKU's values.
     */
    public List<SpecificationDialog.SpecGroup> mSpecGroupDataList;
    /**
     * Maps spec name to the value shown for the current SKU; its values are joined in name order
     * into the selected-spec text, and each put replaces the earlier value for the same name.
     */
    public Map<String, String> mSpecSelectedMap;
    /**
     * Payload of the last detail response; it stays null until the first load succeeds.
     */
    public GoodsDetailResponse.GoodsDetail goodsDetail;
    /**
     * SKU id to SKU data, used to resolve curSkuId both at load time and after a dialog selection.
     */
    public Map<Long, GoodsDetailResponse.GoodsDetail.SkuData> skuDataMap;
    public GoodsDetailViewModel viewModel;
    /**
     * Intent extra key for the SKU to show; a missing extra reads as 0.
     */
    public static final String INTENT_KEY_SKU_ID = "sku_id";
    /**
     * SKU being shown, first read from the Intent and later replaced by the dialog's selection.
     */
    public Long curSkuId;
    /**
     * Null until a load resolves curSkuId; refreshSkuViews, updateGallery, openImagePreview and
     * recordBrowseHistory all dereference it.
     */
    public GoodsDetailResponse.GoodsDetail.SkuData mCurSkuData;
    /**
     * The single live interval subscription; startCountdown disposes the previous one before
     * storing the new one, and onDestroy disposes it.
     */
    public Disposable countdownDisposable;
    /**
     * Seconds until the promotion starts and seconds left until it ends, as of the countdown's
     * start; the tick handlers subtract the elapsed count from these values without changing them.
     */
    public long promoteDistanceTime = 0, promoteRemainTime = 0;
    /**
     * Holds epoch milliseconds at onPause, then the length of the pause once onResume runs.
     */
    public long pauseTimestamp = 0;
    /**
     * elapsedRealtime in milliseconds at the last detail load; refreshSkuViews subtracts it to age
     * the server-supplied promotion times.
     */
    public long loadTimestamp = 0;

    /**
     * Receives the number of ticks since the countdown began, counting from 1.
     */
    public interface TickCallback {
        void onTick(long elapsedSeconds);
    }

    /**
     * Emits on the main thread every delay milliseconds, with the first emission one delay after
     * subscribing, and forwards each one to the callback.
     */
    public final void startCountdown(long delay, TickCallback callback) {
        Observable.interval(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Dropping the old subscription first keeps at most one countdown ticking,
                        // so switching SKUs cannot leave two intervals writing the same views.
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        if (callback != null) {
                            // interval emits 0 on its first tick, so the pre-increment makes that
                            // tick report 1; after one second the displayed time has already
                            // dropped by one.
                            callback.onTick(++value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Routes a tick to the seckill or group handler by promote type; any other type does nothing.
     */
    private void onCountdownTick(int promoteType, long value) {
        switch (promoteType) {
            case 1:
                updateSeckillCountdown(value);
                break;
            case 2:
                updateGroupCountdown(value);
                break;
        }
    }

    /**
     * Same routing as onCountdownTick; the countdown started on first load uses it.
     */
    private void onCountdownTickDelayed(int promoteType, long value) {
        switch (promoteType) {
            case 1:
                updateSeckillCountdown(value);
                break;
            case 2:
                updateGroupCountdown(value);
                break;
        }
    }

    /**
     * Subtracts the elapsed seconds from both base times. With a start distance of 5 and a
     * remaining time of 65, tick 3 gives 2 and 62, showing the start countdown with buying off.
     * Tick 5 gives 0 and 60, showing the end countdown with buying on. Tick 65 gives both at or
     * below 0, so the sale shows as ended.
     */
    public final void updateSeckillCountdown(long value) {
        long remainDistanceTime = promoteDistanceTime - value, remainPromoteTime = promoteRemainTime - value;
        String[] timeArray = null;
        if (remainDistanceTime > 0) {
            // The formatted duration is split on colons and fields 0 to 2 are read, so
            // formatDuration must yield at least three colon-separated parts.
            timeArray = TextFormatUtil.formatDuration(remainDistanceTime).split(":");
        } else if (remainPromoteTime > 0) {
            timeArray = TextFormatUtil.formatDuration(remainPromoteTime).split(":");
        }

        if (timeArray != null) {
            binding.seckillCountdownLabel.setText(remainDistanceTime > 0 ? "距秒杀开始还剩" : "距秒杀结束还剩:");
            binding.seckillCountdownLayout.setVisibility(View.VISIBLE);
            binding.seckillHourText.setText(timeArray[0]);
            binding.seckillMinuteText.setText(timeArray[1]);
            binding.seckillSecondText.setText(timeArray[2]);
            // Buying is enabled only inside the sale window: it has started and has time left.
            binding.buyButton.setEnabled(remainDistanceTime <= 0 && remainPromoteTime > 0);
        } else {
            binding.seckillCountdownLabel.setText("秒杀已结束");
            binding.seckillCountdownLayout.setVisibility(View.GONE);
            binding.buyButton.setEnabled(false);
            binding.buyButton.setText("秒杀已结束");
            // Once both times run out the interval is disposed, so the ended state is written once
            // and ticking stops.
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    /**
     * Mirrors updateSeckillCountdown for group buys, except that the ended state puts the retail
     * price into the buy button label, so mCurSkuData must be set.
     */
    public final void updateGroupCountdown(long value) {
        long remainDistanceTime = promoteDistanceTime - value, remainPromoteTime = promoteRemainTime - value;
        String[] timeArray = null;
        if (remainDistanceTime > 0) {
            timeArray = TextFormatUtil.formatDuration(remainDistanceTime).split(":");
        } else if (remainPromoteTime > 0) {
            timeArray = TextFormatUtil.formatDuration(remainPromoteTime).split(":");
        }

        if (timeArray != null) {
            binding.groupCountdownLabel.setText(remainDistanceTime > 0 ? "距团购开始还剩" : "距团购结束还剩:");
            binding.groupCountdownLayout.setVisibility(View.VISIBLE);
            binding.groupHourText.setText(timeArray[0]);
            binding.groupMinuteText.setText(timeArray[1]);
            binding.groupSecondText.setText(timeArray[2]);
            binding.buyButton.setEnabled(remainDistanceTime <= 0 && remainPromoteTime > 0);
        } else {
            binding.groupCountdownLayout.setVisibility(View.GONE);
            binding.groupCountdownLabel.setText("团购已结束");
            binding.buyButton.setEnabled(false);
            // The label is built from the retail price with the ended text on a second line, sized
            // to the button's current text size.
            binding.buyButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getRetail_price(), "\n团购已结束", binding.buyButton.getTextSize()));
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    /**
     * Repaints everything for a newly selected SKU. Promotion times are aged by the seconds since
     * the last detail load rather than taken raw, and any previous countdown is replaced or
     * disposed before a new one may start.
     */
    public final void refreshSkuViews() {
        updateGallery(mCurSkuData);
        int promoteType = mCurSkuData.getPromoteType();
        String[] timeArray = null;

        switch (promoteType) {
            case 1: // 秒杀
                binding.normalPriceLayout.setVisibility(View.GONE);
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.seckillLayout.setVisibility(View.VISIBLE);
                binding.groupBuyLayout.setVisibility(View.GONE);

                binding.seckillPriceText.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getRetail_price(), binding.seckillPriceText.getTextSize()));
                binding.seckillMarketPriceText.setText(TextFormatUtil.formatPrice(mCurSkuData.getMarket_price()));
                binding.seckillMarketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.promoteGoodsNameText.setText(mCurSkuData.getGoods_name());

                binding.addCartButton.setVisibility(View.GONE);
                binding.addCartButton.setText("加入购物车");
                binding.buyButton.setEnabled(true);
                binding.buyButton.setText("立即购买");

                // Integer division drops partial seconds. A server distance of 3600 with 90,500 ms
                // since load gives 3600 - 90 = 3510.
                promoteDistanceTime = mCurSkuData.getPromoteDistanceTime() - (SystemClock.elapsedRealtime() - loadTimestamp) / 1000;
                promoteRemainTime = mCurSkuData.getPromoteRemainTime() - (SystemClock.elapsedRealtime() - loadTimestamp) / 1000;

                if (promoteDistanceTime > 0) {
                    timeArray = TextFormatUtil.formatDuration(promoteDistanceTime).split(":");
                } else if (promoteRemainTime > 0) {
                    timeArray = TextFormatUtil.formatDuration(promoteRemainTime).split(":");
                }

                if (timeArray != null) {
                    binding.seckillCountdownLabel.setText(promoteDistanceTime > 0 ? "距秒杀开始还剩" : "距秒杀结束还剩:");
                    binding.seckillCountdownLayout.setVisibility(View.VISIBLE);
                    binding.seckillHourText.setText(timeArray[0]);
                    binding.seckillMinuteText.setText(timeArray[1]);
                    binding.seckillSecondText.setText(timeArray[2]);
                    binding.buyButton.setEnabled(promoteDistanceTime <= 0 && promoteRemainTime > 0);
                } else {
                    binding.seckillCountdownLabel.setText("秒杀已结束");
                    binding.seckillCountdownLayout.setVisibility(View.GONE);
                    binding.buyButton.setEnabled(false);
                    binding.buyButton.setText("秒杀已结束");
                }
                break;

            case 2: // 团购
                binding.normalPriceLayout.setVisibility(View.GONE);
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.seckillLayout.setVisibility(View.GONE);
                binding.groupBuyLayout.setVisibility(View.VISIBLE);

                binding.groupPriceText.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getRetail_price(), binding.groupPriceText.getTextSize()));
                binding.groupMarketPriceText.setText(TextFormatUtil.formatPrice(mCurSkuData.getMarket_price()));
                // Setting only the anti-alias flag replaces whatever flags this paint had before.
                binding.groupMarketPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                binding.promoteGoodsNameText.setText(mCurSkuData.getGoods_name());

                binding.addCartButton.setVisibility(View.VISIBLE);
                // In group-buy mode the add-cart button is disabled and shows the market price
                // with its label on a second line, beside the buy button, which shows the group
                // price.
                binding.addCartButton.setEnabled(false);
                binding.addCartButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getMarket_price(), "\n日常价", binding.addCartButton.getTextSize()));
                binding.buyButton.setEnabled(true);
                binding.buyButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getRetail_price(), "\n团购价", binding.buyButton.getTextSize()));

                promoteDistanceTime = mCurSkuData.getPromoteDistanceTime() - (SystemClock.elapsedRealtime() - loadTimestamp) / 1000;
                promoteRemainTime = mCurSkuData.getPromoteRemainTime() - (SystemClock.elapsedRealtime() - loadTimestamp) / 1000;

                if (promoteDistanceTime > 0) {
                    timeArray = TextFormatUtil.formatDuration(promoteDistanceTime).split(":");
                } else if (promoteRemainTime > 0) {
                    timeArray = TextFormatUtil.formatDuration(promoteRemainTime).split(":");
                }

                if (timeArray != null) {
                    binding.groupCountdownLabel.setText(promoteDistanceTime > 0 ? "距团购开始还剩" : "距团购结束还剩:");
                    binding.groupCountdownLayout.setVisibility(View.VISIBLE);
                    binding.groupHourText.setText(timeArray[0]);
                    binding.groupMinuteText.setText(timeArray[1]);
                    binding.groupSecondText.setText(timeArray[2]);
                    binding.buyButton.setEnabled(promoteDistanceTime <= 0 && promoteRemainTime > 0);
                } else {
                    binding.groupCountdownLabel.setText("团购已结束");
                    binding.groupCountdownLayout.setVisibility(View.GONE);
                    binding.buyButton.setEnabled(false);
                    binding.buyButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getRetail_price(), "\n团购已结束", binding.buyButton.getTextSize()));
                }
                break;

            default:
                // A non-promotion SKU stops any countdown left by a promoted SKU viewed earlier.
                if (countdownDisposable != null) countdownDisposable.dispose();
                binding.normalPriceLayout.setVisibility(View.VISIBLE);
                binding.promotionLayout.setVisibility(View.GONE);
                binding.addCartButton.setVisibility(View.VISIBLE);
                binding.addCartButton.setEnabled(true);
                binding.buyButton.setEnabled(true);
                binding.addCartButton.setText("加入购物车");
                binding.buyButton.setText("立即购买");
                break;
        }

        binding.retailPriceText.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getRetail_price(), binding.retailPriceText.getTextSize()));
        binding.marketPrice.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getMarket_price(), binding.marketPrice.getTextSize()));
        binding.goodsNameText.setText(mCurSkuData.getGoods_name());
        String brief = mCurSkuData.getGoods_brief();
        if (brief == null || brief.isEmpty()) {
            binding.goodsBriefText.setVisibility(View.GONE);
        } else {
            binding.goodsBriefText.setVisibility(View.VISIBLE);
            binding.goodsBriefText.setText(brief);
        }

        binding.salesVolumeText.setText(String.format(Locale.CHINESE, "销量: %s+", TextFormatUtil.formatCount(goodsDetail.getSpuInfo().getSales_volume())));

        // Marks each spec value whose option lists the current SKU id; because the map is keyed by
        // spec name, values from the previous SKU are overwritten name by name.
        for (SpecificationDialog.SpecGroup g : mSpecGroupDataList) {
            for (SpecificationDialog.SpecOption o : g.getOptions()) {
                if (o.getSkuIds().contains(mCurSkuData.getGoods_sku_id())) {
                    mSpecSelectedMap.put(o.getName(), o.getValue());
                }
            }
        }
        StringBuilder selectedSpecBuilder = new StringBuilder();
        selectedSpecBuilder.append("已选择: ");
        for (String s : mSpecSelectedMap.values()) {
            selectedSpecBuilder.append(s).append(" ");
        }
        binding.selectedSpecText.setText(selectedSpecBuilder.toString());
        // Favorite state belongs to the SKU, so it is reloaded for the new id.
        viewModel.loadGoodsFavoriteData(mCurSkuData.getGoods_sku_id());

        // A fresh adapter is attached even though the SPU spec data is unchanged from the load.
        specAdapter = new GoodsInfoAdapter(GoodsDetailActivity.this);
        binding.spuSpecList.setAdapter(specAdapter);
        specAdapter.setData(goodsDetail.getSpuSpecDataList());
        binding.descWebView.loadData(goodsDetail.getSpuInfo().getDesc(), "text/html", "utf-8");

        int curPromoteType = mCurSkuData.getPromoteType();
        // A countdown starts only for promote type 1 or 2 when some time is left; an already-ended
        // promotion keeps its static ended state.
        if ((promoteDistanceTime > 0 || promoteRemainTime > 0) && (curPromoteType == 1 || curPromoteType == 2)) {
            // The lambda captures curPromoteType at start, so later SKU changes affect ticks only
            // by restarting the countdown.
            startCountdown(1000, (value) -> {
                onCountdownTick(curPromoteType, value);
            });
        }

    }

    /**
     * Resets all spec indexes and reads the SKU id from the current Intent, so bindSpecs on the
     * next load starts from empty maps instead of adding to the previous product's data.
     */
    public final void initState() {
        mCurSpecSelectMap = new TreeMap<>();
        mAllSkuIdOfCurSelectedSet = new HashSet<>();
        specValueMap = new TreeMap<>();
        mSpecGroupDataList = new ArrayList<>();
        mSpecSelectedMap = new TreeMap<>();
        skuDataMap = new TreeMap<>();
        curSkuId = getIntent().getLongExtra(INTENT_KEY_SKU_ID, 0);

        binding.descWebView.scrollTo(0, 0);
        // Thumbnails from the previous product are blanked and hidden; onGoodsDetailLoaded shows
        // them again for the new SKU list.
        for (int i = 0; i < binding.skuThumbLayout.getChildCount(); i++) {
            View child = binding.skuThumbLayout.getChildAt(i);
            if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            }
        }

        // The result arrives through the LiveData observer registered in initView, which calls
        // onGoodsDetailLoaded.
        viewModel.fetchGoodsDetailData(curSkuId);
        viewModel.loadGoodsFavoriteData(curSkuId);
    }

    /**
     * Handles each detail response from the ViewModel. A null response closes the page; otherwise
     * the spec indexes are built, the SKU is resolved, and every section of the page is filled. A
     * countdown starts last, so its first tick comes one second after the views already show the
     * raw times.
     */
    @SuppressLint("CheckResult")
    public final void onGoodsDetailLoaded(GoodsDetailResponse data) {
        if (data == null) {
            finish();
            return;
        }

        goodsDetail = data.getData();
        // Baseline for refreshSkuViews, which subtracts the time elapsed since this moment from
        // the server's promotion times.
        loadTimestamp = SystemClock.elapsedRealtime();
        // Must come before the lookup below, because skuDataMap is filled only by bindSpecs.
        bindSpecs(goodsDetail);
        mCurSkuData = skuDataMap.get(curSkuId);

        // A SKU id that is not in this product's SKU list closes the page after a toast.
        if (mCurSkuData == null) {
            showToast("商品不存在:" + curSkuId);
            finish();
            return;
        }
        switch (mCurSkuData.getPromoteType()) {
            case 1: // 秒杀
                binding.normalPriceLayout.setVisibility(View.GONE);
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.seckillLayout.setVisibility(View.VISIBLE);
                binding.groupBuyLayout.setVisibility(View.GONE);

                binding.seckillPriceText.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getRetail_price(), binding.seckillPriceText.getTextSize()));
                binding.seckillMarketPriceText.setText(TextFormatUtil.formatPrice(mCurSkuData.getMarket_price()));
                binding.seckillMarketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.promoteGoodsNameText.setText(mCurSkuData.getGoods_name());
                binding.addCartButton.setVisibility(View.GONE);
                binding.addCartButton.setText("加入购物车");
                binding.buyButton.setEnabled(true);
                binding.buyButton.setText("立即购买");
                // The times are used as delivered because the data has just arrived.
                promoteDistanceTime = mCurSkuData.getPromoteDistanceTime();
                promoteRemainTime = mCurSkuData.getPromoteRemainTime();
                String[] timeArray = null;
                if (promoteDistanceTime > 0) {
                    timeArray = TextFormatUtil.formatDuration(promoteDistanceTime).split(":");
                } else if (promoteRemainTime > 0) {
                    timeArray = TextFormatUtil.formatDuration(promoteRemainTime).split(":");
                }

                if (timeArray != null) {
                    binding.seckillCountdownLabel.setText(promoteDistanceTime > 0 ? "距秒杀开始还剩" : "距秒杀结束还剩:");
                    binding.seckillCountdownLayout.setVisibility(View.VISIBLE);
                    binding.seckillHourText.setText(timeArray[0]);
                    binding.seckillMinuteText.setText(timeArray[1]);
                    binding.seckillSecondText.setText(timeArray[2]);
                    binding.buyButton.setEnabled(promoteDistanceTime <= 0 && promoteRemainTime > 0);
                } else {
                    binding.seckillCountdownLabel.setText("秒杀已结束");
                    binding.seckillCountdownLayout.setVisibility(View.GONE);
                    binding.buyButton.setEnabled(false);
                    binding.buyButton.setText("秒杀已结束");
                }
                break;
            case 2: // 团购
                binding.normalPriceLayout.setVisibility(View.GONE);
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.seckillLayout.setVisibility(View.GONE);
                binding.groupBuyLayout.setVisibility(View.VISIBLE);

                binding.groupPriceText.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getRetail_price(), binding.groupPriceText.getTextSize()));
                binding.groupMarketPriceText.setText(TextFormatUtil.formatPrice(mCurSkuData.getMarket_price()));
                binding.groupMarketPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                binding.promoteGoodsNameText.setText(mCurSkuData.getGoods_name());
                binding.addCartButton.setVisibility(View.VISIBLE);
                binding.addCartButton.setEnabled(false);
                binding.addCartButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getMarket_price(), "\n日常价", binding.addCartButton.getTextSize()));
                binding.buyButton.setEnabled(true);
                binding.buyButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getRetail_price(), "\n团购价", binding.buyButton.getTextSize()));

                promoteDistanceTime = mCurSkuData.getPromoteDistanceTime();
                promoteRemainTime = mCurSkuData.getPromoteRemainTime();
                String[] timeArray2 = null;
                if (promoteDistanceTime > 0) {
                    timeArray2 = TextFormatUtil.formatDuration(promoteDistanceTime).split(":");
                } else if (promoteRemainTime > 0) {
                    timeArray2 = TextFormatUtil.formatDuration(promoteRemainTime).split(":");
                }

                if (timeArray2 != null) {
                    binding.groupCountdownLabel.setText(promoteDistanceTime > 0 ? "距团购开始还剩" : "距团购结束还剩:");
                    binding.groupCountdownLayout.setVisibility(View.VISIBLE);
                    binding.groupHourText.setText(timeArray2[0]);
                    binding.groupMinuteText.setText(timeArray2[1]);
                    binding.groupSecondText.setText(timeArray2[2]);
                    binding.buyButton.setEnabled(promoteDistanceTime <= 0 && promoteRemainTime > 0);
                } else {
                    binding.groupCountdownLabel.setText("团购已结束");
                    binding.groupCountdownLayout.setVisibility(View.GONE);
                    binding.buyButton.setEnabled(false);
                    binding.buyButton.setText(TextFormatUtil.formatPriceWithLabel(mCurSkuData.getRetail_price(), "\n团购已结束", binding.buyButton.getTextSize()));
                }
                break;
            default:
                // 默认风格，不显示特殊促销样式
                binding.normalPriceLayout.setVisibility(View.VISIBLE);
                binding.promotionLayout.setVisibility(View.GONE);
                binding.addCartButton.setVisibility(View.VISIBLE);
                binding.addCartButton.setEnabled(true);
                binding.buyButton.setEnabled(true);
                binding.addCartButton.setText("加入购物车");
                binding.buyButton.setText("立即购买");
                break;
        }

        // Without a stored user id, the user info is fetched first so the browsing record can
        // carry the id; the request is bound to the Activity's destroy event.
        if (AppGlobals.isUserIdEmpty()) {
            AppGlobals.getApplication().getNetCenter()
                    .getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetResponseObserver<GetUserInfoResponse>() {

                        @Override
                        public void onSuccess(GetUserInfoResponse response) {
                            GetUserInfoResponse.UserInfoData userInfo = response.getData();
                            if (userInfo != null) {
                                AppGlobals.setUserId(
                                        userInfo.getOpenId()
                                );

                            }
                            // Runs even when the response has no user data; recordBrowseHistory
                            // then returns early because the id is still empty.
                            recordBrowseHistory();
                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
        } else {
            recordBrowseHistory();
        }
        List<GoodsDetailResponse.GoodsDetail.SkuData> skuDataList = goodsDetail.getSkuDataList();
        // Thumbnails fill child views by index; getChildAt returns null past the last child, so
        // extra SKUs beyond the layout's ImageViews are skipped.
        for (int i = 0; i < skuDataList.size(); i++) {
            View v = binding.skuThumbLayout.getChildAt(i);
            if (v instanceof ImageView) {
                ImageView image = (ImageView) v;
                image.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(skuDataList.get(i).getGoods_thumb())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(15))).into(image);
            }

        }
        // Counts SKUs, not spec values; three SKUs give the text with 3.
        binding.specCountText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "共%d种规格可选", goodsDetail.getSkuDataList().size()));

        updateGallery(mCurSkuData);
        binding.retailPriceText.setText(TextFormatUtil.formatPriceSpan(mCurSkuData.getRetail_price(), binding.retailPriceText.getTextSize()));
        binding.marketPrice.setText(TextFormatUtil.formatPrice(mCurSkuData.getMarket_price()));
        // The struck-through market price appears only when it is above the retail price, for
        // example 199 over 149.
        binding.marketPrice.setVisibility(
                mCurSkuData.getMarket_price() > mCurSkuData.getRetail_price() ? View.VISIBLE : View.GONE
        );

        binding.salesVolumeText.setText(String.format(Locale.CHINESE, "销量: %s+",
                TextFormatUtil.formatCount(
                        goodsDetail.getSpuInfo().getSales_volume()
                )));
        binding.goodsNameText.setText(mCurSkuData.getGoods_name());
        String brief = mCurSkuData.getGoods_brief();
        if (brief == null || brief.isEmpty()) {
            binding.goodsBriefText.setVisibility(View.GONE);
        } else {
            binding.goodsBriefText.setVisibility(View.VISIBLE);
            binding.goodsBriefText.setText(brief);
        }

        // Seeds mSpecSelectedMap with the loaded SKU's value for each spec name, so the dialog
        // opens with those values selected.
        for (SpecificationDialog.SpecGroup g : mSpecGroupDataList) {
            for (SpecificationDialog.SpecOption o : g.getOptions()) {
                if (o.getSkuIds().contains(mCurSkuData.getGoods_sku_id())) {
                    mSpecSelectedMap.put(o.getName(), o.getValue());
                }
            }
        }
        StringBuilder selectedSpecBuilder = new StringBuilder();
        selectedSpecBuilder.append("已选择: ");
        for (String s : mSpecSelectedMap.values()) {
            selectedSpecBuilder.append(s).append(" ");
        }
        binding.selectedSpecText.setText(selectedSpecBuilder.toString());

        // The SPU spec list is hidden when there are no SPU specs.
        if (goodsDetail.getSpuSpecDataList().isEmpty()) {
            binding.spuSpecList.setVisibility(View.GONE);
        } else {
            binding.spuSpecList.setVisibility(View.VISIBLE);
            specAdapter = new GoodsInfoAdapter(GoodsDetailActivity.this);
            binding.spuSpecList.setAdapter(specAdapter);
            specAdapter.setData(goodsDetail.getSpuSpecDataList());
        }

        if (goodsDetail.getSkuSpecOwnDataList().isEmpty()) {
            binding.skuSpecList.setVisibility(View.GONE);
        } else {
            binding.skuSpecList.setVisibility(View.GONE);
        }
        // The description HTML is rendered inline; the WebView settings from initView fit wide
        // content to the screen.
        binding.descWebView.loadData(goodsDetail.getSpuInfo().getDesc(), "text/html", "utf-8");
        int promoteType = mCurSkuData.getPromoteType();
        // Starts ticking only for promote type 1 or 2 with time left, using the unaged values set
        // above.
        if ((promoteDistanceTime > 0 || promoteRemainTime > 0) && (promoteType == 1 || promoteType == 2)) {
            startCountdown(1000, (value) -> {
                onCountdownTickDelayed(promoteType, value);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The interval is not tied to the lifecycle, so it is disposed here to stop ticks from
        // writing to a destroyed page.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first, because initState reads the SKU id through getIntent.
        setIntent(intent);
        initState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the moment of pausing so onResume can turn it into a duration.
        pauseTimestamp = new Date().getTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a 5-second pause this holds about 5000; it is meaningful only when an onPause
        // preceded this resume.
        pauseTimestamp = new Date().getTime() - pauseTimestamp;
    }

    /**
     * Initializes the spec state and binding, wires the ViewModel, banner and click listeners, and
     * triggers the first fetch. Field setup repeats initState's resets because the binding does
     * not exist yet at that point.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mCurSpecSelectMap = new TreeMap<>();
        mAllSkuIdOfCurSelectedSet = new HashSet<>();
        specValueMap = new TreeMap<>();
        mSpecGroupDataList = new ArrayList<>();
        mSpecSelectedMap = new TreeMap<>();
        skuDataMap = new TreeMap<>();
        curSkuId = getIntent().getLongExtra(INTENT_KEY_SKU_ID, 0);

        binding = bindContentView(R.layout.activity_goods_information);
        // ORing the flag keeps the paint's existing flags and adds strike-through.
        binding.marketPrice.getPaint().setFlags(binding.marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        WebSettings webSettings = binding.descWebView.getSettings();
        // Together with overview mode, the page lays out at its own width and is zoomed out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        viewModel = new ViewModelProvider(this).get(GoodsDetailViewModel.class);
        // The observer is registered before fetching, so the response cannot be missed.
        viewModel.getGoodsDetailResponse().observe(this, this::onGoodsDetailLoaded);

        viewModel.fetchGoodsDetailData(curSkuId);
        viewModel.loadGoodsFavoriteData(curSkuId);
        viewModel.addTo(binding);

        // The adapter starts without data; updateGallery supplies the image URLs once a SKU is
        // known.
        binding.banner.setAdapter(new BaseBannerAdapter<String>(
                null
        ) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(GoodsDetailActivity.this)
                        .load(data)
                        .into(holder.imageView);
            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerImageHolder(imageView);
            }


        });

        // A tap opens the full-screen preview at the tapped page index.
        binding.banner.setOnBannerListener((OnBannerListener<String>) (data, position) -> {
            openImagePreview(data, position);

        });

        // The buy button opens the spec dialog with type 1 and the add-cart button with type 0;
        // the dialog interprets the type.
        binding.buyButton.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onThrottledClick(View v) {
                showSpecDialog(1);
            }
        });

        binding.addCartButton.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onThrottledClick(View v) {
                showSpecDialog(0);
            }
        });

        binding.cartButton.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onThrottledClick(View v) {
                startActivity(new Intent(GoodsDetailActivity.this, CartActivity.class));
            }
        });

        // Shared by the spec text and thumbnail strip: promoted SKUs open the dialog with type 1,
        // and others, including the case before data has loaded, open it with type 2.
        LoginRequiredClickListener showSpecDialog = new LoginRequiredClickListener() {
            @Override
            public void onThrottledClick(View v) {
                int promoteType = mCurSkuData == null ? 0 : mCurSkuData.getPromoteType();
                if (promoteType == 1 || promoteType == 2) {
                    showSpecDialog(1);
                } else {
                    showSpecDialog(2);
                }
            }
        };

        binding.selectedSpecText.setOnClickListener(
                showSpecDialog
        );

        binding.skuThumbLayout.setOnClickListener(
                showSpecDialog
        );
    }

    /**
     * The URL list is rebuilt from the current SKU's comma-separated gallery, the same source
     * updateGallery gives the banner, so the index lines up. The banner's on-screen rectangle
     * serves as the thumbnail bounds for every image.
     */
    private void openImagePreview(String data, int position) {
        String[] gallery = mCurSkuData.getGoods_gallery().split(",");
        List<String> objects = Arrays.asList(gallery);

        Rect rect = new Rect();
        binding.banner.getGlobalVisibleRect(rect);
        GPreviewBuilder
                .from(GoodsDetailActivity.this)
                .setData(DefaultThumbViewInfo.fromUrls(objects, rect))
                .setCurrentIndex(position)
                .setDrag(true)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Splits the comma-separated gallery into banner pages, so "a.jpg,b.jpg" gives two pages; the
     * indicator is recreated each time to match the new page count.
     */
    public final void updateGallery(GoodsDetailResponse.GoodsDetail.SkuData data) {
        String[] gallery = data.getGoods_gallery().split(",");
        List<String> objects = Arrays.asList(gallery);
        binding.banner.getAdapter().setDatas(objects);
        binding.banner.setIndicator(new CircleIndicator(GoodsDetailActivity.this));
        binding.banner.getAdapter().notifyDataSetChanged();
    }

    /**
     * Indexes the response in three passes. Each SKU is stored by id. Each spec row is grouped by
     * name, then value, and its SKU id is added to that option. Groups are then built in sorted
     * order. Rows (Color,Red,101), (Color,Red,102) and (Size,L,101) give Color with Red holding
     * 101 and 102, and Size with L holding 101.
     */
    public final void bindSpecs(GoodsDetailResponse.GoodsDetail data) {
        for (GoodsDetailResponse.GoodsDetail.SkuData sku : data.getSkuDataList()) {
            skuDataMap.put(sku.getGoods_sku_id(), sku);
        }

        for (GoodsDetailResponse.GoodsDetail.SkuSpecData specData : data.getSkuSpecDataList()) {
            String specKey = specData.getName();
            String specValue = specData.getValue();

            // Missing levels are created on first sight, so repeated name and value pairs
            // accumulate into one option.
            TreeMap<String, SpecificationDialog.SpecOption> optionMap = specValueMap.get(specKey);
            if (optionMap == null) {
                optionMap = new TreeMap<>();
                specValueMap.put(specKey, optionMap);
            }

            SpecificationDialog.SpecOption option = optionMap.get(specValue);
            if (option == null) {
                option = new SpecificationDialog.SpecOption();
                optionMap.put(specValue, option);
            }


            option.setName(specKey);
            option.setValue(specValue);
            // The thumb from the last row seen for this name and value is the one kept.
            option.setThumb(specData.getThumb());
            option.getSkuIds().add(specData.getGoods_sku_id());
        }

        for (String s : specValueMap.keySet()) {
            TreeMap<String, SpecificationDialog.SpecOption> optionMap = specValueMap.get(s);
            if (optionMap != null) {
                List<SpecificationDialog.SpecOption> specOptionList = new ArrayList<>();
                for (String s2 : optionMap.keySet()) {
                    specOptionList.add(optionMap.get(s2));
                }
                for (SpecificationDialog.SpecOption specOption : specOptionList) {
                    // Records which option of this group contains the starting SKU; if several
                    // did, the last in value order would win.
                    if (specOption.getSkuIds().contains(curSkuId)) {
                        mCurSpecSelectMap.put(s, specOption);
                    }
                }
                SpecificationDialog.SpecGroup group = new SpecificationDialog.SpecGroup();
                group.setName(s);
                group.setOptions(specOptionList);
                mSpecGroupDataList.add(group);
            }
        }

        // With curSkuId 101 in the example above, this adds Red's 101 and 102 and L's 101.
        for (String specName : mCurSpecSelectMap.keySet()) {
            mAllSkuIdOfCurSelectedSet.addAll(Objects.requireNonNull(mCurSpecSelectMap.get(specName)).getSkuIds());
        }
    }

    /**
     * Skips users without an id. Otherwise it looks up a record for this user and SKU, refreshes
     * its update time if found, and inserts a new record otherwise. No observeOn is applied, so
     * both callbacks run off the main thread.
     */
    public final void recordBrowseHistory() {
        String userId = AppGlobals.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        AppGlobals
                .getAppDatabase()
                .browsingRecordDao()
                .findRecord(userId, curSkuId)
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<BrowsingRecord>() {

                    // Every lookup error falls through to inserting a new record that snapshots
                    // the current SKU's thumb, name and prices.
                    @Override
                    public void onError(Throwable e) {

                        BrowsingRecord record = new BrowsingRecord();
                        record.setUserId(userId);
                        record.setType(1);
                        record.setSkuId(curSkuId);
                        record.setGoodsThumb(mCurSkuData.getGoods_thumb());
                        record.setGoodsName(mCurSkuData.getGoods_name());
                        record.setRetailPrice(mCurSkuData.getRetail_price());
                        record.setMarketPrice(mCurSkuData.getMarket_price());
                        record.setCreateTime(new Date());
                        record.setUpdateTime(new Date());
                        record.setExtra("");
                        AppGlobals
                                .getAppDatabase()
                                .browsingRecordDao()
                                .insert(
                                        record
                                )
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }

                    @Override
                    public void onSuccess(BrowsingRecord browsingRecord) {
                        browsingRecord.setUpdateTime(new Date());
                        AppGlobals
                                .getAppDatabase()
                                .browsingRecordDao()
                                .update(
                                        browsingRecord
                                )
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Does nothing before a SKU is loaded. The dialog is created once and reused, but it is
     * rebound to the current SKU and spec state on every open, so it reflects the latest
     * selection.
     */
    public final void showSpecDialog(int type) {
        if (mCurSkuData == null) return;
        SpecificationDialog specDialog = this.specDialog;
        if (this.specDialog == null) {
            specDialog = new SpecificationDialog(GoodsDetailActivity.this);
        }

        this.specDialog = specDialog;
        this.specDialog.bindData(mCurSkuData, skuDataMap, mSpecGroupDataList, mSpecSelectedMap);
        this.specDialog.setCanceledOnTouchOutside(true);
        this.specDialog.setOnSelectListener(new SpecificationDialog.SelectionListener() {
            @Override
            public void onSkuSelected(Long skuId, int quantity, String specText) {
                // The chosen SKU becomes current; refreshSkuViews then rewrites the selected-spec
                // text from mSpecSelectedMap, replacing the text set here.
                curSkuId = skuId;
                mCurSkuData = skuDataMap.get(curSkuId);
                binding.selectedSpecText.setText(specText);
                refreshSkuViews();
            }

        });
        this.specDialog.showDialog(type);
    }

    /**
     * Created on the first showSpecDialog call and reused for the Activity's lifetime.
     */
    public SpecificationDialog specDialog;
}
