/*
 * Displays order list rows, each with a state label, action buttons, summary texts and a nested
 * goods list. Binding stores the row position as the tag of the root and of the three buttons.
 * Each click handler reads that tag back to find its order. Pay starts PaymentActivity for a
 * result, logistics opens the delivery detail for the first goods item, and confirming receipt
 * posts completion and then asks the OrderActivity to refresh. Which buttons appear depends on the
 * order state text and on filterType, so setFilterType should be called before rows are bound. The
 * handlers cast contextRef's context to Activity, or to OrderActivity, and need a context of that
 * kind.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppGlobals;
import app.base.SimpleListAdapter;
import app.databinding.InfoPanelBaseBinding;
import app.databinding.OrderListItemBaseBinding;
import app.ui.click.DebouncedViewClickListener;

import com.bumptech.glide.Glide;
import app.widget.recycler.decoration.CategoryItemDecoration;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.module.order.OrderActivity;
import com.dravoza.bosunmall.module.order.OrderDeliveryDetailActivity;
import com.dravoza.bosunmall.module.order.OrderDetailsActivity;
import com.dravoza.bosunmall.module.payment.PaymentActivity;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfOrders;
import com.dravoza.bosunmall.service.bean.s2c.OrderResponse;
import com.dravoza.bosunmall.service.bean.s2c.OrderResponse.OrderData;
import com.dravoza.foundation.network.BaseResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.wanshiruyi.zhshop.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends SimpleListAdapter<OrderResponse.OrderData, SimpleListAdapter.BindingHolder<OrderListItemBaseBinding>> {
    /**
     * Per setFilterType's doc, 0 to 3. A nonzero value forces the matching button set in
     * onBindViewHolder regardless of the order's own state.
     */
    public int filterType = 0;

    public OrderListAdapter(Context context) {
        super(context);
    }

    private void onPayClick(@NonNull View view) {
        // The tag is the position set on the pay button during bind; the amount is preformatted,
        // e.g. 99.5 gives "¥99.50", and the result comes back under request code 100.
        OrderData item = getData((Integer) view.getTag());
        Intent it = new Intent(contextRef.get(), PaymentActivity.class);
        it.putExtra("sn", item.getOrderSn());
        it.putExtra("amount", String.format(Locale.CHINESE, "¥%.2f", item.getTotalPrice()));
        ((Activity) contextRef.get()).startActivityForResult(it, 100);
    }

    private void onLogisticsClick(@NonNull View view) {
        // Uses only the first goods item's logistic code, read from the order at the logistics
        // button's tagged position.
        GoodsOfOrders goodsOfOrders
                = getData((Integer) view.getTag()).getGoods().get(0);
        String code = goodsOfOrders.getLogisticCode();
        Intent intent = new Intent(view.getContext(), OrderDeliveryDetailActivity.class);
        intent.putExtra("code", code);
        view.getContext().startActivity(intent);
    }

    private void confirmReceipt(OrderData order, DialogInterface dialog, int which) {
        // Posts completion of the order; bindUntilEvent(DESTROY) drops the response once the
        // OrderActivity is destroyed, and a success reloads its list.
        AppGlobals.getApplication().getNetCenter()
                .postOrderCompleted(order.getOrderSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((OrderActivity) contextRef.get()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(int errorCode, @NonNull String errorMessage) {
                        // Failure only shows the server message; the list is not refreshed.
                        ToastUtils.showShortToast(AppGlobals.getContext(), errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        ((OrderActivity) contextRef.get()).refreshList();
                    }
                });
    }

    private void onReceiveClick(@NonNull View view) {
        // The order is captured when the button is tapped, so the dialog's confirm button acts on
        // that order even if the row is rebound meanwhile.
        final OrderData order = getData((Integer) view.getTag());
        // The dialog cannot be cancelled by back or an outside tap, so the user must choose cancel
        // or confirm; cancel does nothing beyond closing it.
        new AlertDialog.Builder(contextRef.get())
                .setCancelable(false)
                .setMessage("是否确认收货？")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.confirm2, (dialog, which) -> confirmReceipt(order, dialog, which))
                .show();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<OrderListItemBaseBinding> holder, int i) {
        // Tags on the root and on the three buttons let the handlers created once per holder find
        // the current position.
        holder.getBinding().getRoot().setTag(i);
        holder.getBinding().textView8.setTag(i);
        holder.getBinding().textView3.setTag(i);
        holder.getBinding().textView4.setTag(i);
        OrderData item = getData(i);

        // The state label is hidden when the order has no state text.
        if (item.getOrderState() != null) {
            holder.getBinding().textView6.setVisibility(View.VISIBLE);
            holder.getBinding().textView6.setText(item.getOrderState());
        } else {
            holder.getBinding().textView6.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this branch runs for a "待支付" order or whenever filterType
        // is 1, whatever the state.
        if (item.getOrderState() != null && item.getOrderState().equals("待支付") || filterType == 1) {
            holder.getBinding().linearLayout.setVisibility(View.VISIBLE);
            holder.getBinding().textView4.setVisibility(View.GONE);  // 确认收货
            holder.getBinding().textView3.setVisibility(View.GONE);  // 物流信息
            holder.getBinding().textView8.setVisibility(View.VISIBLE);
            // A null state is only possible here through filterType 1. The remaining life in
            // seconds then decides the text: 125 enables "去支付(剩余：00:02:05)", while 0 or less
            // disables the button as "订单取消".
            if (item.getOrderState() == null) {
                int life = item.getLife();
                if (life > 0) {
                    holder.getBinding().textView8.setEnabled(true);
                    holder.getBinding().textView8.setText(String.format(Locale.CHINESE, "去支付(剩余：%s)", formatCountdown(life)));
                } else {
                    holder.getBinding().textView8.setEnabled(false);
                    holder.getBinding().textView8.setText("订单取消");
                }
            } else {
                holder.getBinding().textView8.setEnabled(true);
                holder.getBinding().textView8.setText("去支付");
            }
        } else if (item.getOrderState() != null && (item.getOrderState().equals("待收货") || item.getOrderState().equals("待发货")) || this.filterType == 2) {
            holder.getBinding().linearLayout.setVisibility(View.VISIBLE);
            holder.getBinding().textView8.setVisibility(View.GONE);  // 去支付
            holder.getBinding().textView4.setVisibility(View.VISIBLE);  // 确认收货
            List<GoodsOfOrders> goods = item.getGoods();
            // Logistics is shown only when the first goods item has a non-empty logistic code, the
            // same item onLogisticsClick reads.
            if (goods.isEmpty()) {
                holder.getBinding().textView3.setVisibility(View.GONE);
            } else {
                String code = goods.get(0).getLogisticCode();
                holder.getBinding().textView3.setVisibility(code.isEmpty() ? View.GONE : View.VISIBLE);  // 物流信息
            }
        } else if (item.getOrderState() != null && item.getOrderState().equals("已完成")|| this.filterType == 3) {
            holder.getBinding().linearLayout.setVisibility(View.GONE);
        } else {
            holder.getBinding().linearLayout.setVisibility(View.GONE);
        }

        holder.getBinding().textView7.setText(String.format(Locale.CHINESE, "订单时间：%s", item.getOrderTime()));
        holder.getBinding().textView5.setText(String.format(Locale.CHINESE, "订单：%s", item.getOrderSn()));
        // Cleared on each bind so a recycled row never keeps earlier text.
        holder.getBinding().textView2.setText("");
        holder.getBinding().textView1.setText(String.format(Locale.CHINESE, "实付款：¥%.2f", item.getTotalPrice()));

        // The nested goods adapter set in onCreateViewHolder is refilled with this order's goods.
        OrderGoodsAdapter adapter = (OrderGoodsAdapter) holder.getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setDataList(item.getGoods());
        }
    }

    @NonNull
    @Override
    public BindingHolder<OrderListItemBaseBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        OrderListItemBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order, viewGroup, false);
        // Each holder gets its own goods adapter and decoration once; bind only swaps the data.
        binding.recyclerView.setAdapter(new OrderGoodsAdapter(contextRef.get()));
        binding.recyclerView.addItemDecoration(new CategoryItemDecoration(ContextCompat.getColor(contextRef.get(), R.color.TransColor), 10, 20));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Button listeners are set once; they find their order through the tag written in bind.
        binding.textView8.setOnClickListener(view -> onPayClick(view));
        binding.textView3.setOnClickListener(view -> onLogisticsClick(view));
        binding.textView4.setOnClickListener(view -> onReceiveClick(view));
        DebouncedViewClickListener listener = new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(@NonNull View view) {
                // Reads the root's position tag and opens the order details by order number.
                int position = (int) view.getTag();
                OrderResponse.OrderData item = getData(position);
                Intent intent = new Intent(view.getContext(), OrderDetailsActivity.class);
                intent.putExtra("order_sn", item.getOrderSn());
                view.getContext().startActivity(intent);
            }
        };
        binding.getRoot().setOnClickListener(listener);
        // A tap released on the goods list opens the order details as well
        binding.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                boolean ret = false;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    listener.onClick(binding.getRoot());
                    ret = true;
                }
                return ret;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        return new BindingHolder<>(binding);
    }

    /**
     * Splits a seconds count into zero-padded hours, minutes and seconds. 3725 gives "01:02:05",
     * 3600 gives "01:00:00", 3630 gives "01:00:30" and 59 gives "00:00:59". Hours are not capped,
     * so 360000 gives "100:00:00".
     */
    public String formatCountdown(int leftSeconds) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        if (leftSeconds >= 60 * 60) {
            hours = leftSeconds / 3600;
            int leftTime = leftSeconds % 3600;
            if (leftTime != 0) {
                if (leftTime >= 60) {
                    minutes = leftTime / 60;
                    seconds = leftTime % 60;
                    if (seconds == 0) seconds = 0;
                } else {
                    seconds = leftTime;
                }
            } else {
                minutes = 0;
                seconds = 0;
            }
        } else {
            minutes = leftSeconds / 60;
            seconds = leftSeconds % 60;
            if (seconds == 0) seconds = 0;
        }
        // Only values below 10 get a leading zero, so each part is at least two digits.
        String hourstr = hours < 10 ? "0" + hours : hours + "";
        String minutestr = minutes < 10 ? "0" + minutes : minutes + "";
        String secondstr = seconds < 10 ? "0" + seconds : seconds + "";
        return hourstr + ":" + minutestr + ":" + secondstr;
    }

    /**
     * @param filterType 0：全部订单；1：待付款；2：待发货；3：已完成；
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Binds goods rows in the order list with the same layout as the detail screen, but without an
     * after-sales label or any click handling of its own.
     */
    public static class OrderGoodsAdapter extends SimpleListAdapter<GoodsOfOrders, SimpleListAdapter.BindingHolder<InfoPanelBaseBinding>> {

        public OrderGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder<InfoPanelBaseBinding> infoPanelHolder, int i) {
            GoodsOfOrders item = getData(i);

            infoPanelHolder.getBinding().mStatusText.setText(item.getName());
            infoPanelHolder.getBinding().mSubtitleText.setText(item.getBrief());
            infoPanelHolder.getBinding().mDescriptionText.setText(String.format(Locale.CHINESE, "x%d", item.getNumber()));
            infoPanelHolder.getBinding().mPriceText.setText(String.format(Locale.CHINESE, "¥%.2f", item.getActualPrice()));

            // Glide loads the goods thumbnail into the row image using the adapter's stored
            // context.
            Glide.with(contextRef.get())
                    .load(item.getThumb())
                    .into(infoPanelHolder.getBinding().mImage);
        }

        @NonNull
        @Override
        public BindingHolder<InfoPanelBaseBinding> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            InfoPanelBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_subitem, viewGroup, false);
            return new BindingHolder<InfoPanelBaseBinding>(binding);

        }
    }
}
