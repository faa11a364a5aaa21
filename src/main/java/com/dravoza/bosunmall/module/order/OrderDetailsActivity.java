/*
 * Shows one order, identified by the "order_sn" extra, and offers copy, pay, track and
 * confirm-receipt actions. The detail is refetched on every start, so returning from payment or
 * tracking shows fresh data. showOrderDetails caches the detail in orderDetails, which the pay and
 * tracking handlers read. Which buttons are visible depends on the order's state text and on
 * whether express data exists. Confirming receipt first asks in a dialog, then posts to the server
 * and reloads the detail on success.
 */
package com.dravoza.bosunmall.module.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.module.payment.PaymentActivity;
import com.dravoza.bosunmall.service.bean.entity.ExpressData;
import com.dravoza.bosunmall.service.bean.entity.OrderDetailData;
import com.dravoza.bosunmall.service.bean.s2c.OrderDetailsResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.wanshiruyi.zhshop.R;

import app.base.AppGlobals;
import app.databinding.OrderDetailBinding;
import app.order.OrderDetailAdapter;
import net.melsatia.NetResponseObserver;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

  public OrderDetailBinding binding;
  public OrderDetailAdapter adapter;
  public String orderSn;
  public OrderDetailsResponse.OrderDetails orderDetails;

  @Override
  public void onInit(Bundle savedInstanceState) {
    // Null when the extra is missing; it is used both for loading and for confirming receipt.
    orderSn = getIntent().getStringExtra("order_sn");

    binding = bindLayout(R.layout.activity_order_details);
    adapter = new OrderDetailAdapter(this);
    binding.rvGoods.setAdapter(adapter);
    // Turns off the list's own nested scrolling so it does not take part in nested scrolling with
    // an enclosing scroll container.
    binding.rvGoods.setNestedScrollingEnabled(false);

    // Each copy button copies whatever its text view shows at click time, which is empty text
    // before the first load.
    binding.tvOrderNumberCopy.setOnClickListener(v -> copyText(binding.tvOrderNumber));
    binding.tvExpressNumberCopy.setOnClickListener(v -> copyText(binding.tvExpressNumber));
    // The pay and tracking handlers read orderDetails, which is null until the first load
    // completes.
    binding.tvToPay.setOnClickListener(this::onPayClick);
    binding.tvCheckDeliveryStatus.setOnClickListener(this::onLogisticsClick);
    binding.tvToConfirm.setOnClickListener(this::onReceiveClick);
  }

  @Override
  public void onStart() {
    super.onStart();

    loadOrderDetail();
  }

  /**
   * 加载订单详情
   */
  public final void loadOrderDetail() {
    AppGlobals.getApplication()
        .getNetCenter()
        .getOrderDetail(orderSn)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<OrderDetailsResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(OrderDetailsResponse data) {
            showOrderDetails(data.getOrderDetails());
          }
        });
  }

  public final void showOrderDetails(OrderDetailsResponse.OrderDetails details) {
    orderDetails = details;
    OrderDetailData info = details.getOrderDetailData();
    // The state is a display string; the button rules below compare against its exact text.
    String state = info.getOrderState();

    binding.tvOrderStatus.setText(state);
    binding.tvReceiverName.setText(info.getConsignee());
    binding.tvReceiverMobile.setText(info.getMobile());
    binding.tvReceiverAddress.setText(info.getAddress());
    binding.tvOrderNumber.setText(info.getOrderSn());
    binding.tvOrderCreateTime.setText(info.getOrderCreateTime());
    binding.tvOrderPaymentMethod.setText(info.getPayWay());
    binding.tvOrderPaymentTime.setText(info.getPayTime());

    List<ExpressData> expressList = details.getExpressDataList();
    // A null or empty express list hides both the express block and the track button, so
    // onLogisticsClick is only reachable when a first shipment exists.
    boolean hasExpress = expressList != null && !expressList.isEmpty();
    binding.clExpress.setVisibility(hasExpress ? View.VISIBLE : View.GONE);
    binding.tvCheckDeliveryStatus.setVisibility(hasExpress ? View.VISIBLE : View.GONE);
    if (hasExpress) {
      // Only the first shipment is shown.
      ExpressData express = expressList.get(0);
      binding.tvExpressProvider.setText(express.getExpressName());
      binding.tvExpressNumber.setText(express.getLogisticCode());
      Glide.with(this).load(express.getExpressLogo()).into(binding.ivExpressIcon);
    }

    // Pay is shown only for the awaiting-payment text. Confirm is shown for both the
    // awaiting-receipt and the awaiting-shipment texts.
    binding.tvToPay.setVisibility("待支付".equals(state) ? View.VISIBLE : View.GONE);
    binding.tvToConfirm.setVisibility("待收货".equals(state) || "待发货".equals(state) ? View.VISIBLE : View.GONE);

    // The adapter receives the whole details object wrapped in a one-item list.
    adapter.setDataList(Collections.singletonList(details));
  }

  private void copyText(TextView textView) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip gets a null label and copies the text exactly as displayed.
    clipboard.setPrimaryClip(ClipData.newPlainText(null, textView.getText()));
    showMessage("已复制");
  }

  // 去支付
  private void onPayClick(View view) {
    OrderDetailData info = orderDetails.getOrderDetailData();
    Intent intent = new Intent(this, PaymentActivity.class);
    intent.putExtra("sn", info.getOrderSn());
    // For example, a total of 12.5 becomes "¥12.50". The Chinese locale keeps "." as the decimal
    // separator.
    intent.putExtra("amount", String.format(Locale.CHINESE, "¥%.2f", info.getTotalPrice()));
    startActivityForResult(intent, 100);
  }

  // 查看物流
  private void onLogisticsClick(View view) {
    Intent intent = new Intent(this, OrderDeliveryDetailActivity.class);
    // Uses the first shipment's number, the same one shown on screen.
    intent.putExtra("code", orderDetails.getExpressDataList().get(0).getLogisticCode());
    startActivity(intent);
  }

  // 确认收货
  private void onReceiveClick(View view) {
    new AlertDialog.Builder(this)
        .setMessage("是否确认收货？")
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.confirm2, (dialog, which) -> confirmReceipt())
        .show();
  }

  /**
   * Posts completion for the orderSn taken from the intent, then reloads on success so the state
   * text and buttons update.
   */
  private void confirmReceipt() {
    AppGlobals.getApplication()
        .getNetCenter()
        .postOrderCompleted(orderSn)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<BaseResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(BaseResponse data) {
            loadOrderDetail();
          }
        });
  }
}
