/*
 * Covers the goods detail screen against the backend catalogue. Going by these tests, goods 1 has
 * SKUs 1001 black 64G, 1002 black 128G, 1003 white 64G and 1004 white 128G. open builds the screen
 * from a sku_id extra and waits until either SKU data has arrived or the screen is finishing, so
 * it serves both found and missing goods. record and recordCount block on the browsing-history DAO
 * on the io scheduler so that assertions see what the screen wrote. tapOption and increase drive
 * the specification sheet. Tests that edit backend.data change what every later open in the same
 * test receives.
 */
package com.dravoza.bosunmall.module.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.account.LoginBySmsActivity;
import com.dravoza.bosunmall.module.checkstand.CashierDeskActivity;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.wanshiruyi.zhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.base.AppGlobals;
import app.goods.spec.SpecificationDialog;
import app.mine.tracks.db.BrowsingRecord;
import backend.ShopBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The goods screen: detail, specification sheet, cart, buy now, favourite, browsing record. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends AppTest {
    public static ActivityController<GoodsDetailActivity> open(long skuId) throws InterruptedException {
        Intent intent = new Intent(AppGlobals.getContext(), GoodsDetailActivity.class).putExtra("sku_id", skuId);
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        GoodsDetailActivity activity = controller.get();
        // Without the isFinishing branch, opening an unknown SKU such as 9999 would wait until
        // waitFor gave up.
        AppHost.waitFor(() -> activity.mCurSkuData != null || activity.isFinishing());
        return controller;
    }

    public static BrowsingRecord record(long skuId) {
        // If the lookup errors, an empty BrowsingRecord comes back instead. Its SKU id differs
        // from the one wanted, so waitFor keeps polling rather than throwing.
        return AppGlobals.getTrackDao().findBySku(AppGlobals.getCurrentUserId(), skuId)
                .onErrorReturnItem(new BrowsingRecord())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    public static int recordCount() {
        // Counts all of the current user's records. A count of 1 after a revisit shows that the
        // existing record was updated rather than duplicated.
        return AppGlobals.getTrackDao().countByUser(AppGlobals.getCurrentUserId())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** taps an option of the specification sheet by its value */
    static void tapOption(SpecificationDialog dialog, String value) {
        // The sheet's nested RecyclerViews only report children once they are laid out, so the
        // looper is idled before searching.
        ShadowLooper.idleMainLooper();
        RecyclerView groups = dialog.binding.specList;
        // Each outer child is one spec group holding an inner list of option views. The first
        // option whose tv_value text matches exactly is clicked, then the looper is idled so the
        // new selection reaches the activity.
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView options = groups.getChildAt(i).findViewById(R.id.rv_container);
            for (int j = 0; j < options.getChildCount(); j++) {
                View option = options.getChildAt(j);
                if (value.equals(((TextView) option.findViewById(R.id.tv_value)).getText().toString())) {
                    option.performClick();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no option " + value);
    }

    /**
     * Child 2 of the amount view is the plus control and child 1 its count text. The count starts
     * at 1, so one call makes 2.
     */
    static void increase(SpecificationDialog dialog) {
        ((ViewGroup) dialog.binding.amountView).getChildAt(2).performClick();
    }

    @Test
    public void openingAGoodsShowsItAndRecordsTheVisitOnce() throws Exception {
        GoodsDetailActivity activity = open(1001).get();
        assertEquals("星辰手机 黑色 64G", activity.binding.goodsNameText.getText().toString());
        assertEquals("¥1799.00", activity.binding.retailPriceText.getText().toString());
        assertEquals("已选择: 64G 黑色 ", activity.binding.selectedSpecText.getText().toString());
        assertEquals("共4种规格可选", activity.binding.specCountText.getText().toString());
        assertEquals("销量: 1000+", activity.binding.salesVolumeText.getText().toString());
        // The visit is recorded asynchronously, so the test waits for the row to carry SKU 1001.
        AppHost.waitFor(() -> record(1001).getSkuId() == 1001);
        BrowsingRecord first = record(1001);
        assertEquals("星辰手机 黑色 64G", first.getSkuTitle());
        assertEquals(1799, first.getSkuRetailPrice(), 0.001);

        // visited again, when ten thousand have been sold
        backend.data.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("sales_volume", 10000);
        // Reopening picks up sales_volume 10000, and the label switches from the plus-thousand
        // form to the ten-thousand unit.
        assertEquals("销量: 1万+", open(1001).get().binding.salesVolumeText.getText().toString());
        // A later visit time together with a count of 1 means the second visit rewrote the single
        // row.
        AppHost.waitFor(() -> record(1001).getVisitTime().after(first.getVisitTime()));
        assertEquals(1, recordCount());
    }

    @Test
    public void aVisitBeforeTheUserIdIsKnownAsksForItFirst() throws Exception {
        // as logging out leaves it
        AppGlobals.setUserId(null);
        // With the user id cleared, the screen has to obtain the id before writing. The record and
        // AppGlobals must both end up holding the member's openId.
        ShopBackend.User user = host.signInMember();
        open(1001);
        AppHost.waitFor(() -> record(1001).getSkuId() == 1001);
        assertEquals(user.openId, AppGlobals.getCurrentUserId());
        assertEquals(user.openId, record(1001).getUserId());
    }

    @Test
    public void aGoodsNoLongerSoldClosesWithTheServersMessage() throws Exception {
        // SKU 9999 is not in the catalogue. The server's message is shown as a toast and the
        // screen closes.
        GoodsDetailActivity activity = open(9999).get();
        assertTrue(activity.isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingThePictureOpensThePreviewOfTheGallery() throws Exception {
        GoodsDetailActivity activity = open(1001).get();
        ShadowLooper.idleMainLooper();
        // The banner's ViewPager2 keeps its pages in an internal RecyclerView at child 0. Tapping
        // the first page must pass both image URLs, in order, to the preview.
        RecyclerView pages = (RecyclerView) activity.binding.banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent preview = host.nextActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList("http://127.0.0.1:18080/img/1001.png", "http://127.0.0.1:18080/img/1001_2.png"),
                preview.getStringArrayListExtra(GPreviewActivity.EXTRA_URLS));
    }

    @Test
    public void choosingSpecsSelectsTheSkuWithExactlyThoseValues() throws Exception {
        host.signInMember();
        GoodsDetailActivity activity = open(1001).get();
        activity.binding.selectedSpecText.performClick();
        SpecificationDialog dialog = activity.specDialog;
        // Switching black to white while keeping 64G selects 1003. Then switching 64G to 128G
        // selects 1004, and the goods name follows the SKU.
        tapOption(dialog, "白色");
        assertEquals(1003L, (long) activity.curSkuId);
        tapOption(dialog, "128G");
        assertEquals(1004L, (long) activity.curSkuId);
        assertEquals("商品编号: 1004", dialog.binding.skuId.getText().toString());
        assertEquals("星辰手机 白色 128G", activity.binding.goodsNameText.getText().toString());
    }

    @Test
    public void addToCartPutsTheSkuAndQuantityInTheCart() throws Exception {
        ShopBackend.User user = host.signInMember();
        GoodsDetailActivity activity = open(1001).get();
        activity.binding.addCartButton.performClick();
        SpecificationDialog dialog = activity.specDialog;
        // Starting from black 64G, choosing 128G gives black 128G (1002). One increase makes the
        // quantity 2, and the cart must hold only that line.
        tapOption(dialog, "128G");
        increase(dialog);
        dialog.binding.addCartButton.performClick();
        AppHost.waitFor(() -> "已成功添加到购物车".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = user.cart.get(1002L);
        assertEquals(2, line.get("number").getAsInt());
        assertEquals(1, user.cart.size());
    }

    @Test
    public void anotherSpecStartsTheQuantityAgainAtOne() throws Exception {
        ShopBackend.User user = host.signInMember();
        GoodsDetailActivity activity = open(1001).get();
        activity.binding.addCartButton.performClick();
        SpecificationDialog dialog = activity.specDialog;
        // The quantity is raised to 2 and then the colour changes. The test expects the count to
        // reset to 1, so 1003 is added with quantity 1.
        increase(dialog);
        tapOption(dialog, "白色");
        assertEquals("1", ((TextView) ((ViewGroup) dialog.binding.amountView).getChildAt(1)).getText().toString());
        dialog.binding.addCartButton.performClick();
        AppHost.waitFor(() -> user.cart.containsKey(1003L));
        assertEquals(1, user.cart.get(1003L).get("number").getAsInt());
    }

    @Test
    public void aSpecLeftUnchosenIsAskedForAndNothingIsAdded() throws Exception {
        ShopBackend.User user = host.signInMember();
        GoodsDetailActivity activity = open(1001).get();
        activity.binding.addCartButton.performClick();
        SpecificationDialog dialog = activity.specDialog;
        // Black is already selected, so the test expects this tap to clear the colour. Adding must
        // then be refused with a prompt for the colour, while the sheet stays open and the cart
        // stays empty.
        tapOption(dialog, "黑色");
        dialog.binding.addCartButton.performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(user.cart.isEmpty());

        // without 白色 128G, white cannot go with 128G: the colour is still asked for
        skus().remove(3);
        // 1002 is black 128G. Once index 3 (1004) is removed, no white 128G exists, and after
        // black is cleared both buttons must still ask for the colour.
        GoodsDetailActivity other = open(1002).get();
        other.binding.selectedSpecText.performClick(); // the sheet with both buttons
        tapOption(other.specDialog, "黑色");
        other.specDialog.binding.addCartButton.performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes sure the next assertion sees a toast from the buy-now tap, not
        // the one left by add-to-cart.
        ShadowToast.reset();
        other.specDialog.binding.buyNowButton.performClick();
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        assertTrue(user.cart.isEmpty());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /** the SKUs of goods 1 (星辰手机) in the stand-in's catalogue */
    JsonArray skus() {
        // Goods 1 is at index 0, and its SKUs sit in the order 1001 to 1004, so index 2 is 1003
        // and index 3 is 1004.
        return backend.data.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("skus");
    }

    @Test
    public void aGroupBuyCountsDownFromWhenThePageLoadedAndStopsForASkuSoldAsUsual() throws Exception {
        host.signInMember();
        JsonObject white = skus().get(2).getAsJsonObject(); // 1003 白色 64G on group buy for an hour
        white.addProperty("promote_type", 2);
        white.addProperty("promote_remain_time", 3600);
        // The TestScheduler replaces the computation scheduler, so countdown ticks move only when
        // advanced by hand, while idling the looper moves the Android clock.
        TestScheduler ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        GoodsDetailActivity activity = open(1001).get();

        // chosen ten minutes after the page loaded: fifty minutes are left
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        activity.binding.selectedSpecText.performClick();
        tapOption(activity.specDialog, "白色");
        assertEquals(1003L, (long) activity.curSkuId);
        // With 3600 s remaining at load and 600 s gone before the choice, 3000 s remain, which is
        // 00:50:00. The countdown is therefore measured from page load, not from the moment of
        // choosing.
        assertEquals("00:50:00", activity.binding.groupHourText.getText() + ":" + activity.binding.groupMinuteText.getText()
                + ":" + activity.binding.groupSecondText.getText());

        // back to black, sold as usual: the group buy's end leaves its buttons alone
        tapOption(activity.specDialog, "黑色");
        // Advancing an hour runs the group buy past its end after switching back to 1001. The
        // ordinary buy button must keep its text and stay enabled.
        ticks.advanceTimeBy(1, TimeUnit.HOURS);
        ShadowLooper.idleMainLooper();
        // Restores the default schedulers so that later tests do not inherit the TestScheduler.
        RxJavaPlugins.reset();
        assertEquals("立即购买", activity.binding.buyButton.getText().toString());
        assertTrue(activity.binding.buyButton.isEnabled());
    }

    @Test
    public void tappingTheSpecsBeforeTheGoodsHaveArrivedOpensNothing() throws Exception {
        host.signInMember();
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(AppGlobals.getContext(), GoodsDetailActivity.class).putExtra("sku_id", 1001L));
        // holdingRequests runs setup while network replies are held back, so the goods data has
        // not arrived when the specs are tapped.
        AppHost.holdingRequests(screen::setup);
        screen.get().binding.selectedSpecText.performClick();
        assertNull(screen.get().specDialog);
    }

    @Test
    public void buyNowOpensTheCashierWithTheTotal() throws Exception {
        host.signInMember();
        GoodsDetailActivity activity = open(1001).get();
        activity.binding.buyButton.performClick();
        SpecificationDialog dialog = activity.specDialog;
        // Two increases from 1 give quantity 3, so the expected total is 3 × 1799 = 5397.
        increase(dialog);
        increase(dialog);
        dialog.binding.buyNowButton.performClick();
        Intent cashier = host.nextActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier receives the checkout result as a serializable extra under "response".
        CheckOutResponse.CheckOutData data = ((CheckOutResponse) cashier.getSerializableExtra("response")).getCheckOutData();
        assertEquals(3 * 1799, data.getTotalPrice(), 0.001);
        assertEquals(3, data.getTotalCount());
        assertEquals(1001, data.getList().get(0).getGoodsSkuId());
    }

    @Test
    public void favouriteAsksAGuestToLogInAndFlipsForAMember() throws Exception {
        GoodsDetailActivity guestView = open(1001).get();
        // No member is signed in yet, so tapping favourite must route to the SMS login screen.
        guestView.binding.rbFavorite1.performClick();
        assertEquals(LoginBySmsActivity.class.getName(), host.nextActivity().getComponent().getClassName());

        ShopBackend.User user = host.signInMember();
        GoodsDetailActivity activity = open(1001).get();
        // Tapping rbFavorite1 is expected to add 1001 on the backend and check rbFavorite2.
        // Tapping rbFavorite2 then removes it and leaves rbFavorite1 unchecked.
        activity.binding.rbFavorite1.performClick();
        AppHost.waitFor(() -> activity.binding.rbFavorite2.isChecked());
        assertTrue(user.favourites.contains(1001L));
        activity.binding.rbFavorite2.performClick();
        AppHost.waitFor(() -> !activity.binding.rbFavorite1.isChecked());
        assertFalse(user.favourites.contains(1001L));
    }
}
