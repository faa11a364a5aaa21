/*
 * Binds discounted goods into cards showing the name, the retail price, a struck-through market
 * price and a rounded, center-cropped thumbnail, and opens goods detail when a card is tapped. The
 * click listener is attached once, when the view is created. It finds the item from the position
 * that each bind stores in the root view's tag, so every bind must refresh that tag before a tap
 * can resolve to the right goods.
 */
package home.adapter;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import app.base.SimpleListAdapter;
import app.databinding.AbstractGoodsItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.wanshiruyi.zhshop.R;

import java.util.Locale;

/**
 * 每日特价
 */
public class DailyDiscountAdapter extends
        SimpleListAdapter<Goods, SimpleListAdapter.BindingHolder<AbstractGoodsItemBinding>> {

    public DailyDiscountAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BindingHolder<AbstractGoodsItemBinding> holder, int position) {
        // The tag holds the adapter position as an Integer, because openGoodsDetail casts it back
        // to int.
        holder.getBinding().getRoot().setTag(position);
        Goods goodsData = dataList.get(position);
        holder.getBinding().priceConditionText.setText(goodsData.getName());
        // Both prices are formatted to two decimals after a yuan sign, so 12.5 becomes ¥12.50.
        holder.getBinding().typeConditionText.setText(
                String.format(Locale.CHINESE, "¥%.2f", goodsData.getRetailPrice()));
        holder.getBinding().timeConditionText.setText(
                String.format(Locale.CHINESE, "¥%.2f", goodsData.getMarketPrice()));
        Glide.with(contextRef.get())
                .load(goodsData.getThumb())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                .into(holder.getBinding().headImage);
    }

    @Override
    public BindingHolder<AbstractGoodsItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractGoodsItemBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.item_home_daily_discount, parent, false);
        // OR-ing keeps the paint's existing flags and adds strike-through, so the market price
        // text is drawn crossed out.
        binding.timeConditionText.getPaint().setFlags(binding.timeConditionText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getRoot().setOnClickListener(v -> openGoodsDetail(v));
        return new BindingHolder<>(binding);
    }

    /**
     * Reads the position from the tag, looks up that goods item and passes its SKU id as the
     * "sku_id" extra.
     */
    private void openGoodsDetail(View v) {
        int position = (int) v.getTag();
        Goods goods = getData(position);
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        intent.putExtra("sku_id", goods.getSkuId());
        contextRef.get().startActivity(intent);
    }

}
