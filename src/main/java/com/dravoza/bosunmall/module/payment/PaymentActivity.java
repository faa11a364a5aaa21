/*
 * Shows an order's amount, lets the user pick Alipay or WeChat Pay, and takes the chosen payment
 * through to a success or failure screen. A click on the pay button sends the method code and the
 * order number to the server. The reply carries one of two things. For Alipay it is an order
 * string, paid through the blocking SDK call on a worker thread and reported back through
 * paymentHandler. For WeChat it is a set of request fields sent to the WeChat app, whose result
 * comes back later as an EventBus event. Both paths end in showPaySuccess, which also notifies the
 * server, or in returnToOrderList.
 */
package com.dravoza.bosunmall.module.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import app.databinding.OrderPayBaseBinding;
import app.mall.shop.module.pay.PayResult;
import app.payment.PaymentMethodAdapter;
import app.ui.click.DebouncedViewClickListener;
import app.wechat.open.api.WechatHelper;
import app.widget.recycler.decoration.CategoryItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.dravoza.bosunmall.BosunMallMainActivity;
import com.dravoza.bosunmall.module.order.OrderActivity;
import com.dravoza.bosunmall.service.bean.s2c.PayResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.wanshiruyi.zhshop.R;
import com.wanshiruyi.zhshop.wxapi.WXPayEntryActivity;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Payment screen reached with "amount" and "sn" extras. It tells its caller the outcome through
 * setResult: 1 after a successful payment, 2 after a failed or cancelled one.
 */
@SuppressWarnings("FieldCanBeLocal")
public class PaymentActivity extends BaseActivity {

    /**
     * Created in initView; every later method writes to these views.
     */
    public OrderPayBaseBinding binding;
    public PaymentMethodAdapter adapter;

    /**
     * 订单编号
     */
    public String orderSn;

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Registering here, before any payment can start, lets onWechatPayResp receive the WeChat
        // result; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    public final void initView() {
        binding = bindContentView(R.layout.activity_payment);

        adapter = new PaymentMethodAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new CategoryItemDecoration(Color.GRAY, 1, 1));

        // The codes "alipay" and "wxpay" are sent to the server as-is and are the only values
        // submitPayment branches on. The icon is a drawable resource id turned into a string.
        adapter.setDataList(new ArrayList<PaymentMethodItem>() {
            {
                add(new PaymentMethodItem("alipay", "支付宝支付", String.valueOf(R.drawable.ic_ab_payment_alipay)));
                add(new PaymentMethodItem("wxpay", "微信支付", String.valueOf(R.drawable.ic_ab_payment_wechat)));
            }
        });

        String amount = getIntent().getStringExtra("amount");
        // String.valueOf turns a missing extra into the text "null", which is why the label below
        // checks for "null" as well as "0".
        orderSn = String.valueOf(getIntent().getStringExtra("sn"));

        binding.textView1.setText(amount);

        binding.textView2.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                submitPayment(v);
            }
        });

        // With no usable order number the label stays empty instead of showing a meaningless
        // number.
        binding.textView5.setText(orderSn.equals("null") || orderSn.equals("0") ? "" : String.format(Locale.CHINESE, "订单号: %s", orderSn));

        binding.textView3.setOnClickListener(this::goHome);

        binding.textView4.setOnClickListener(this::openOrders);
    }

    /**
     * @see com.dravoza.bosunmall.module.payment.PaymentActivity.PaymentMethodItem#code
     */
    public final void submitPayment(View v) {
        // The selected row maps straight to an index in the two-item list built in initView.
        int selected = adapter.getSelectedPosition();
        final String paymentCode = adapter.getData(selected).getCode();

        // The loading indicator shows when the request is subscribed and hides in doFinally on
        // success or error. bindUntilEvent drops the request if the activity is destroyed first.
        AppGlobals.getApplication()
                .getNetCenter()
                .payCashier(paymentCode, orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .subscribe(new NetResponseObserver<PayResponse>() {

                    @Override
                    public void onSuccess(PayResponse result) {
                        // The server's order number replaces the one from the intent, so the later
                        // success notification uses what the server issued.
                        orderSn = result.getPayResultData().getOrderSn();

                        // A code matching neither branch does nothing after the request returns.
                        if (paymentCode.equals("alipay")) {
                            PayResponse.AlipayPayData alipayData = result.getPayResultData().getAlipayPayData();
                            binding.textView5.setText(String.format(Locale.CHINESE, "订单号: %s", orderSn));
                            if (alipayData != null) {
                                final String order = alipayData.getOrder();
                                // payV2 blocks until the user finishes in the Alipay flow, so it
                                // runs off the main thread.
                                new Thread(()-> payAlipay(order)).start();
                            } else {
                                showMessage("获取支付信息失败，请重试~");
                            }
                        } else if (paymentCode.equals("wxpay")) {
                            PayResponse.WechatPayData wechatPayData = result.getPayResultData().getWechatPayData();
                            if (wechatPayData != null) {
                                new Thread(() -> sendWechatPay(wechatPayData)).start();
                            } else {
                                showMessage("获取支付信息失败，请重试~");
                            }
                        }
                    }

                    // Hands the raw result map to paymentHandler with what = 1, the only case the
                    // handler acts on.
                    private void payAlipay(String order) {
                        // 支付宝支付
                        PayTask alipay = new PayTask(PaymentActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(order, true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        paymentHandler.sendMessage(msg);
                    }

                    // Copies each field of the server-signed order into a PayReq; the timestamp is
                    // the only field converted, to a string. Nothing here reports the outcome:
                    // WeChat sends it later as a PayEvent to onWechatPayResp.
                    private void sendWechatPay(PayResponse.WechatPayData wechatPayData) {
                        PayReq request = new PayReq();
                        request.appId = wechatPayData.getOrder().getAppid();
                        request.partnerId = wechatPayData.getOrder().getPartnerid();
                        request.prepayId = wechatPayData.getOrder().getPrepayid();
                        request.packageValue = wechatPayData.getOrder().getPackageX();
                        request.nonceStr = wechatPayData.getOrder().getNoncestr();
                        request.timeStamp = String.valueOf(wechatPayData.getOrder().getTimestamp());
                        request.sign = wechatPayData.getOrder().getSign();

                        if (WechatHelper.getApi(AppGlobals.getApplication()).isWXAppInstalled()) {
                            // 调用api
                            WechatHelper.getApi(AppGlobals.getApplication()).sendReq(request);
                        } else {
                            // This runs on the worker thread started above, so the message is
                            // posted to the UI thread.
                            runOnUiThread(() -> showMessage("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本"));
                        }
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showMessage(msg);
                    }
                });
    }

    /**
     * Built during activity construction, so myLooper is the main looper and handleMessage runs on
     * the UI thread, even though the Alipay result is sent from a worker thread.
     */
    public final Handler paymentHandler = new Handler(Looper.myLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    // Only the status "9000" counts as success. Any other status shows a dialog
                    // with the failure text, the status and the memo, then opens the order list.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        showPaySuccess();
                    } else {
                        showAlertDialog(PaymentActivity.this,
                                String.format(Locale.CHINESE, "%s(%s)\n%s",
                                        PaymentActivity.this.getString(R.string.pay_failed),
                                        payResult.getResultStatus(),
                                        payResult.getMemo()));
                        returnToOrderList(payResult.getMemo());
                    }
                    break;
            }
        }
    };

    /**
     * Shows the status text in the amount field, opens the order list with pos 1 and sets result
     * 2. It is shared by Alipay failure and WeChat error or cancel.
     */
    public final void returnToOrderList(String statusTxt) {
        binding.textView1.setText(statusTxt);
        Intent intent = new Intent(PaymentActivity.this, OrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("pos", 1);
        startActivity(intent);
        PaymentActivity.this.setResult(2);
    }

    /**
     * 在微信支付完成、支付宝支付完成且支付成功后调用。
     *
     */
    public final void showPaySuccess() {
        // Hides the method list, the pay button and the order number, and shows the container that
        // holds the home and orders buttons.
        binding.textView1.setText("支付成功，谢谢惠顾。");
        binding.recyclerView.setVisibility(View.GONE);
        binding.textView2.setVisibility(View.GONE);
        binding.textView6.setVisibility(View.GONE);
        binding.textView5.setVisibility(View.INVISIBLE); // 隐藏订单号

        binding.container.setVisibility(View.VISIBLE);

        // Reports success for orderSn to the server. Success needs no UI change, so only a failure
        // shows a message; the screen stays in its success state either way.
        AppGlobals.getApplication()
                .getNetCenter()
                .notifyPaySuccess(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        showMessage(msg);
                    }
                });

        PaymentActivity.this.setResult(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayResp(WXPayEntryActivity.PayEvent event) {
        // Error codes other than -2, -1 and 0 fall through the switch and leave the screen
        // unchanged.
        if (event == null) {
            return;
        }

        switch (event.getErrCode()) {
            case -2: // 用户取消
                returnToOrderList("支付取消");
                break;

            case -1: // 支付出错
                returnToOrderList("支付失败");
                break;

            case 0: // 支付成功，在showPaySuccess()中通知服务器
                showPaySuccess();
                break;
        }
    }

    /**
     * One row of the payment method list. The code is what the server receives and what
     * submitPayment compares against.
     */
    public static class PaymentMethodItem {
        public String code;
        public String title;
        public String icon;

        public PaymentMethodItem(String code, String title, String icon) {
            this.code = code;
            this.title = title;
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The positive button has no listener, so tapping it only closes the dialog.
     */
    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void goHome(View view) {
        Intent intent = new Intent(this, BosunMallMainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task and closes
        // everything above it, including this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openOrders(View view) {
        Intent intent = new Intent(this, OrderActivity.class);
        // Opens the order list with pos 2, a different value from the one returnToOrderList
        // passes.
        intent.putExtra("pos", 2);
        startActivity(intent);
    }

    /**
     * Matches the Consumer signature doOnSubscribe expects; the disposable is not used.
     */
    private void showLoading(Disposable d) throws Exception {
        showLoading();
    }

}
