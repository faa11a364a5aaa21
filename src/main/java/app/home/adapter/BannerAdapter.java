/*
 * Each row is a swipeable image carousel of ad contents; setData replaces the list with one
 * AdData, giving a single carousel. A holder gets its inner image adapter, slide click listener
 * and lifecycle observer once at creation, and binding only swaps in the row's ad content list.
 * Taps on a slide are routed by the form of the ad's link to an external browser, the in-app
 * browser or a goods detail page.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import com.dravoza.foundation.util.DensityUtils;
import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import home.adapter.BaseBannerAdapter;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.AdData;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.ui.BrowserActivity;
import com.wanshiruyi.zhshop.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

public class BannerAdapter extends BaseRecyclerAdapter<AdData, BannerAdapter.BannerViewHolder> implements View.OnClickListener {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 设置分类的横幅广告（单项）
     */
    public void setData(AdData data) {
        setSingleItem(data);
    }


    @Override
    public void onBindViewHolder(final BannerViewHolder holder, int position) {
        // The inner adapter was created with no data in onCreateViewHolder; its contents come only
        // from here, followed by a full refresh.
        holder.banner.getAdapter().setDatas(dataList.get(position).getAdContentList());
        holder.banner.getAdapter().notifyDataSetChanged();
        holder.banner.setIndicator(new CircleIndicator(contextRef.get()));
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_second_categories_list_banner, parent, false);
        BannerViewHolder holder = new BannerViewHolder(view);
        //设置适配器
        holder.banner.setAdapter(new BaseBannerAdapter<AdData.AdContent>(null) {

            @Override
            public void onBindView(BannerImageHolder holder, AdData.AdContent data, int position, int size) {

                // Crops to fill first, then rounds the corners with a 30-pixel radius, so the
                // corners are cut from the cropped image.
                Glide.with(contextRef.get()).load(data.getMediaContent())
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(30)))
                        .into(holder.imageView);

            }

            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 10 dp on each side, converted to pixels for the current screen, so slides sit
                // inset from the carousel edges.
                params.setMarginStart(DensityUtils.dp2px(contextRef.get(), 10));
                params.setMarginEnd(DensityUtils.dp2px(contextRef.get(), 10));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new BannerImageHolder(imageView);
            }
        });
        //设置监听器
        holder.banner.setOnBannerListener((data, position) -> onAdClick(data, position));
        //设置生命周期管理
        holder.banner.addBannerLifecycleObserver((BaseActivity) contextRef.get());
        return holder;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Checks run in this order: a leading # wins even if the rest contains http, then any link
     * containing http anywhere, then an all-digit SKU id. Example: # followed by a web address
     * opens a browser chooser on the address without the #, a web address alone opens
     * BrowserActivity, and "10023" opens GoodsDetailActivity with sku_id 10023; any other link
     * does nothing.
     */
    private void onAdClick(AdData.AdContent data, int position) {
        String link = data.getLink();
        if (link.indexOf("#") == 0) {
            // 以#开头：去掉#后用外部浏览器打开
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(link.substring(1));
            intent.setData(content_url);
            contextRef.get().startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else if (link.contains("http")) {
            Intent intent = new Intent(contextRef.get(), BrowserActivity.class);
            // The in-app browser gets an empty title, the address and a flag asking it to show an
            // exit dialog.
            intent.putExtra("title", "");
            intent.putExtra("address", link);
            intent.putExtra("show_exit_dialog", true);
            contextRef.get().startActivity(intent);
        } else if (TextFormatUtil.isNumeric(link)) {//是skuId
            Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
            intent.putExtra("sku_id", Long.valueOf(link));
            contextRef.get().startActivity(intent);
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Typed to carry AdContent items through a BannerImageAdapter, matching the inner adapter
         * set in onCreateViewHolder.
         */
        public Banner<AdData.AdContent, BannerImageAdapter<AdData.AdContent>> banner;

        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.banner);
        }
    }
}
