/*
 * Binds promotional goods rows in a list. Each row shows the item's name, brief, thumbnail and
 * retail price, plus either an event label or a struck-through market price, chosen by its
 * promotion type. onCreateViewHolder inflates each row once and sets its strikethrough paint and
 * click listener. onBindViewHolder refills the row for each position and stores the SKU id as the
 * row tag. A tap reads that tag back and opens the goods detail screen, so a row must be bound
 * before its click can carry an id.
 */
package app.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.base.SimpleListAdapter;
import app.databinding.ProductItemBinding;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.wanshiruyi.zhshop.R;

public class PromotionGoodsAdapter extends SimpleListAdapter<Goods, SimpleListAdapter.BindingHolder<ProductItemBinding>> {
    public PromotionGoodsAdapter(@NonNull Context context) {
        super(context);
    }

    /** 商品项点击事件处理 */
    private void onGoodsClick(View view) {
        // The tag is the SKU id stored in onBindViewHolder, and it is passed on as the "sku_id"
        // extra.
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        intent.putExtra("sku_id", (Long) view.getTag());
        contextRef.get().startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<ProductItemBinding> holder, int position) {
        Goods goods = dataList.get(position);

        // onGoodsClick reads this tag when the row is tapped.
        holder.itemView.setTag(goods.getSkuId());
        holder.getBinding().titleView.setText(goods.getName());
        // Although it is named for the market price, this view shows the retail price, formatted
        // as a span at the view's own text size.
        holder.getBinding().marketPriceView.setText(TextFormatUtil.formatPriceSpan(goods.getRetailPrice(), holder.getBinding().marketPriceView.getTextSize()));
        // 简介
        if (goods.getBrief() == null || goods.getBrief().isEmpty()) {
            // Rows are recycled, so both branches set visibility explicitly. A null or empty brief
            // is hidden and takes no space.
            holder.getBinding().briefView.setVisibility(View.GONE);
        } else {
            holder.getBinding().briefView.setVisibility(View.VISIBLE);
            holder.getBinding().briefView.setText(goods.getBrief());
        }
        // 促销
        switch (goods.getPromoteType()) {
            // Types 1 and 2 show only a label. Type 3, type 0 and any other value show the market
            // price struck through when the retail price is lower, and type 3 also shows a label.
            // For example, retail 80 and market 100 shows a crossed-out 100, while retail 100 and
            // market 100 hides it.
            case 0:
                holder.getBinding().eventTagView.setVisibility(View.GONE);
                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().retailPriceView.setVisibility(View.VISIBLE);
                    holder.getBinding().retailPriceView.setText(TextFormatUtil.formatPrice(goods.getMarketPrice()));
                } else {
                    holder.getBinding().retailPriceView.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Labelled promotions hide the crossed-out price whatever the two prices are.
                holder.getBinding().retailPriceView.setVisibility(View.GONE);
                holder.getBinding().eventTagView.setVisibility(View.VISIBLE);
                holder.getBinding().eventTagView.setText("秒杀价");
                break;
            case 2:
                holder.getBinding().retailPriceView.setVisibility(View.GONE);
                holder.getBinding().eventTagView.setVisibility(View.VISIBLE);
                holder.getBinding().eventTagView.setText("团购中");
                break;
            case 3:
                holder.getBinding().eventTagView.setVisibility(View.VISIBLE);
                holder.getBinding().eventTagView.setText("折扣价");
                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().retailPriceView.setVisibility(View.VISIBLE);
                    holder.getBinding().retailPriceView.setText(TextFormatUtil.formatPrice(goods.getMarketPrice()));
                } else {
                    holder.getBinding().retailPriceView.setVisibility(View.GONE);
                }
                break;
            // Any type outside 1 to 3 renders the same as type 0.
            default:
                holder.getBinding().eventTagView.setVisibility(View.GONE);
                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().retailPriceView.setVisibility(
                            View.VISIBLE
                    );
                    holder.getBinding().retailPriceView.setText(TextFormatUtil.formatPrice(goods.getMarketPrice()));
                } else {
                    holder.getBinding().retailPriceView.setVisibility(View.GONE);
                }
        }

        holder.getBinding().goBuyView.setText("去抢购");
        Glide.with(contextRef.get()).load(goods.getThumb()).into(holder.getBinding().thumbnailView);
    }

    @Override
    public BindingHolder<ProductItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingHolder<ProductItemBinding> holder = new BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_goods_of_promotion, parent, false));
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again alongside
        // the strikethrough that marks the market price as the old price.
        holder.getBinding().retailPriceView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG
        );
        // The row is identified at click time by its tag, not by a captured position.
        holder.itemView.setOnClickListener((v) -> onGoodsClick(v));
        return holder;
    }
}
