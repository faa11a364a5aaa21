/*
 * Opens RankListActivity with and without a rank_quality_id extra and checks which of its three
 * rank tabs is selected, which goods show, and whether pulling up loads more. open() waits for the
 * tabs and first goods, then settles the host so the repeated request from selecting the first tab
 * has also finished before any assertion. Request values come from the backend's recorded
 * /rank_quality/list calls.
 */
package com.dravoza.bosunmall.module.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.wanshiruyi.zhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The rank lists: opened from Home's "more" (no extra) or from one of Home's rank entries (rank_quality_id). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1024dp")
public class RankListTest extends AppTest {
    RankListActivity activity;

    void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(RankListActivity.class, intent).setup().get();
        // Both are needed before a test reads tab titles or goods: all three tabs built and at
        // least one goods row shown.
        AppHost.waitFor(() -> activity.binding.timelineTabs.getTabCount() == 3 && !shownGoods().isEmpty());
        // selecting the first tab asks for its goods once more
        host.settle();
    }

    List<String> shownGoods() {
        return AppHost.shownTitles(activity.binding.goodsList);
    }

    String tab(int position) {
        // Tabs use custom views, so the title is read from R.id.tab_title, not from the tab's own
        // text.
        View tab = activity.binding.timelineTabs.getTabAt(position).getCustomView();
        return ((TextView) tab.findViewById(R.id.tab_title)).getText().toString();
    }

    @Test
    public void switchingTabAndLoadingMoreKeepThatTabsGoods() throws Exception {
        open(new Intent(host.app, RankListActivity.class));
        assertEquals(Arrays.asList("热销榜", "好评榜", "新品榜"), Arrays.asList(tab(0), tab(1), tab(2)));
        assertEquals(0, activity.binding.timelineTabs.getSelectedTabPosition());
        AppHost.waitFor(() -> shownGoods().equals(Arrays.asList("星辰手机 黑色 64G", "纯棉T恤 M")));

        // Tab 1 maps to rank_quality_id "2", as the query check below shows.
        activity.binding.timelineTabs.getTabAt(1).view.performClick();
        AppHost.waitFor(() -> shownGoods().equals(Arrays.asList("坚果礼盒", "无线耳机 白色")));

        // pullUp returns true while more can load; page 2 appends one item to the two already
        // shown.
        assertTrue(AppHost.pullUp(activity.binding.refreshLayout));
        AppHost.waitFor(() -> shownGoods().size() == 3);
        assertEquals(Arrays.asList("坚果礼盒", "无线耳机 白色", "保温杯"), shownGoods());
        assertEquals("2", backend.lastCall("/rank_quality/list").query.get("rank_quality_id"));
        assertEquals("2", backend.lastCall("/rank_quality/list").query.get("page"));
        // Page 2 was the tab's last, so no further load is accepted.
        assertFalse(AppHost.pullUp(activity.binding.refreshLayout));
    }

    @Test
    public void aRankNoLongerListedOpensOnNoTabAndLoadsNoMore() throws Exception {
        open(new Intent(host.app, RankListActivity.class).putExtra("rank_quality_id", 99));
        // 99 matches none of the three tabs, so none is selected (-1).
        assertEquals(-1, activity.binding.timelineTabs.getSelectedTabPosition());
        List<String> shown = shownGoods();
        // A pull-up is still accepted, but the list stays exactly as it was.
        assertTrue(AppHost.pullUp(activity.binding.refreshLayout));
        assertEquals(shown, shownGoods());
    }

    @Test
    public void aHomeRankEntryOpensOnItsOwnTab() throws Exception {
        // Id 3 selects tab index 2, matching id 2 at tab 1.
        open(new Intent(host.app, RankListActivity.class).putExtra("rank_quality_id", 3));
        assertEquals(2, activity.binding.timelineTabs.getSelectedTabPosition());
        AppHost.waitFor(() -> shownGoods().equals(Arrays.asList("星辰手机 Pro")));
    }
}
