/*
 * Reaches the flash-sale page the way the main screen would. Router.open handles a type-11 link
 * with an empty value, and SeckillActivity is built from the intent that call starts. prepare
 * waits until both time-slot tabs and the first slot's two goods are shown. Tests then switch
 * slots, load the next page, or pull up while requests are held back. Query values come from
 * recorded /promote/index and /promote/list calls.
 */
package com.dravoza.bosunmall.module.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.BosunMallMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.common.Router;
import backend.ShopBackend;

/** The flash-sale page, opened from a Home link of type 11. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class SeckillTest extends AppTest {
    SeckillActivity activity;
    Intent seckill;

    @Before
    public void prepare() throws Exception {
        Router.open(Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get(), 11, "");
        // The next started activity is the one Router.open launched; the assertion checks that it
        // targets SeckillActivity.
        seckill = shadowOf(host.app).getNextStartedActivity();
        assertEquals(SeckillActivity.class.getName(), seckill.getComponent().getClassName());
        activity = Robolectric.buildActivity(SeckillActivity.class, seckill).setup().get();
        // Both tabs and both goods must be present before any test reads them.
        AppHost.waitFor(() -> activity.binding.tabLayout.getTabCount() == 2 && shownGoods().size() == 2);
    }

    List<String> shownGoods() {
        return AppHost.shownTitles(activity.binding.rvGoods);
    }

    @Test
    public void showsTheFlashSaleSlotsAndTheGoodsOfTheChosenSlot() throws Exception {
        assertEquals("10:00 抢购中", AppHost.slot(activity.binding.tabLayout, 0));
        assertEquals("20:00 即将开始", AppHost.slot(activity.binding.tabLayout, 1));
        assertEquals(Arrays.asList("星辰手机 黑色 64G", "无线耳机 白色"), shownGoods());
        // The first slot's goods come from /promote/index with ptid "1".
        assertEquals("1", backend.lastCall("/promote/index").query.get("ptid"));

        activity.binding.tabLayout.getTabAt(1).view.performClick();
        // Choosing the second slot replaces the list with that slot's goods.
        AppHost.waitFor(() -> shownGoods().equals(Arrays.asList("牛肉干", "陶瓷马克杯")));
        ShopBackend.Call list = backend.lastCall("/promote/list");
        assertEquals("1", list.query.get("ptid"));
        // Slot requests send the slot's start time as ptst, alongside ptid.
        assertEquals("2025-06-01 20:00:00", list.query.get("ptst"));
    }

    @Test
    public void pullingUpBeforeThePageHasArrivedLoadsNothing() throws Exception {
        // The activity is built and pulled up while its requests are held, so the pull-up happens
        // before any page has arrived.
        List<Runnable> requests = AppHost.holdingRequests(() -> {
            activity = Robolectric.buildActivity(SeckillActivity.class, seckill).setup().get();
            AppHost.pullUp(activity.binding.refreshLayout);
        });
        // Releasing the held requests afterwards must still produce exactly two tabs and two
        // goods, showing the early pull-up added nothing.
        requests.forEach(Runnable::run);
        AppHost.waitFor(() -> activity.binding.tabLayout.getTabCount() == 2 && shownGoods().size() == 2);
    }

    @Test
    public void loadMoreAppendsTheNextPageOfTheSlot() throws Exception {
        // Page 2 of the chosen slot appends one item after the first two.
        assertTrue(AppHost.pullUp(activity.binding.refreshLayout));
        AppHost.waitFor(() -> shownGoods().size() == 3);
        assertEquals(Arrays.asList("星辰手机 黑色 64G", "无线耳机 白色", "星辰手机 Pro"), shownGoods());
        assertEquals("2", backend.lastCall("/promote/list").query.get("page"));
        // Page 2 was the last, so a further pull-up is refused.
        assertFalse(AppHost.pullUp(activity.binding.refreshLayout));
    }
}
