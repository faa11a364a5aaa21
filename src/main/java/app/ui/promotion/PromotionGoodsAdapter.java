/*
 * Binds promotion goods into flash-sale style list rows and opens the goods detail screen when a
 * row is tapped. onCreateViewHolder inflates each row once, strikes through its second price view
 * and wires the row click. onBindViewHolder then fills that row from the GoodsOfPromotion at the
 * position and stores the SKU id as the row tag. openGoodsDetail reads that tag back, so a row
 * must be bound before its click can resolve an id.
 */
package app.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import app.util.TextFormatUtil;
import app.databinding.ProductItemBinding;
import app.base.SimpleListAdapter;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.wanshiruyi.zhshop.R;

public class PromotionGoodsAdapter extends SimpleListAdapter<GoodsOfPromotion, SimpleListAdapter.BindingHolder<ProductItemBinding>> {
    public PromotionGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * Reads the SKU id that onBindViewHolder stored on the row and sends it under the "sku_id"
     * extra; the cast expects the tag set from getSkuId as a Long.
     */
    private void openGoodsDetail(View view) {
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        Long id = (Long)view.getTag();
        intent.putExtra("sku_id", id);
        contextRef.get().startActivity(intent);
    }

    @Override
    public void onBindViewHolder(BindingHolder<ProductItemBinding> holder, int position) {
        Goods goods = dataList.get(position);
        holder.itemView.setTag(goods.getSkuId());
        holder.getBinding().titleView.setText(goods.getName());
        // The view named marketPriceView shows the retail price, sized to the view's own text
        // size.
        holder.getBinding().marketPriceView.setText(TextFormatUtil.formatPriceSpan(goods.getRetailPrice(), holder.getBinding().marketPriceView.getTextSize()));

        String brief = goods.getBrief();
        if (brief != null && ! brief.isEmpty())
        {
            holder.getBinding().briefView.setVisibility(View.VISIBLE);
            holder.getBinding().briefView.setText(goods.getBrief());
        }
        else {
            holder.getBinding().briefView.setVisibility(View.GONE);
        }

        holder.getBinding().eventTagView.setVisibility(View.VISIBLE);
        holder.getBinding().eventTagView.setText("秒杀");
        // The struck-through price shows only when the retail price is below the market price:
        // retail 80 and market 100 shows 100 crossed out, while equal prices hide the view.
        if (goods.getRetailPrice() < goods.getMarketPrice()) {
            holder.getBinding().retailPriceView.setVisibility(View.VISIBLE);
            holder.getBinding().retailPriceView.setText(TextFormatUtil.formatPriceSpan(goods.getMarketPrice(), holder.getBinding().retailPriceView.getTextSize()));
        } else {
            holder.getBinding().retailPriceView.setVisibility(View.GONE);
        }
        holder.getBinding().goBuyView.setText("去抢购");

        Glide.with(contextRef.get()).load(goods.getThumb())
                .into(holder.getBinding().thumbnailView);
    }

    @Override
    public BindingHolder<ProductItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<ProductItemBinding> bindingHolder = new BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_goods_of_promotion, parent, false));
        // Set once per holder, so every reused row keeps the crossed-out look; setFlags replaces
        // all paint flags, which is why anti-aliasing is passed again.
        bindingHolder.getBinding().retailPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        bindingHolder.itemView.setOnClickListener(view -> openGoodsDetail(view));
        return bindingHolder;
    }
}
