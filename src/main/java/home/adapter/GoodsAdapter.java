/*
 * Binds a goods list into cards with a title, a formatted retail price, an optional brief, a
 * promotion tag and a thumbnail, and opens goods detail on tap. Unlike the position-tagged
 * adapters, each bind stores the goods' SKU id in the item view's tag. The click listener set at
 * creation reads that tag as a Long, so a click needs no list lookup. Because views are recycled,
 * every branch of onBindViewHolder sets the visibility of the subtitle, event tag and market price
 * explicitly. A branch that skipped one would leave the previous item's state showing.
 */
package home.adapter;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import app.base.SimpleListAdapter;
import app.databinding.CommonGoodsItemBaseBinding;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.wanshiruyi.zhshop.R;

/**
 * 商品列表
 */
public class GoodsAdapter extends SimpleListAdapter<Goods,
        SimpleListAdapter.BindingHolder<CommonGoodsItemBaseBinding>> {

    public GoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingHolder<CommonGoodsItemBaseBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonGoodsItemBaseBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.item_common_goods, parent, false);
        BindingHolder<CommonGoodsItemBaseBinding> holder = new BindingHolder<>(binding);
        // Replaces the paint flags outright with strike-through plus anti-aliasing, so the market
        // price is always drawn crossed out.
        binding.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.itemView.setOnClickListener(v -> openGoodsDetail(v));
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder<CommonGoodsItemBaseBinding> holder, int position) {
        Goods goods = dataList.get(position);
        // openGoodsDetail casts this tag back to Long.
        holder.itemView.setTag(goods.getSkuId());

        holder.getBinding().title.setText(goods.getName());
        // formatPriceSpan is given the view's current text size so the span is sized to the retail
        // price view.
        holder.getBinding().retailPrice.setText(
                TextFormatUtil.formatPriceSpan(goods.getRetailPrice(), holder.getBinding().retailPrice.getTextSize()));
        String brief = goods.getBrief();
        // A null or empty brief hides the subtitle. Anything else shows it with the brief text.
        if (brief == null || brief.isEmpty()) {
            holder.getBinding().subtitle.setVisibility(View.GONE);
        } else {
            holder.getBinding().subtitle.setVisibility(View.VISIBLE);
            holder.getBinding().subtitle.setText(goods.getBrief());
        }
        // 促销类型：1 秒杀，2 团购，3 折扣
        switch (goods.getPromoteType()) {
            // Flash-sale and group-buy items hide the market price entirely and show only the
            // event tag.
            case 1:
                holder.getBinding().marketPrice.setVisibility(View.GONE);
                holder.getBinding().eventTag.setVisibility(View.VISIBLE);
                holder.getBinding().eventTag.setText("秒杀价");
                break;
            case 2:
                holder.getBinding().marketPrice.setVisibility(View.GONE);
                holder.getBinding().eventTag.setVisibility(View.VISIBLE);
                holder.getBinding().eventTag.setText("团购中");
                break;
            // A discount shows the tag, and shows the market price only when it is strictly higher
            // than retail. For example, retail 8 with market 10 shows 10, while equal prices hide
            // it.
            case 3:
                holder.getBinding().eventTag.setVisibility(View.VISIBLE);
                holder.getBinding().eventTag.setText("折扣价");
                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().marketPrice.setVisibility(View.VISIBLE);
                    holder.getBinding().marketPrice.setText(
                            TextFormatUtil.formatPrice(goods.getMarketPrice()));
                } else {
                    holder.getBinding().marketPrice.setVisibility(View.GONE);
                }
                break;
            // Any other promotion type hides the tag and applies the same market-price rule as
            // case 3.
            default:
                holder.getBinding().eventTag.setVisibility(View.GONE);
                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().marketPrice.setVisibility(View.VISIBLE);
                    holder.getBinding().marketPrice.setText(
                            TextFormatUtil.formatPrice(goods.getMarketPrice()));
                } else {
                    holder.getBinding().marketPrice.setVisibility(View.GONE);
                }
        }
        Glide.with(contextRef.get()).load(goods.getThumb()).into(holder.getBinding().thumbnail);
    }

    /**
     * Passes the Long tag straight through as the "sku_id" extra without touching the list.
     */
    private void openGoodsDetail(View v) {
        Long skuId = (Long) v.getTag();
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        intent.putExtra("sku_id", skuId);
        contextRef.get().startActivity(intent);
    }
}
