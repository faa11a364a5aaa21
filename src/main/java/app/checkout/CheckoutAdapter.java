/*
 * Renders checkout groups. Each group row shows the goods total, freight, item count, grand total
 * and a coupon line, and holds a nested list of cart items drawn by CartItemAdapter. Each outer
 * holder builds its own nested adapter once in onCreateViewHolder. onBindViewHolder fetches that
 * adapter back from the RecyclerView and only swaps its data. leftLayout and topLayout get
 * position tags for the shared onClick handler, and bottomLayout and optionView are given the same
 * handler.
 */
package app.checkout;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.base.SimpleListAdapter;
import com.dravoza.foundation.util.DensityUtils;
import app.databinding.OrderConfirmBaseBinding;

import com.bumptech.glide.Glide;
import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.wanshiruyi.zhshop.R;

import java.util.Locale;

public class CheckoutAdapter extends SimpleListAdapter<CheckOutResponse.CheckOutData, SimpleListAdapter.BindingHolder<OrderConfirmBaseBinding>> {

    public CheckoutAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<OrderConfirmBaseBinding> holder, int position) {
        CheckOutResponse.CheckOutData item = getDataList().get(position);

        // These two views carry the group position because they route to the shared click handler.
        holder.getBinding().leftLayout.setTag(position);
        holder.getBinding().topLayout.setTag(position);
        // Prices are formatted to two decimals, so 12.5 becomes "¥12.50".
        holder.getBinding().valueText.setText(String.format(Locale.CHINESE, "¥%.2f", item.getGoodsTotalPrice()));
        holder.getBinding().actionText.setText(String.format(Locale.CHINESE, "¥%.2f", item.getFreightPrice()));
        // The item count is shown as a whole number, so 3 gives "共3件".
        holder.getBinding().titleText.setText(String.format(Locale.CHINESE, "共%d件", item.getTotalCount()));
        holder.getBinding().subtitleText.setText(String.format(Locale.CHINESE, "¥%.2f", item.getTotalPrice()));

        double couponPrice = item.getCouponPrice();
        int couponSize = item.getAvailableCouponList().size();
        // The coupon price is a double, so it counts as zero when it falls within 0.001 rather
        // than only on exact equality. For example, 0.0004 goes down the no-coupon path.
        if (Math.abs(couponPrice) < 0.001) {
            holder.getBinding().oldPriceText.setTextColor(ResourcesCompat.getColor(contextRef.get().getResources(), R.color.font_black, null));
            String couponString = "无可用";
            // "无可用" is kept when the available list is empty, and otherwise the count is shown.
            // Calling size() means that list must not be null.
            if (couponSize > 0)
                couponString = String.format(Locale.CHINESE, "当前有%d张优惠券可用", couponSize);
            holder.getBinding().oldPriceText.setText(couponString);
        } else {
            // The text colour is reset in both branches because a recycled holder may still have
            // the other branch's colour.
            holder.getBinding().oldPriceText.setTextColor(ResourcesCompat.getColor(contextRef.get().getResources(), R.color.price_red, null));
            // An applied coupon appears as a red deduction, so 5.0 shows "-¥5.00".
            holder.getBinding().oldPriceText.setText(String.format(Locale.CHINESE, "-¥%.2f", couponPrice));
        }

        // The cast depends on the CartItemAdapter that onCreateViewHolder installed on this same
        // view.
        CartItemAdapter adapter = (CartItemAdapter) holder.getBinding().itemList.getAdapter();
        adapter.setDataList(item.getList());
    }

    @Override
    public @NonNull
    BindingHolder<OrderConfirmBaseBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderConfirmBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_check_stand, parent, false);

        // The nested list refuses vertical scrolling, and nested scrolling is turned off just
        // below, so vertical drags are left to the outer list.
        binding.itemList.setLayoutManager(new LinearLayoutManager(contextRef.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setAdapter(new CartItemAdapter(contextRef.get()));

        // The enter key (IME_NULL), search and done all clear focus and hide the keyboard.
        // Returning true consumes every editor action, including those not handled here.
        binding.searchInput.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                v1.clearFocus();
                DensityUtils.hideSoftInput(v1);
            }

            return true;
        });

        binding.leftLayout.setOnClickListener(this::onClick);
        binding.topLayout.setOnClickListener(this::onClick);
        binding.bottomLayout.setOnClickListener(this::onClick);
        binding.optionView.setOnClickListener(this::onClick);

        return new BindingHolder<>(binding);
    }

    /**
     * Caches the child views of one cart-item row inside a checkout group.
     */
    public static class CartItemHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView brief;
        public TextView price;
        public TextView number;
        public ConstraintLayout deliveryLayout;
        public EditText remark;

        public CartItemHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            title = itemView.findViewById(R.id.tv_title);
            brief = itemView.findViewById(R.id.tv_brief);
            price = itemView.findViewById(R.id.tv_price);
            number = itemView.findViewById(R.id.tv_number);
            deliveryLayout = itemView.findViewById(R.id.cl_delivery);
            remark = itemView.findViewById(R.id.et_remark);
        }
    }

    /**
     * Binds the cart items of one checkout group and reads the dataList field directly.
     */
    public static class CartItemAdapter extends BaseRecyclerAdapter<CartItem, CartItemHolder> {

        public CartItemAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull CartItemHolder holder, int position) {
            CartItem item = dataList.get(position);

            // The thumbnail is loaded through Glide with the adapter's context.
            Glide.with(contextRef.get()).load(item.getGoodsThumb()).into(holder.thumbnail);
            holder.title.setText(item.getGoodsName());
            holder.brief.setText(item.getGoodsBrief());
            // The quantity is shown with an "x" prefix, so 2 gives "x2".
            holder.number.setText(String.format(Locale.CHINESE, "x%d", item.getNumber()));
            holder.price.setText(String.format(Locale.CHINESE, "¥%.2f", item.getRetailPrice()));
        }

        @Override
        public @NonNull
        CartItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CartItemHolder(getInflater().inflate(R.layout.item_check_stand_subitem, parent, false));
        }
    }
}
