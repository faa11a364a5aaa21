/*
 * Exercises the home tab of the main screen and what its links open: the banners, the eight
 * shortcuts, the activity entry, daily deals and the paged guess-you-like list. It also covers the
 * welfare coupon popup and the service agreement reached from settings. Screens are built with
 * Robolectric. Most tests read each started activity back as an intent and check its class and
 * extras rather than the opened screen; BrowserActivity and SettingActivity are the exceptions and
 * are built directly. Backend state is read through backend.data, backend.users and
 * backend.lastCall, which returns the last recorded request for a path with its query.
 */
package com.dravoza.bosunmall.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.BosunMallMainActivity;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.module.groupon.GrouponActivity;
import com.dravoza.bosunmall.module.home.homepage.HomeFragment;
import com.dravoza.bosunmall.module.search.SearchResultActivity;
import com.dravoza.bosunmall.module.seckill.SeckillActivity;
import com.dravoza.bosunmall.module.setting.SettingActivity;
import com.dravoza.foundation.ui.BrowserActivity;
import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.AppGlobals;
import app.databinding.AbstractGoodsItemBinding;
import app.databinding.AbstractHomePageBinding;
import app.databinding.CommonGoodsItemBaseBinding;
import app.ui.CouponDialog;
import backend.ShopBackend;
import io.reactivex.plugins.RxJavaPlugins;

/** The home tab, its promo links through the Router, the welfare coupon and the legal pages in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /** The main screen opens on the home tab; returns its binding once the home data and "guess you like" are shown. */
    AbstractHomePageBinding openHomeTab() throws InterruptedException {
        // setup runs the activity through create, start and resume, so the home fragment is
        // attached before it is looked up.
        BosunMallMainActivity main = Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get();
        // The home tab is the fragment in nav_host_fragment when the main screen first opens.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        AbstractHomePageBinding binding = DataBindingUtil.getBinding(home.requireView());
        // Both lists must have laid-out children: the shortcut list is filled from the home data
        // and categoryList from guess-you-like, which come from separate requests.
        AppHost.waitFor(() -> binding.thirdRecyclerView.getChildCount() > 0 && binding.categoryList.getChildCount() > 0);
        // Clears activities started while opening, so a test's later reads of started intents see
        // only what its own taps start.
        host.dropStarted();
        return binding;
    }

    /**
     * Position counts laid-out children, not adapter positions, so it only works for rows
     * currently on screen.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheStandInsHomeDataAndPagesGuessYouLike() throws Exception {
        AbstractHomePageBinding home = openHomeTab();

        // Compared with the banners array in the backend data, so the check follows that data
        // rather than a fixed number.
        assertEquals(backend.data.getAsJsonObject("home").getAsJsonArray("banners").size(),
                home.banner.getAdapter().getRealCount());
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        // Eight shortcuts, matching the tap positions 0 to 7 used in
        // eachShortcutLinkTypeOpensItsScreen.
        assertEquals(8, home.thirdRecyclerView.getAdapter().getItemCount());
        assertEquals("数码", text(home.thirdRecyclerView, 0, R.id.title));
        // daily deals: the deepest discounts first
        assertEquals(View.VISIBLE, home.fourthLayout.getVisibility());
        assertEquals(3, home.firstRecyclerView.getAdapter().getItemCount());
        AbstractGoodsItemBinding deal = DataBindingUtil.getBinding(home.firstRecyclerView.getChildAt(0));
        assertEquals("纯棉T恤 M", deal.priceConditionText.getText().toString());
        // guess you like: 8 a page, best sellers first; pulling up loads the last 2 of the 10 goods
        assertEquals(8, home.categoryList.getAdapter().getItemCount());
        CommonGoodsItemBaseBinding first = DataBindingUtil.getBinding(home.categoryList.getChildAt(0));
        assertEquals("纯棉T恤 M", first.title.getText().toString());
        // autoLoadMore acts like a pull-up; page 2 brings the remaining 2 goods, giving 8 + 2 = 10
        // rows.
        home.secondRefreshLayout.autoLoadMore();
        AppHost.waitFor(() -> home.categoryList.getAdapter().getItemCount() == 10);
        assertEquals("2", backend.lastCall("/goods/guess").query.get("page"));
        // Lets the finished load settle before the second attempt, which must report that no load
        // started.
        host.settle();
        assertFalse("no more pages", home.secondRefreshLayout.autoLoadMore());

        // pulling down loads the home data again
        ShopBackend.Call before = backend.lastCall("/index");
        // The wait compares Call objects by reference, so it only passes once the refresh has
        // recorded a new /index request.
        home.firstRefreshLayout.autoRefresh();
        host.settle();
        AppHost.waitFor(() -> backend.lastCall("/index") != before);
    }

    /**
     * Waits for the popup fragment to be added under welfare_dialog, then for its view and its
     * single coupon row, because the fragment appears before its content is bound.
     */
    CouponDialog welfareDialog(BosunMallMainActivity main) throws InterruptedException {
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("welfare_dialog") != null);
        CouponDialog dialog = (CouponDialog) main.getSupportFragmentManager().findFragmentByTag("welfare_dialog");
        AppHost.waitFor(() -> dialog.getView() != null && dialog.binding.recyclerView.getChildCount() == 1);
        return dialog;
    }

    String claim(CouponDialog dialog) throws InterruptedException {
        // Resetting first means getLatestAlertDialog can only return the alert this claim
        // produces, not one from an earlier claim.
        ShadowAlertDialog.reset();
        dialog.requireView().findViewById(R.id.tv_receive).performClick();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The popup is already going away when the answer alert appears; either flag covers a
        // removal still in progress or already finished.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(answer).getMessage().toString();
    }

    @Test
    public void welfareCouponIsClaimedOnceAndASecondClaimShowsTheServersRefusal() throws Exception {
        // The guest is found through the current token in the backend's token map, so the coupon
        // checks read the same record the claim request changes.
        ShopBackend.User guest = backend.users.get(backend.tokens.get(AppGlobals.getToken()));
        BosunMallMainActivity main = Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get();
        CouponDialog dialog = welfareDialog(main);
        assertEquals("新人满100减20", text(dialog.binding.recyclerView, 0, R.id.tv_condition_of_time));

        // The first claim succeeds and adds exactly one coupon record with id 101, unused, minimum
        // 100.
        assertEquals("领取成功", claim(dialog));
        assertEquals(1, guest.coupons.size());
        JsonObject coupon = guest.coupons.get(0);
        assertEquals("101", coupon.get("coupon_id").getAsString());
        assertEquals(0, coupon.get("is_used").getAsInt());
        assertEquals("100", coupon.get("min_price").getAsString());

        // the next time the home page offers it, the server refuses a second claim
        BosunMallMainActivity again = Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get();
        assertEquals("您已领取过该优惠券", claim(welfareDialog(again)));
        assertEquals(1, guest.coupons.size());
    }

    @Test
    public void welfarePopupCountsDownAndClosesItselfAfterTwentySeconds() throws Exception {
        BosunMallMainActivity main = Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get();
        CouponDialog dialog = welfareDialog(main);
        // Advancing 5 s of looper time on a 20 s countdown leaves 15 shown, or 14 depending on
        // where the tick lands.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        int left = Integer.parseInt(dialog.binding.titleText.getText().toString());
        assertTrue(left >= 14 && left <= 15);
        // a claim still on its way when the popup closes: its answer comes to nothing, and nothing crashes
        List<Runnable> requests = AppHost.holdingRequests(() -> dialog.requireView().findViewById(R.id.tv_receive).performClick());
        // Another 16 s brings the total to 21 s, past the 20 s limit, so the tag lookup must find
        // no popup.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("welfare_dialog"));
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this handler; collecting them lets the test
        // assert that the late answer produced none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        requests.forEach(Runnable::run);
        host.settle();
        // Restores the default handler so it does not carry into later tests.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void eachShortcutLinkTypeOpensItsScreen() throws Exception {
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView shortcuts = openHomeTab().thirdRecyclerView;

        tap(shortcuts, 0); // 5: goods of a category
        // nextActivity is read after every tap, so each shortcut must start exactly one activity.
        Intent intent = host.nextActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("link"));
        tap(shortcuts, 1); // 11
        assertEquals(SeckillActivity.class.getName(), host.nextActivity().getComponent().getClassName());
        tap(shortcuts, 2); // 12
        assertEquals(GrouponActivity.class.getName(), host.nextActivity().getComponent().getClassName());
        tap(shortcuts, 3); // 13: the customer-service chat whose address the server gives
        intent = host.nextActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("客户服务", intent.getStringExtra("title"));
        assertEquals(backend.data.getAsJsonObject("pages").get("cschat").getAsString(), intent.getStringExtra("address"));
        tap(shortcuts, 4); // 1: goods detail
        intent = host.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1201L, intent.getLongExtra("sku_id", 0));
        tap(shortcuts, 5); // 2: in-app browser
        intent = host.nextActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/page/spring.html", intent.getStringExtra("address"));
        tap(shortcuts, 6); // 3: a browser of the user's choice, without the leading '#'
        intent = host.nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        // The chooser wraps the real view intent; its data string is the page address.
        Intent view = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:18080/page/brand.html", view.getDataString());
        tap(shortcuts, 7); // a type this version does not know
        // An unknown link type only shows a toast, and no activity is started.
        assertEquals("当前版本不支持，请更新后再试。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    static void tap(RecyclerView list, int position) throws InterruptedException {
        Thread.sleep(250); // the shortcuts ignore taps closer than 200 ms
        list.getChildAt(position).performClick();
    }

    @Test
    public void activityEntryOpensTheScreenTheServerRedirectsTo() throws Exception {
        AbstractHomePageBinding home = openHomeTab();
        // only the running activity is shown
        assertFalse(home.searchLayout.getChildAt(1).hasOnClickListeners());

        // The entry first asks /activity_entry/redirect with aid 1 and opens what the answer
        // names, here search results for link 4.
        home.searchLayout.getChildAt(0).performClick();
        Intent intent = host.nextActivity();
        assertEquals("1", backend.lastCall("/activity_entry/redirect").query.get("aid"));
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("link"));
    }

    @Test
    public void bannersOpenGoodsTheBrowserOrAnOutsideBrowserByTheirLink() throws Exception {
        AbstractHomePageBinding home = openHomeTab();
        // Jumping without smooth scroll and then idling the looper lets the page at that item be
        // bound before the tap.
        home.banner.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        // Banner items 1, 2 and 3 cover the three link kinds in turn: goods detail, in-app
        // browser, and an outside browser through a chooser.
        tapBanner(home);
        Intent intent = host.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1101L, intent.getLongExtra("sku_id", 0));

        home.banner.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        tapBanner(home);
        intent = host.nextActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/page/spring.html", intent.getStringExtra("address"));

        home.banner.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        tapBanner(home);
        intent = host.nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent view = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:18080/page/brand.html", view.getDataString());
    }

    static void tapBanner(AbstractHomePageBinding home) {
        RecyclerView pages = (RecyclerView) home.banner.getViewPager2().getChildAt(0);
        // findViewHolderForAdapterPosition is used because, once the banner has moved, child order
        // need not match the current item.
        int current = home.banner.getViewPager2().getCurrentItem();
        pages.findViewHolderForAdapterPosition(current).itemView.performClick();
    }

    @Test
    public void serviceAgreementOpensTheBrowserWithTheUrlTheServerGave() throws Exception {
        // Built without an intent; the agreement row is found by the text of its tv_tips view, and
        // that view is clicked.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.rowTitled(settings.binding.recyclerView, R.id.tv_tips, "服务协议").findViewById(R.id.tv_tips).performClick();
        Intent intent = host.nextActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        String url = backend.data.getAsJsonObject("pages").get("service").getAsString();
        assertEquals(url, intent.getStringExtra("address"));

        // Building the browser from that intent checks that the title and address extras reach the
        // action bar and the WebView.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("服务协议", browser.binding.actionBar.getTitleView().getText().toString());
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());
    }
}
