/*
 * Drives the groupon screen under Robolectric against the test backend from AppTest. prepare
 * reaches the screen the way a user does: it follows a Home link through Router, then rebuilds the
 * started intent as a GrouponActivity. It waits until three time-slot tabs and the first slot's
 * two goods are shown. The tests then switch slots, page with pull-up, pull up while requests are
 * held back, open an empty slot and tap the banner. Each checks both the shown views and the query
 * parameters the backend recorded. The h1024dp qualifier gives a tall screen, so the list's
 * laid-out children can be counted.
 */
package com.dravoza.bosunmall.module.groupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.BosunMallMainActivity;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;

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

/** The groupon page: time slots, their goods, load more. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class GrouponTest extends AppTest {
    /**
     * Set in prepare and rebuilt by the held-request test, so shownGoods always reads the latest
     * instance.
     */
    GrouponActivity activity;
    /**
     * The intent Router.open started, kept so the test that holds requests can build a second
     * groupon page from it.
     */
    Intent groupon;

    @Before
    public void prepare() throws Exception {
        // a Home link of type 12 opens the groupon page
        Router.open(Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get(), 12, "");
        // Pops the intent the main screen just started, so the groupon activity is built with
        // exactly the extras Router passed.
        groupon = shadowOf(host.app).getNextStartedActivity();
        activity = Robolectric.buildActivity(GrouponActivity.class, groupon).setup().get();
        // Both conditions are needed because the slot tabs and the goods arrive separately; no
        // test starts before the first page is rendered.
        AppHost.waitFor(() -> activity.binding.timelineTab.getTabCount() == 3 && shownGoods().size() == 2);
        // selecting the first slot asks for its goods once more
        host.settle();
    }

    /**
     * Titles of the goods rows currently laid out, in order; used both in waits and in equality
     * checks.
     */
    List<String> shownGoods() {
        return AppHost.shownTitles(activity.binding.goodsList);
    }

    @Test
    public void showsTheTimeSlotsAndSwitchingSlotShowsItsGoods() throws Exception {
        assertEquals("今日团购 进行中", AppHost.slot(activity.binding.timelineTab, 0));
        assertEquals("明日团购 即将开始", AppHost.slot(activity.binding.timelineTab, 1));
        assertEquals("周末团购 敬请期待", AppHost.slot(activity.binding.timelineTab, 2));
        assertEquals(Arrays.asList("纯棉T恤 M", "坚果礼盒"), shownGoods());
        // The first slot's index request carries ptid 2, the same value the load-more test later
        // expects on /promote/list.
        assertEquals("2", backend.lastCall("/promote/index").query.get("ptid"));

        // A click on the tab's own view switches slots; the wait then needs the list to hold only
        // the second slot's single good, so leftover rows would fail it.
        activity.binding.timelineTab.getTabAt(1).view.performClick();
        AppHost.waitFor(() -> shownGoods().equals(Arrays.asList("防风外套")));
        // The second slot's request is told apart by its start time, ptst.
        assertEquals("2025-06-02 00:00:00", backend.lastCall("/promote/index").query.get("ptst"));
    }

    @Test
    public void loadMoreAppendsTheNextPageOfTheSlot() throws Exception {
        // pullUp reports whether a load-more started; the first page here is not marked as the
        // last.
        assertTrue(AppHost.pullUp(activity.binding.goodsRefresh));
        AppHost.waitFor(() -> shownGoods().size() == 3);
        assertEquals(Arrays.asList("纯棉T恤 M", "坚果礼盒", "保温杯"), shownGoods());
        // The third good is appended after the first two, and the call asks page 2 of the same
        // slot.
        ShopBackend.Call more = backend.lastCall("/promote/list");
        assertEquals("2", more.query.get("ptid"));
        assertEquals("2", more.query.get("page"));
        // the short page was the last: nothing more to load
        assertFalse(AppHost.pullUp(activity.binding.goodsRefresh));
    }

    @Test
    public void pullingUpBeforeThePageHasArrivedLoadsNothing() throws Exception {
        // Requests made while building the new page are held back, so the pull-up happens before
        // any data has arrived.
        List<Runnable> requests = AppHost.holdingRequests(() -> {
            activity = Robolectric.buildActivity(GrouponActivity.class, groupon).setup().get();
            AppHost.pullUp(activity.binding.goodsRefresh);
        });
        // Releasing the held requests must still end in three slots and two goods, with no extra
        // page appended by the early pull-up.
        requests.forEach(Runnable::run);
        AppHost.waitFor(() -> activity.binding.timelineTab.getTabCount() == 3 && shownGoods().size() == 2);
    }

    @Test
    public void aSlotWithoutGoodsShowsTheTips() throws Exception {
        activity.binding.timelineTab.getTabAt(2).view.performClick();
        AppHost.waitFor(() -> activity.binding.tipsText.getVisibility() == View.VISIBLE);
        // An empty slot hides the list entirely instead of showing zero rows.
        assertEquals(View.GONE, activity.binding.goodsList.getVisibility());
    }

    @Test
    public void tappingTheBannerOpensTheGoodsItLinks() {
        // Child 0 of the ViewPager2 is its inner RecyclerView; its first child is the first banner
        // page laid out.
        RecyclerView pages = (RecyclerView) activity.binding.banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent detail = shadowOf(host.app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing sku_id extra fail the check.
        assertEquals(2101L, detail.getLongExtra("sku_id", 0));
    }
}
