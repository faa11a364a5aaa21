/*
 * Exercises the cashier desk screen for a signed-in member whose cart, address book and checkout
 * state live on ShopBackend.User. Static helpers seed that user the way the cart, goods detail and
 * address screens would leave it. openCashier reaches the cashier only through the cart screen's
 * checkout tap, so each test seeds first, then opens, then taps. The cashier field holds the open
 * activity for the instance helpers options, amount and the coupon popup readers. Other test
 * classes reuse readyToCheckOut and address to set up their own orders.
 */
package com.dravoza.bosunmall.module.checkstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.module.home.cart.CartActivity;
import com.dravoza.bosunmall.module.home.cart.CartFragment;
import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;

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

/** The cashier desk: the checked-out goods and totals, the delivery address, coupons, the points tips. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest extends AppTest {
    /**
     * Set in prepare. The tests seed its cart and address book, then read its checkout fields to
     * see what choices the app sent to the backend.
     */
    ShopBackend.User user;
    /**
     * Assigned by each test from openCashier. options(), amount() and the coupon helpers read it,
     * so they throw if called before a test has opened the cashier.
     */
    CashierDeskActivity cashier;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
    }

    /** puts a ticked line in the member's cart */
    public static void inCart(ShopBackend.User user, long skuId, int number) {
        inCart(user, skuId, number, true);
    }

    /** puts a line in the member's cart, as goods detail's "add to cart" leaves it */
    public static void inCart(ShopBackend.User user, long skuId, int number, boolean ticked) {
        JsonObject line = new JsonObject();
        line.addProperty("goods_sku_id", skuId);
        line.addProperty("number", number);
        // is_check is sent as 1 or 0, while the address helper sends is_default as a JSON boolean.
        line.addProperty("is_check", ticked ? 1 : 0);
        user.cart.put(skuId, line);
    }

    /** the member's default address (张三) and a cart of one phone and two earphones, ticked */
    public static void readyToCheckOut(ShopBackend.User user) {
        address(user, 1, "张三", true);
        // With these two lines the totals work out as 1799 for SKU 1001 plus 2 × 299 for SKU 1201,
        // giving the ¥2397 the cashier test expects.
        inCart(user, 1001, 1);
        inCart(user, 1201, 2);
    }

    /** an address in the member's book, as the address editor leaves it */
    public static JsonObject address(ShopBackend.User user, int id, String consignee, boolean isDefault) {
        JsonObject address = new JsonObject();
        address.addProperty("user_address_id", id);
        address.addProperty("consignee", consignee);
        address.addProperty("mobile", "13800138000");
        // The street embeds the id, so address 7 reads 科技园路7号. The cashier shows it after
        // address_full, giving "广东省 深圳市 南山区 科技园路1号" for id 1.
        address.addProperty("address", "科技园路" + id + "号");
        address.addProperty("address_full", "广东省 深圳市 南山区");
        address.addProperty("is_default", isDefault);
        user.addresses.add(address);
        return address;
    }

    /** the cart screen's "结算" with the cart's ticked lines: the cashier it opens */
    public static ActivityController<CashierDeskActivity> openCashier(AppHost host) throws InterruptedException {
        // The cart lives in CartActivity's fragment container and loads on its own. The wait is
        // for rows and for the loading dialog to close before the checkout tap can act on them.
        CartFragment cart = (CartFragment) Robolectric.buildActivity(CartActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        AppHost.waitFor(() -> cart.cartAdapter.getItemCount() > 0 && !cart.loadingDialog.isShowing());
        // nameText on the cart binding is the checkout control. The cashier is then built from the
        // intent that tap started, so it receives whatever extras the cart put in.
        cart.binding.nameText.performClick();
        ActivityController<CashierDeskActivity> cashier = Robolectric.buildActivity(CashierDeskActivity.class, host.nextActivity()).setup();
        // Runs the cashier's posted main-thread work so its first load, and the address dialog
        // when the book is empty, have happened before the test reads the screen.
        ShadowLooper.idleMainLooper();
        return cashier;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** the options card under the address: goods, delivery, coupon, points, amount */
    View options() {
        // The options card is row 0 of goodsList. It must be laid out before any findViewById on
        // it can succeed.
        return cashier.binding.goodsList.getChildAt(0);
    }

    String amount() {
        return cashier.binding.checkOutAmountText.getText().toString();
    }

    /** taps the coupon row: the popup opens */
    void openCoupons() {
        // Idling lets the popup show. The assert fails fast if the tap was ignored, rather than
        // letting a later page lookup fail with a null.
        options().findViewById(R.id.cl_coupon).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cashier.couponPopup.isShowing());
    }

    /** the page of the coupon popup's tab 0 (可用) or 1 (不可用) */
    View couponPage(int tab) {
        // Jumps without smooth scrolling so the chosen page is bound after a single idle.
        cashier.couponPopupBinding.viewPager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        // ViewPager2's child 0 is its RecyclerView. The page's holder is looked up by adapter
        // position, which is the same as the tab index.
        RecyclerView pages = (RecyclerView) cashier.couponPopupBinding.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(tab).itemView;
    }

    RecyclerView coupons(int tab) {
        return couponPage(tab).findViewById(R.id.rv_coupon);
    }

    @Test
    public void theCashierShowsTheCheckedOutGoodsAndTotals() throws Exception {
        readyToCheckOut(user);
        cashier = openCashier(host).get();
        assertEquals("张三", cashier.binding.nameText.getText().toString());
        assertEquals("广东省 深圳市 南山区 科技园路1号", cashier.binding.addressText.getText().toString());
        RecyclerView goods = options().findViewById(R.id.rv_container);
        assertEquals(2, goods.getChildCount());
        assertEquals("无线耳机 白色", text(goods.getChildAt(1), R.id.tv_title));
        assertEquals("x2", text(goods.getChildAt(1), R.id.tv_number));
        // The goods total is 1799 + 2 × 299 = 2397. With no coupon usable, the amount to pay
        // equals it, and 共3件 counts pieces, not cart lines.
        assertEquals("¥2397.00", text(options(), R.id.tv_goods_amount_price));
        assertEquals("无可用", text(options(), R.id.tv_coupon_price));
        assertEquals("共3件 合计：", cashier.binding.checkOutInfoText.getText().toString());
        assertEquals("¥2397.00", amount());
    }

    @Test
    public void choosingAUsableCouponLowersTheTotalByItsValue() throws Exception {
        address(user, 1, "张三", true);
        inCart(user, 1001, 1);
        // The claimed coupon reads 新人满100减20, so the single ¥1799 phone reaches it and the options
        // card reports one usable coupon.
        JsonObject coupon = claimWelfareCoupon(user);
        cashier = openCashier(host).get();
        assertEquals("当前有1张优惠券可用", text(options(), R.id.tv_coupon_price));

        openCoupons();
        RecyclerView usable = coupons(0);
        assertEquals(1, usable.getChildCount());
        usable.getChildAt(0).findViewById(R.id.ctv_used).performClick();
        // The new amount is 1799 − 20 = 1779. It arrives after a round trip that also stores the
        // coupon's id on user.checkout, so it is waited for.
        AppHost.waitFor(() -> "¥1779.00".equals(amount()));
        assertEquals("-¥20.00", text(options(), R.id.tv_coupon_price));
        assertEquals(coupon.get("user_coupon_id").getAsString(), user.checkout.userCouponId);

        // ticked off again
        usable.getChildAt(0).findViewById(R.id.ctv_used).performClick();
        // Unticking the same box clears the choice: the amount goes back to 1799 and the backend's
        // checkout holds no coupon id.
        AppHost.waitFor(() -> "¥1799.00".equals(amount()));
        assertNull(user.checkout.userCouponId);
    }

    @Test
    public void aCouponTheGoodsDoNotReachCannotBeChosen() throws Exception {
        address(user, 1, "张三", true);
        // SKU 3101 alone totals ¥89, below the coupon's 100 threshold. The claimed coupon
        // therefore lands on the unusable tab, and the usable page shows its tips.
        inCart(user, 3101, 1);
        claimWelfareCoupon(user);
        cashier = openCashier(host).get();
        assertEquals("无可用", text(options(), R.id.tv_coupon_price));
        openCoupons();
        assertEquals(View.VISIBLE, couponPage(0).findViewById(R.id.tv_tips).getVisibility());
        View row = coupons(1).getChildAt(0);
        // Unusable rows have no checkbox. Tapping the row only toasts the unmet condition, leaving
        // the amount at ¥89 and no coupon on the checkout.
        assertEquals(View.GONE, row.findViewById(R.id.ctv_used).getVisibility());
        row.performClick();
        AppHost.waitFor(() -> ShadowToast.showedToast("未满足该优惠券的使用条件"));
        assertEquals("¥89.00", amount());
        assertNull(user.checkout.userCouponId);
    }

    @Test
    public void withoutAnAddressTheCashierAsksForOneAndShowsThePickedOne() throws Exception {
        inCart(user, 1001, 1);
        cashier = openCashier(host).get();
        // With no address in the book, the cashier opens an AlertDialog right away, and the name
        // stays empty until one is picked.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("", cashier.binding.nameText.getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent book = shadowOf(cashier).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), book.getComponent().getClassName());
        // The address book is started with from_where set to cashier.
        assertEquals("cashier", book.getStringExtra("from_where"));

        // backed out of the address book, the address area opens it again
        shadowOf(cashier).receiveResult(book, Activity.RESULT_CANCELED, null);
        // After the cancelled result, tapping the address area opens the book again. Since nothing
        // was picked, no address_id extra is sent.
        cashier.binding.userInfoLayout.performClick();
        book = shadowOf(cashier).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), book.getComponent().getClassName());
        assertFalse(book.hasExtra("address_id"));

        // an address is added there and picked
        address(user, 7, "李四", false);
        AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, book).setup().get();
        AppHost.waitFor(() -> picker.adapter.getItemCount() == 1 && picker.binding.swipeRecyclerView.getChildCount() == 1);
        picker.binding.swipeRecyclerView.getChildAt(0).findViewById(R.id.cl_root).performClick();
        AppHost.waitFor(picker::isFinishing);
        // The pick reaches the backend before the result is handed back, so checkout.addressId is
        // already 7 here.
        assertEquals(7, user.checkout.addressId);
        // The picker's result is delivered by hand because both activities were built separately
        // by Robolectric. Only after this does the cashier show 李四.
        shadowOf(cashier).receiveResult(book, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("李四", cashier.binding.nameText.getText().toString());
        assertEquals("广东省 深圳市 南山区 科技园路7号", cashier.binding.addressText.getText().toString());
        // The amount stays at ¥1799 for the single phone line; changing the address does not move
        // it.
        assertEquals("¥1799.00", amount());
    }

    @Test
    public void cancellingTheAddressQuestionClosesTheCashier() throws Exception {
        inCart(user, 1001, 1);
        cashier = openCashier(host).get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void thePointsTitleShowsThePointsTips() throws Exception {
        address(user, 1, "张三", true);
        inCart(user, 1001, 1);
        cashier = openCashier(host).get();
        options().findViewById(R.id.tv_point_title).performClick();
        // The popup is waited for rather than asserted at once, so the tap's work can finish
        // first.
        AppHost.waitFor(() -> cashier.pointTipsPopup.isShowing());
        assertEquals("积分规则", text(cashier.pointTipsPopup.getContentView(), R.id.tv_title));
        assertEquals("每100积分可抵扣1元，下单时可使用积分抵扣部分订单金额。", text(cashier.pointTipsPopup.getContentView(), R.id.tv_content));
        // Confirming dismisses without further looper work, so the assert follows directly.
        cashier.pointTipsBinding.tvConfirm.performClick();
        assertFalse(cashier.pointTipsPopup.isShowing());
    }
}
