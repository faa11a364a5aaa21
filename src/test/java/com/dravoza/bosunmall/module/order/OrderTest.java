/*
 * Tests the order list, the order details and delivery tracking for a signed-in member whose cart
 * CashierTest.readyToCheckOut prepares. placeOrder and shippedOrder are public static helpers that
 * other tests can reuse. They place an order through the cashier and payment screens, with the
 * payment SDK made to succeed only when asked. shippedOrder also has the backend ship that order.
 * The tests open OrderActivity with a tab extra, switch tabs and act on rows. They check both the
 * shown text and the order JSON held by the backend, which changes state as the app's requests
 * arrive.
 */
package com.dravoza.bosunmall.module.order;

import static com.dravoza.bosunmall.module.checkstand.CashierTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.checkstand.CashierTest;
import com.dravoza.bosunmall.module.payment.PaymentActivity;
import com.dravoza.bosunmall.module.payment.PaymentTest;
import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.MultiSectionBaseBinding;
import app.databinding.TextImageBinding;
import app.databinding.OrderListItemBaseBinding;
import backend.ShopBackend;

/** My orders: the list by state, paying and confirming receipt from it, the order details and the delivery tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {
    /**
     * The backend record of the signed-in member; its orders and expresses are read back after
     * each action.
     */
    ShopBackend.User user;
    /**
     * Set by openOrders; row and selectTab read it, so they only work after openOrders.
     */
    OrderActivity orders;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
        CashierTest.readyToCheckOut(user);
    }

    /**
     * The cart's ticked lines ordered at the cashier and paid on the payment screen, or left unpaid as the Alipay
     * stand-in answers: the order in the stand-in; the screen the payment screen opened next is left in the queue.
     */
    public static JsonObject placeOrder(AppHost host, ShopBackend.User user, boolean paid) throws InterruptedException {
        // The cashier built from the prepared cart feeds the payment screen, so the order holds
        // the cart's ticked lines.
        ActivityController<PaymentActivity> payment = PaymentTest.openPayment(host, CashierTest.openCashier(host).get());
        if (paid) {
            // Only a paid order sets the next PayTask result; without it the default answer leaves
            // the order waiting for payment.
            PayTask.setNextResult("9000", "");
        }
        payment.get().binding.textView2.performClick();
        // The wait needs the order to exist, to be in the expected state and the loading dialog to
        // be gone, so the payment screen has finished before it is torn down.
        AppHost.waitFor(() -> !user.orders.isEmpty()
                && (paid ? "待发货" : "待支付").equals(user.orders.get(0).get("order_state").getAsString())
                && !payment.get().loadingDialog.isShowing());
        // Ending the payment screen leaves the activity it started in the queue for the caller to
        // pop.
        payment.pause().stop().destroy();
        return user.orders.get(0);
    }

    /** a paid order the shop has shipped */
    public static JsonObject shippedOrder(AppHost host, ShopBackend.User user) throws Exception {
        JsonObject order = placeOrder(host, user, true);
        // Shipping on the backend adds an express record that later tests read as
        // user.expresses.get(0).
        host.backend.ship(user, sn(order));
        return order;
    }

    static String sn(JsonObject order) {
        return order.get("order_sn").getAsString();
    }

    /** the order list opened with the caller's intent, once it shows count orders */
    OrderActivity openOrders(Intent intent, int count) throws InterruptedException {
        orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // Both the adapter count and the laid-out children must match, so row(i) has views to
        // read.
        AppHost.waitFor(() -> orders.adapter.getItemCount() == count && orders.binding.goodsList.getChildCount() == count);
        return orders;
    }

    /** as Mine's order shortcuts open the list */
    OrderActivity openOrdersFromMine(int tabResId, int count) throws InterruptedException {
        // tab_res_id carries a string resource id, the same extra Mine's order shortcuts send.
        return openOrders(new Intent(host.app, OrderActivity.class).putExtra("tab_res_id", tabResId), count);
    }

    /**
     * A count of 0 also works as a wait target, since it holds once the new tab's list is empty.
     */
    void selectTab(int pos, int count) throws InterruptedException {
        orders.binding.tabLayout.getTabAt(pos).select();
        AppHost.waitFor(() -> orders.adapter.getItemCount() == count && orders.binding.goodsList.getChildCount() == count);
    }

    OrderListItemBaseBinding row(int i) {
        return DataBindingUtil.getBinding(orders.binding.goodsList.getChildAt(i));
    }

    @Test
    public void anOrderMadeAtTheCashierShowsUnderToPayAndUnderAll() throws Exception {
        JsonObject order = placeOrder(host, user, false);
        // the failed payment opens the unpaid orders
        openOrders(host.nextActivity(), 1);
        // Tab 1 is the to-pay tab, chosen by the intent the failed payment started.
        assertEquals(1, orders.binding.tabLayout.getSelectedTabPosition());
        OrderListItemBaseBinding row = row(0);
        assertEquals("待支付", row.textView6.getText().toString());
        assertEquals("订单：" + sn(order), row.textView5.getText().toString());
        // 2397.00 is the order's total over its two goods; an unpaid order shows no
        // confirm-receipt button.
        assertEquals("实付款：¥2397.00", row.textView1.getText().toString());
        assertEquals("去支付", row.textView8.getText().toString());
        assertEquals(View.GONE, row.textView4.getVisibility());
        assertEquals(2, row.recyclerView.getChildCount());
        assertEquals("无线耳机 白色", text(row.recyclerView.getChildAt(1), R.id.tv_title));

        // not under 'to ship'; under 'all'
        selectTab(2, 0);
        // The to-ship tab is loaded from /order/undelivery, and the unpaid order is not in it.
        assertNotNull(backend.lastCall("/order/undelivery"));
        selectTab(0, 1);
        assertEquals("订单：" + sn(order), row(0).textView5.getText().toString());
        assertEquals("待支付", row(0).textView6.getText().toString());
    }

    @Test
    public void payingAnUnpaidOrderFromTheListOpensItsPayment() throws Exception {
        JsonObject order = placeOrder(host, user, false);
        // Pops the intent the failed payment started, so it is not taken for one the list starts.
        host.nextActivity();
        openOrdersFromMine(R.string.order_tab_to_pay, 1);
        row(0).textView8.performClick();
        // Paying from the list starts the payment screen for a result with request code 100,
        // passing the order's sn and its display amount.
        ShadowActivity.IntentForResult payment = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(100, payment.requestCode);
        assertEquals(sn(order), payment.intent.getStringExtra("sn"));
        assertEquals("¥2397.00", payment.intent.getStringExtra("amount"));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderMovesItToDone() throws Exception {
        JsonObject order = shippedOrder(host, user);
        openOrdersFromMine(R.string.order_tab_to_receive, 1);
        // The to-receive resource id selects tab 3.
        assertEquals(3, orders.binding.tabLayout.getSelectedTabPosition());
        assertEquals("待收货", row(0).textView6.getText().toString());
        assertEquals(View.GONE, row(0).textView8.getVisibility());
        // textView4 asks to confirm receipt; the positive button sends it, the row leaves this tab
        // and the backend order becomes done.
        row(0).textView4.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认收货？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> orders.adapter.getItemCount() == 0);
        assertEquals("已完成", order.get("order_state").getAsString());

        // Tab 4 lists done orders, whose row hides linearLayout.
        selectTab(4, 1);
        assertEquals("已完成", row(0).textView6.getText().toString());
        assertEquals(View.GONE, row(0).linearLayout.getVisibility());
    }

    @Test
    public void confirmingReceiptBeforeTheOrderIsShippedIsRefused() throws Exception {
        JsonObject order = placeOrder(host, user, true);
        // A pos extra of 2 opens the to-ship tab directly, where the paid but unshipped order is.
        openOrders(new Intent(host.app, OrderActivity.class).putExtra("pos", 2), 1);
        row(0).textView4.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // showedToast matches any toast shown so far, not only the latest.
        AppHost.waitFor(() -> ShadowToast.showedToast("订单尚未发货"));
        assertEquals("待发货", order.get("order_state").getAsString());
    }

    @Test
    public void theDetailsShowTheOrdersGoodsAndSums() throws Exception {
        JsonObject order = placeOrder(host, user, true);
        openOrdersFromMine(R.string.order_tab_all, 1);
        orders.binding.goodsList.getChildAt(0).performClick();
        // Clicking a row starts OrderDetailsActivity with its order_sn; the test builds the
        // details screen from that intent.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(sn(order), intent.getStringExtra("order_sn"));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // orderDetails is set once the details answer is handled; the wait also needs the single
        // sums row that holds the goods list.
        AppHost.waitFor(() -> details.orderDetails != null && details.binding.rvGoods.getChildCount() == 1);

        assertEquals("待发货", details.binding.tvOrderStatus.getText().toString());
        assertEquals("张三", details.binding.tvReceiverName.getText().toString());
        assertEquals("广东省 深圳市 南山区 科技园路1号", details.binding.tvReceiverAddress.getText().toString());
        assertEquals("支付宝", details.binding.tvOrderPaymentMethod.getText().toString());
        assertEquals(View.GONE, details.binding.tvToPay.getVisibility());
        // Nothing has shipped yet, so the express section stays hidden.
        assertEquals(View.GONE, details.binding.clExpress.getVisibility());
        MultiSectionBaseBinding sums = DataBindingUtil.getBinding(details.binding.rvGoods.getChildAt(0));
        assertEquals("¥2397.00", sums.labelSeven.getText().toString());
        assertEquals("¥0.00", sums.labelFive.getText().toString());
        assertEquals("¥2397.00", sums.labelOne.getText().toString());
        RecyclerView goods = sums.listView;
        assertEquals(2, goods.getChildCount());
        assertEquals("星辰手机 黑色 64G", text(goods.getChildAt(0), R.id.tv_title));
        assertEquals("x2", text(goods.getChildAt(1), R.id.tv_number));
        // not shipped yet: no after-sale
        assertEquals(View.GONE, goods.getChildAt(0).findViewById(R.id.tv_apply_customer_service).getVisibility());
    }

    @Test
    public void theDetailsOfAShippedOrderShowItsExpressAndConfirmReceipt() throws Exception {
        JsonObject order = shippedOrder(host, user);
        // The record shipping added; its logistic_code is what both the details and the tracking
        // screen show.
        JsonObject express = user.expresses.get(0);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(host.app, OrderDetailsActivity.class).putExtra("order_sn", sn(order))).setup().get();
        AppHost.waitFor(() -> details.orderDetails != null);
        assertEquals("待收货", details.binding.tvOrderStatus.getText().toString());
        assertEquals(View.VISIBLE, details.binding.clExpress.getVisibility());
        assertEquals("顺丰速运", details.binding.tvExpressProvider.getText().toString());
        assertEquals(express.get("logistic_code").getAsString(), details.binding.tvExpressNumber.getText().toString());
        details.binding.tvCheckDeliveryStatus.performClick();
        Intent tracking = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderDeliveryDetailActivity.class.getName(), tracking.getComponent().getClassName());
        // The tracking screen receives the express number as the code extra.
        assertEquals(express.get("logistic_code").getAsString(), tracking.getStringExtra("code"));

        // Confirming from the details uses the same confirm dialog; once the status reads done,
        // the confirm button hides.
        details.binding.tvToConfirm.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> "已完成".equals(details.binding.tvOrderStatus.getText().toString()));
        assertEquals(View.GONE, details.binding.tvToConfirm.getVisibility());
        // the courier's records end with the signing
        assertEquals("1", express.get("is_finish").getAsString());
        assertTrue(express.get("traces").getAsString().contains("快件已签收"));
    }

    @Test
    public void deliveryTrackingListsTheExpressRecords() throws Exception {
        shippedOrder(host, user);
        openOrdersFromMine(R.string.order_tab_to_receive, 1);
        // textView3 on a shipped row opens delivery tracking with that row's express code.
        row(0).textView3.performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        String code = user.expresses.get(0).get("logistic_code").getAsString();
        assertEquals(code, intent.getStringExtra("code"));
        OrderDeliveryDetailActivity tracking = Robolectric.buildActivity(OrderDeliveryDetailActivity.class, intent).setup().get();
        // Three trace records: the first is the pickup, shown with the express update_time as
        // subtitle, and the last is the delivery in progress.
        AppHost.waitFor(() -> tracking.binding.recyclerView.getChildCount() == 3);
        TextImageBinding first = DataBindingUtil.getBinding(tracking.binding.recyclerView.getChildAt(0));
        assertEquals("商家已发货，顺丰速运已揽收", first.titleText.getText().toString());
        assertEquals(user.expresses.get(0).get("update_time").getAsString(), first.subtitleText.getText().toString());
        TextImageBinding last = DataBindingUtil.getBinding(tracking.binding.recyclerView.getChildAt(2));
        assertEquals("快件正在派送中", last.titleText.getText().toString());
    }
}
