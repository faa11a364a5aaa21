/*
 * Renders an order detail as rows that each hold a price summary and a nested list of the order's
 * goods. Each holder gets its own OrderDetailGoodsAdapter when it is created, and binding refills
 * that adapter with the order state and goods. When a goods row is eligible for after-sales, the
 * inner adapter tags its after-sales label with the GoodsOfOrders. A tap on that label reaches
 * onAfterSalesClick, which opens the ticket editor when the goods have no after-sales id yet and
 * the ticket detail otherwise. onAfterSalesClick always takes the order at position 0, whichever
 * row was tapped.
 */
package app.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.base.SimpleListAdapter;
import app.databinding.InfoPanelBaseBinding;
import app.databinding.MultiSectionBaseBinding;
import app.util.TextFormatUtil;

import com.bumptech.glide.Glide;
import app.widget.recycler.decoration.CategoryItemDecoration;

import com.dravoza.bosunmall.module.customer_service.CustomerServiceTicketDetailActivity;
import com.dravoza.bosunmall.module.customer_service.CustomerServiceTicketEditActivity;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfOrders;
import com.dravoza.bosunmall.service.bean.entity.OrderDetailData;
import com.dravoza.bosunmall.service.bean.s2c.OrderDetailsResponse;
import com.wanshiruyi.zhshop.R;

import java.util.Locale;

public class OrderDetailAdapter extends SimpleListAdapter<OrderDetailsResponse.OrderDetails, SimpleListAdapter.BindingHolder<MultiSectionBaseBinding>> {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<MultiSectionBaseBinding> holder, int i) {
        OrderDetailsResponse.OrderDetails item = getData(i);
        OrderDetailData detailData = item.getOrderDetailData();
        // Goods total goes to labelSeven and freight to labelFive with two decimals, e.g. 12.5
        // becomes "¥12.50".
        holder.getBinding().labelSeven.setText(String.format(Locale.CHINESE, "¥%.2f", detailData.getGoodsTotalPrice()));
        holder.getBinding().labelFive.setText(String.format(Locale.CHINESE, "¥%.2f", detailData.getFreightPrice()));
        // The minus sign is added only when the coupon's magnitude is at least 0.001. A coupon of
        // 5 gets "-" before the formatted price, while 0 or a rounding residue such as 0.0004 gets
        // no sign.
        double couponPrice = detailData.getCouponPrice();
        holder.getBinding().labelThree.setText(String.format("%s%s", Math.abs(couponPrice) >= 0.001 ? "-" : "", TextFormatUtil.formatPrice(couponPrice)));
        // The span for the payable total is built from labelOne's current text size, so it matches
        // that label's font.
        holder.getBinding().labelOne.setText(TextFormatUtil.formatPriceSpan(detailData.getTotalPrice(), holder.getBinding().labelOne.getTextSize()));

        // The nested adapter was installed in onCreateViewHolder; the null check only skips the
        // refill if the list has none.
        OrderDetailGoodsAdapter adapter = (OrderDetailGoodsAdapter) holder.getBinding().listView.getAdapter();
        if (adapter != null) {
            // Passes this order's state and goods to the nested list on every bind, since holders
            // are reused across orders.
            adapter.setOrderState(item.getOrderDetailData().getOrderState());
            adapter.setDataList(item.getGoodsDataList());
        }
    }

    @NonNull
    @Override
    public BindingHolder<MultiSectionBaseBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MultiSectionBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_detail, viewGroup, false);
        // contextRef supplies the context; the nested adapter's click listener forwards the
        // clicked view to onAfterSalesClick.
        binding.listView.setAdapter(new OrderDetailGoodsAdapter(contextRef.get()).setClickListener(view -> onAfterSalesClick(view)));
        // Adds a CategoryItemDecoration drawn in TransColor with the arguments 10 and 20.
        binding.listView.addItemDecoration(new CategoryItemDecoration(ContextCompat.getColor(contextRef.get(), R.color.TransColor), 10, 20));
        // Nested scrolling is off, so the inner list does not scroll by itself inside the outer
        // scrolling list.
        binding.listView.setNestedScrollingEnabled(false);
        return new BindingHolder<>(binding);
    }

    private void onAfterSalesClick(View view) {
        // The tag is the GoodsOfOrders the inner adapter set on the label during bind; it is only
        // set when the label is shown.
        GoodsOfOrders goodsOfOrders = (GoodsOfOrders) view.getTag();
        // The order is read from position 0, not from the clicked row.
        OrderDetailsResponse.OrderDetails orderDetails = getData(0);
        if (goodsOfOrders != null && orderDetails != null) {
            Intent intent;
            // No after-sales id means no ticket exists yet, so the editor opens with the order
            // number and the SKU id as a string.
            if (goodsOfOrders.getAfterSalesId() == null) {
                intent = new Intent(contextRef.get(), CustomerServiceTicketEditActivity.class);
                intent.putExtra("order_sn", orderDetails.getOrderDetailData().getOrderSn());
                intent.putExtra("goods_sku_id", String.valueOf(goodsOfOrders.getSkuId()));
            }
            else {
                intent = new Intent(contextRef.get(), CustomerServiceTicketDetailActivity.class);
                // An existing ticket opens its detail screen, with the id passed through
                // Long.valueOf.
                intent.putExtra("after_sales_id", Long.valueOf(goodsOfOrders.getAfterSalesId()));
            }
            contextRef.get().startActivity(intent);
        }
    }

    /**
     * Binds one goods row of the order detail and decides whether its after-sales label is shown
     * and which text it carries.
     */
    public static class OrderDetailGoodsAdapter extends SimpleListAdapter<GoodsOfOrders, SimpleListAdapter.BindingHolder<InfoPanelBaseBinding>> {
        public String orderState = null;

        public OrderDetailGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder<InfoPanelBaseBinding> infoPanelHolder, int i) {
            GoodsOfOrders item = getData(i);

            infoPanelHolder.getBinding().mStatusText.setText(item.getName());
            infoPanelHolder.getBinding().mSubtitleText.setText(item.getBrief());
            // Quantity shows as e.g. "x2" and the actual price with two decimals, e.g. "¥8.00".
            infoPanelHolder.getBinding().mDescriptionText.setText(String.format(Locale.CHINESE, "x%d", item.getNumber()));
            infoPanelHolder.getBinding().mPriceText.setText(String.format(Locale.CHINESE, "¥%.2f", item.getActualPrice()));

            Glide.with(contextRef.get())
                    .load(item.getThumb())
                    .into(infoPanelHolder.getBinding().mImage);
            // The after-sales label appears only when isAfter equals "1"; any other value hides
            // it.
            if (!item.getIsAfter().equals("1")) {
                infoPanelHolder.getBinding().mTitleText.setVisibility(View.GONE);
            } else {
                infoPanelHolder.getBinding().mTitleText.setVisibility(View.VISIBLE);
                // Tags the label with the goods item so the click handler can tell which goods
                // were tapped.
                infoPanelHolder.getBinding().mTitleText.setTag(item);
                // The label text follows the same rule as onAfterSalesClick: a null after-sales id
                // offers an application, and a present one offers the existing ticket.
                if (item.getAfterSalesId() == null) {
                    infoPanelHolder.getBinding().mTitleText.setText("申请售后");
                }
                else {
                    infoPanelHolder.getBinding().mTitleText.setText("查看售后");
                }
            }
        }

        @NonNull
        @Override
        public BindingHolder<InfoPanelBaseBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            InfoPanelBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_subitem, viewGroup, false);
            BindingHolder<InfoPanelBaseBinding> holder = new BindingHolder<>(binding);
            // The listener is attached once per holder and hands the label to the inherited
            // onClick.
            holder.getBinding().mTitleText.setOnClickListener(view -> onClick(view));
            return holder;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }
    }
}
