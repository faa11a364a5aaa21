package home.adapter;

import a.l.f_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import app.base.SimpleListAdapter;
import app.databinding.AbstractGoodsItemBinding;

import b.d.a.b_2;
import b.d.a.n.r.d.i_2;
import b.d.a.n.r.d.z;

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
        holder.getBinding().S().setTag(position);
        Goods goodsData = dataList.get(position);
        holder.getBinding().priceConditionText.setText(goodsData.getName());
        holder.getBinding().typeConditionText.setText(
                String.format(Locale.CHINESE, "¥%.2f", goodsData.getRetailPrice()));
        holder.getBinding().timeConditionText.setText(
                String.format(Locale.CHINESE, "¥%.2f", goodsData.getMarketPrice()));
        b_2.u(contextRef.get())
                .t(goodsData.getThumb())
                .a(new b.d.a.r.f_2().l0(new i_2(), new z(15)))
                .z0(holder.getBinding().headImage);
    }

    @Override
    public BindingHolder<AbstractGoodsItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractGoodsItemBinding binding = (AbstractGoodsItemBinding) f_2.d(
                getLayoutInflater(), R.layout.item_home_daily_discount, parent, false);
        binding.timeConditionText.getPaint().setFlags(binding.timeConditionText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.S().setOnClickListener(v -> openGoodsDetail(v));
        return new BindingHolder<>(binding);
    }

    private void openGoodsDetail(View v) {
        int position = (int) v.getTag();
        Goods goods = getData(position);
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        intent.putExtra("sku_id", goods.getSkuId());
        contextRef.get().startActivity(intent);
    }

}
