/*
 * Drives the payment screen end to end under Robolectric. Each test starts from a signed-in member
 * ready to check out, taps the cashier's submit to get a PaymentActivity, then taps pay and checks
 * three things: the order the backend recorded, the text on the screen and the result code handed
 * back. Alipay outcomes are set in advance with PayTask.setNextResult. WeChat outcomes arrive as
 * WXPayEntryActivity.PayEvent posts on the default EventBus. The helpers share the cashier,
 * paymentScreen and payment fields, so openPayment() must run before pick, payWithWechat or
 * assertPaid.
 */
package com.dravoza.bosunmall.module.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.BosunMallMainActivity;
import com.dravoza.bosunmall.module.checkstand.CashierDeskActivity;
import com.dravoza.bosunmall.module.checkstand.CashierTest;
import com.dravoza.bosunmall.module.order.OrderActivity;
import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;
import com.wanshiruyi.zhshop.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.ShopBackend;

/** Payment: the order made at the cashier, paid with Alipay or WeChat Pay, the failure path and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTest {
    /**
     * The signed-in member; its orders and cart lists are the backend's record that the assertions
     * read, and an order appears in orders only once paying has created it.
     */
    ShopBackend.User user;
    /**
     * Kept so assertPaid can hand the payment result back to the cashier and check that it closes.
     */
    CashierDeskActivity cashier;
    /**
     * The controller is held, not just the activity, so teardown can drive its lifecycle and
     * assertPaid can reuse its intent.
     */
    ActivityController<PaymentActivity> paymentScreen;
    PaymentActivity payment;

    @Before
    public void prepare() throws Exception {
        // Sign-in comes first because readyToCheckOut works on this user; the tests expect the
        // resulting order to hold two goods for 2397 with consignee "张三".
        user = host.signInMember();
        CashierTest.readyToCheckOut(user);
    }

    @After
    public void closePayment() {
        // Only set when a test opened the payment screen; without pause, stop and destroy, an
        // earlier test's screen could still receive a later test's PayEvent.
        if (paymentScreen != null) {
            // it leaves EventBus
            paymentScreen.pause().stop().destroy();
        }
    }

    /** the cashier's "提交订单": the payment screen it opens */
    public static ActivityController<PaymentActivity> openPayment(AppHost host, CashierDeskActivity cashier)
            throws InterruptedException {
        // The click makes the cashier start the payment screen; host.nextActivity() returns that
        // intent, so the screen is built with exactly the extras the cashier supplied.
        cashier.binding.checkOutText.performClick();
        return Robolectric.buildActivity(PaymentActivity.class, host.nextActivity()).setup();
    }

    /**
     * Order matters: the cashier must exist before its submit is tapped, and payment is read from
     * the controller only after setup() has resumed it.
     */
    void openPayment() throws InterruptedException {
        cashier = CashierTest.openCashier(host).get();
        paymentScreen = openPayment(host, cashier);
        payment = paymentScreen.get();
    }

    /** picks WeChat Pay and pays: the app has asked the stand-in and now waits for WeChat */
    void payWithWechat() throws InterruptedException {
        pick("微信支付");
        // textView2 is the pay button in every test; it is hidden on the success screen and stays
        // visible after a failure.
        payment.binding.textView2.performClick();
        // Both conditions are needed: the pay request has reached the backend, and the loading
        // dialog has closed, which means the app has handled the answer.
        AppHost.waitFor(() -> backend.lastCall("/cashier/pay") != null && !payment.loadingDialog.isShowing());
    }

    /** picks the payment method by its title */
    void pick(String title) {
        // Only rows currently laid out are searched; if no row's title matches, nothing is clicked
        // and the previous choice stays.
        for (int i = 0; i < payment.binding.recyclerView.getChildCount(); i++) {
            View row = payment.binding.recyclerView.getChildAt(i);
            if (title.equals(CashierTest.text(row, R.id.tv_title))) {
                row.performClick();
            }
        }
        // Idling lets the clicked row's checked state and the other rows' unchecked state be
        // rebound before a test reads them.
        ShadowLooper.idleMainLooper();
    }

    /** waits for the order that paying made */
    JsonObject onlyOrder() throws InterruptedException {
        // Waits until at least one order exists, then insists on exactly one, so a second pay that
        // created a new order instead of reusing the first fails here.
        AppHost.waitFor(() -> !user.orders.isEmpty());
        assertEquals(1, user.orders.size());
        return user.orders.get(0);
    }

    String state() throws InterruptedException {
        return onlyOrder().get("order_state").getAsString();
    }

    String shownAmount() {
        // textView1 shows the amount before paying, for example "¥2397.00", and is reused for the
        // outcome message afterwards.
        return payment.binding.textView1.getText().toString();
    }

    /** the payment screen has answered paid: its success screen, the order paid, the cashier told */
    void assertPaid() throws InterruptedException {
        onlyOrder();
        // onlyOrder only proves the order exists; the state changes to "待发货" when the payment is
        // reported, so this waits for that.
        AppHost.waitFor(() -> "待发货".equals(user.orders.get(0).get("order_state").getAsString()));
        assertEquals("支付成功，谢谢惠顾。", shownAmount());
        assertEquals(View.VISIBLE, payment.binding.container.getVisibility());
        assertEquals(View.GONE, payment.binding.textView2.getVisibility());
        // Result code 1 marks paid, while the failure path in the first test leaves 2.
        assertEquals(1, shadowOf(payment).getResultCode());
        // Replays the payment screen's result to the cashier as if returning to it; the cashier
        // finishing on code 1 shows it closes after a successful payment.
        shadowOf(cashier).receiveResult(paymentScreen.getIntent(), 1, null);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void payingWithAlipayAsItAnswersLeavesTheOrderUnpaidAndOpensTheUnpaidOrders() throws Exception {
        openPayment();
        assertEquals("¥2397.00", shownAmount());
        // The order number line is empty until the order exists.
        assertEquals("", payment.binding.textView5.getText().toString());
        // Alipay is the default pick, and with no result set beforehand PayTask answers with the
        // failure asserted below, code 4000.
        payment.binding.textView2.performClick();
        Intent orders = host.nextActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // A failure opens the orders screen at pos 1, while the success screen's order button
        // opens pos 2.
        assertEquals(1, orders.getIntExtra("pos", 0));
        assertEquals(2, shadowOf(payment).getResultCode());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals("支付失败(4000)\n支付宝不可用", ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        assertEquals("支付宝不可用", shownAmount());

        // The order exists even though paying failed, and it is still "待支付".
        JsonObject order = onlyOrder();
        assertEquals("待支付", state());
        assertEquals("订单号: " + order.get("order_sn").getAsString(), payment.binding.textView5.getText().toString());
        assertEquals(2397, order.get("total_price").getAsDouble(), 0.001);
        assertEquals("张三", order.get("consignee").getAsString());
        assertEquals(2, order.getAsJsonArray("goods").size());
        // the ordered lines have left the cart
        assertTrue(user.cart.isEmpty());
    }

    @Test
    public void payingWithWechatPayWithoutWechatLeavesTheOrderUnpaid() throws Exception {
        openPayment();
        pick("微信支付");
        // Rows are single-choice: picking WeChat at row 1 unchecks Alipay at row 0.
        assertTrue(((CheckedTextView) payment.binding.recyclerView.getChildAt(1).findViewById(R.id.ctv_selected)).isChecked());
        assertFalse(((CheckedTextView) payment.binding.recyclerView.getChildAt(0).findViewById(R.id.ctv_selected)).isChecked());
        payment.binding.textView2.performClick();
        // No WeChat is available under Robolectric, so the app shows this toast after asking the
        // backend to pay; waiting covers that round trip.
        AppHost.waitFor(() -> ShadowToast.showedToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本"));
        assertEquals("wxpay", backend.lastCall("/cashier/pay").string("pay_code"));
        assertEquals("待支付", state());
        // The pay button stays visible, so the user can try again.
        assertEquals(View.VISIBLE, payment.binding.textView2.getVisibility());
    }

    @Test
    public void alipayAnsweringPaidShowsTheSuccessScreenAndTheOrderIsPaid() throws Exception {
        openPayment();
        // "9000" makes the next PayTask answer paid.
        PayTask.setNextResult("9000", "");
        payment.binding.textView2.performClick();
        assertPaid();
        // After a paid answer the app reports it to /cashier/payok with the same order number.
        assertEquals(onlyOrder().get("order_sn").getAsString(), backend.lastCall("/cashier/payok").string("order_sn"));

        // textView3 returns to the main screen and textView4 opens the orders screen.
        payment.binding.textView3.performClick();
        assertEquals(BosunMallMainActivity.class.getName(), host.nextActivity().getComponent().getClassName());
        payment.binding.textView4.performClick();
        Intent orders = host.nextActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("pos", 0));
    }

    @Test
    public void wechatPayReportingSuccessShowsTheSuccessScreenAndTheOrderIsPaid() throws Exception {
        openPayment();
        payWithWechat();
        // what WXPayEntryActivity posts when WeChat reports the payment done
        EventBus.getDefault().post(new WXPayEntryActivity.PayEvent(0));
        assertPaid();
    }

    @Test
    public void aCancelledWechatPaymentOpensTheUnpaidOrders() throws Exception {
        openPayment();
        payWithWechat();
        // -2 is what this test posts for a cancelled payment: the screen shows "支付取消", opens
        // orders at pos 1 and leaves the order unpaid.
        EventBus.getDefault().post(new WXPayEntryActivity.PayEvent(-2));
        assertEquals("支付取消", shownAmount());
        assertEquals(1, host.nextActivity().getIntExtra("pos", 0));
        assertEquals("待支付", state());
    }

    @Test
    public void payingAgainAfterAFailurePaysTheSameOrder() throws Exception {
        openPayment();
        payment.binding.textView2.performClick();
        host.nextActivity();
        String sn = onlyOrder().get("order_sn").getAsString();

        Thread.sleep(250); // a later tap
        PayTask.setNextResult("9000", "");
        // The second tap must reuse the first order; assertPaid's single-order check and the
        // order_sn sent to /cashier/pay confirm it.
        payment.binding.textView2.performClick();
        assertPaid();
        assertEquals(sn, backend.lastCall("/cashier/pay").string("order_sn"));
    }
}
