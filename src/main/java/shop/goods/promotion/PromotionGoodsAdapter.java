/*
 * Shows group-buy goods as list rows. Each row has a thumbnail, a title, an optional brief, a
 * fixed "团购" tag and the retail price. The market price is struck through and shown only when it
 * is higher than the retail price. Tapping a row opens the goods detail screen, passing the SKU id
 * that onBindViewHolder stored as the row's tag.
 */
package shop.goods.promotion;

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
import com.dravoza.bosunmall.service.bean.entity.GoodsOfPromotion;
import com.wanshiruyi.zhshop.R;

public class PromotionGoodsAdapter extends SimpleListAdapter<GoodsOfPromotion, SimpleListAdapter.BindingHolder<ProductItemBinding>> {

    public PromotionGoodsAdapter(Context context) {
        super(context);
    }

    private void openGoodsDetail(View v) {
        // Uses the adapter's stored context to build and start the intent.
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        // The tag is the SKU id set in onBindViewHolder, sent as the "sku_id" extra.
        intent.putExtra("sku_id", (Long) v.getTag());
        contextRef.get().startActivity(intent);
    }

    @NonNull
    @Override
    public SimpleListAdapter.BindingHolder<ProductItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleListAdapter.BindingHolder<ProductItemBinding> holder = new SimpleListAdapter.BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_goods_of_promotion, parent, false));
        // The strike-through flag is set once per holder, because every bind of that view reuses
        // the same paint.
        holder.getBinding().marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The listener is attached once per holder and reads the tag at click time, so a recycled
        // row opens the goods it is currently bound to.
        holder.itemView.setOnClickListener(this::openGoodsDetail);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull SimpleListAdapter.BindingHolder<ProductItemBinding> holder, int position) {
        Goods goods = dataList.get(position);
        // The tag is reset on each bind so a recycled row carries its current SKU id.
        holder.itemView.setTag(goods.getSkuId());

        holder.getBinding().titleView.setText(goods.getName());
        holder.getBinding().retailPriceView.setText(TextFormatUtil.formatPriceSpan(goods.getRetailPrice(), holder.getBinding().retailPriceView.getTextSize()));
        // A null or empty brief hides the view with GONE, so it takes no space.
        if (goods.getBrief() != null && !goods.getBrief().isEmpty()) {
            holder.getBinding().briefView.setVisibility(View.VISIBLE);
            holder.getBinding().briefView.setText(goods.getBrief());
        } else {
            holder.getBinding().briefView.setVisibility(View.GONE);
        }
        holder.getBinding().eventTagView.setVisibility(View.VISIBLE);
        holder.getBinding().eventTagView.setText("团购");
        // Example: retail 59 and market 99 show the struck 99. If both are 99, the market price is
        // hidden.
        if (goods.getRetailPrice() < goods.getMarketPrice()) {
            holder.getBinding().marketPriceView.setVisibility(View.VISIBLE);
            holder.getBinding().marketPriceView.setText(TextFormatUtil.formatPriceSpan(goods.getMarketPrice(), holder.getBinding().marketPriceView.getTextSize()));
        } else {
            holder.getBinding().marketPriceView.setVisibility(View.GONE);
        }
        holder.getBinding().goBuyView.setText("去抢购");
        // Glide loads the thumbnail with the adapter's context into the row's image view.
        Glide.with(contextRef.get()).load(goods.getThumb()).into(holder.getBinding().thumbnailView);
    }

}
