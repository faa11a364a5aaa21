/*
 * Binds general goods into search result rows and opens goods detail on tap. The price badge and
 * the crossed-out market price vary with each item's promotion type. onCreateViewHolder inflates
 * the row, marks the market price view as struck through and wires the click. onBindViewHolder
 * fills the text, picks the badge through a switch and loads a cropped, rounded thumbnail with
 * Glide. The SKU id stored as the root view's tag is what openGoodsDetail later reads.
 */
package app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.util.TextFormatUtil;
import app.databinding.CommonGoodsItemBaseBinding;
import app.base.SimpleListAdapter;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.Goods;
import com.wanshiruyi.zhshop.R;

public class CommonGoodsAdapter extends SimpleListAdapter<Goods, SimpleListAdapter.BindingHolder<CommonGoodsItemBaseBinding>> {
    public CommonGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BindingHolder<CommonGoodsItemBaseBinding> holder, int position) {
        final Goods goods = dataList.get(position);
        // The root view carries the SKU id so one shared click listener can tell rows apart
        // without keeping a position.
        holder.getBinding().getRoot().setTag(goods.getSkuId());
        holder.getBinding().title.setText(goods.getName());
        holder.getBinding().retailPrice.setText(TextFormatUtil.formatPriceSpan(goods.getRetailPrice(),
                holder.getBinding().retailPrice.getTextSize()));

        String brief = goods.getBrief();
        if (brief != null && ! brief.isEmpty())
        {
            holder.getBinding().subtitle.setVisibility(View.VISIBLE);
            holder.getBinding().subtitle.setText(goods.getBrief());
        }
        else
        {
            holder.getBinding().subtitle.setVisibility(View.GONE);
        }

        // Types 1 and 2 show a badge and hide the market price; type 3 shows a badge and also the
        // market price when it is higher; any other value shows no badge. For example, type 3 with
        // retail 50 and market 80 shows the badge and 80 crossed out.
        int promoteType = goods.getPromoteType();
        switch (promoteType) {
            default:
                holder.getBinding().eventTag.setVisibility(View.GONE);
                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().marketPrice.setVisibility(View.VISIBLE);
                    // The market price uses plain formatPrice, unlike the retail price, which is
                    // built as a span sized to its view.
                    holder.getBinding().marketPrice.setText(TextFormatUtil.formatPrice(goods.getMarketPrice()));
                }
                else
                {
                    holder.getBinding().marketPrice.setVisibility(View.GONE);
                }
                break;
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
            case 3:
                holder.getBinding().eventTag.setVisibility(View.VISIBLE);
                holder.getBinding().eventTag.setText("折扣价");

                if (goods.getRetailPrice() < goods.getMarketPrice()) {
                    holder.getBinding().marketPrice.setVisibility(View.VISIBLE);
                    holder.getBinding().marketPrice.setText(TextFormatUtil.formatPrice(goods.getMarketPrice()));
                }
                else
                {
                    holder.getBinding().marketPrice.setVisibility(View.GONE);
                }
                break;
        }
        Glide.with(contextRef.get())
                .load(goods.getThumb())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(30)))
                .into(holder.getBinding().thumbnail);
    }

    @Override
    public BindingHolder<CommonGoodsItemBaseBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder<CommonGoodsItemBaseBinding> bindingHolder = new BindingHolder<>(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_common_goods, parent, false));
        bindingHolder.getBinding().marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        bindingHolder.getBinding().getRoot().setOnClickListener(view -> openGoodsDetail(view));

        return bindingHolder;
    }

    private void openGoodsDetail(View view) {
        Intent intent = new Intent(contextRef.get(), GoodsDetailActivity.class);
        // Unboxing the tag to a primitive long needs the tag that onBindViewHolder sets from
        // getSkuId.
        long id = (long)view.getTag();
        intent.putExtra("sku_id", id);
        contextRef.get().startActivity(intent);
    }
}
