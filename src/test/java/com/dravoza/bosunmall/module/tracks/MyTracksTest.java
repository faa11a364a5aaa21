/*
 * Sets up two browsing records, one by opening goods 1201's detail screen and one inserted for sku
 * 1001 a day earlier, then opens the history screen. Each record sits under a time header row, so
 * two records make four adapter items in this order: header, earphones, header, phone. The tests
 * wait on the adapter count for the records loaded in the background, then idle the looper so rows
 * are laid out before they are read by position.
 */
package com.dravoza.bosunmall.module.tracks;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.module.goods.GoodsTest;
import com.wanshiruyi.zhshop.R;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.base.AppGlobals;
import app.mine.tracks.db.BrowsingRecord;
import io.reactivex.schedulers.Schedulers;

/** The browsing history: grouped by minute, delete one, clear all, open the goods. */
@RunWith(RobolectricTestRunner.class)
public class MyTracksTest extends AppTest {
    /**
     * One day in milliseconds, 86,400,000; the L keeps the product in long arithmetic.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;

    Date now;

    @Before
    public void prepare() throws Exception {
        // the earphones are viewed now, the phone was viewed the day before
        ActivityController<GoodsDetailActivity> goods = GoodsTest.open(1201);
        // The detail screen records the visit in the background, so the test waits for it before
        // closing the screen.
        AppHost.waitFor(() -> GoodsTest.recordCount() == 1);
        goods.pause().stop().destroy();
        // The recorded visit time becomes the reference, so expected headers match what the app
        // stored rather than a clock read here.
        now = GoodsTest.record(1201).getVisitTime();
        BrowsingRecord dayBefore = new BrowsingRecord();
        dayBefore.setUserId(AppGlobals.getCurrentUserId());
        dayBefore.setSkuId(1001);
        dayBefore.setSkuTitle("星辰手机 黑色 64G");
        dayBefore.setCreateTime(new Date(now.getTime() - DAY));
        dayBefore.setVisitTime(dayBefore.getCreateTime());
        // blockingAwait on the io scheduler makes the insert finish before any test opens the
        // screen.
        AppGlobals.getTrackDao().insert(dayBefore).subscribeOn(Schedulers.io()).blockingAwait();
    }

    MyTracksActivity openTracks(int rows) throws InterruptedException {
        MyTracksActivity activity = Robolectric.buildActivity(MyTracksActivity.class).setup().get();
        // The history loads in the background; waiting on the item count makes sure both records
        // and their headers have arrived.
        AppHost.waitFor(() -> activity.adapter.getItemCount() == rows);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String text(MyTracksActivity activity, int position, int id) {
        // findViewByPosition gives null for rows not laid out, hence the idle in openTracks.
        View row = activity.binding.recyclerView.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void twoVisitedGoodsShowNewestFirstUnderTheirMinutes() throws Exception {
        // Positions: 0 header for now, 1 the earphones, 2 header a day earlier, 3 the phone.
        MyTracksActivity activity = openTracks(4);
        assertEquals("无线耳机 白色", text(activity, 1, R.id.tv_title));
        assertEquals("星辰手机 黑色 64G", text(activity, 3, R.id.tv_title));
        assertEquals(DateFormat.format("yyyy-MM-dd HH:mm", now).toString(), text(activity, 0, R.id.tv_title));
        assertEquals(DateFormat.format("yyyy-MM-dd HH:mm", now.getTime() - DAY).toString(), text(activity, 2, R.id.tv_title));
        assertEquals(View.GONE, activity.binding.tipsView.getVisibility());
    }

    @Test
    public void deletingOneRecordLeavesTheOther() throws Exception {
        MyTracksActivity activity = openTracks(4);
        // Deleting the earphones drops their row and their now empty header, leaving 2 items with
        // the phone at position 1.
        AppHost.swipeMenu(activity.binding.recyclerView.getLayoutManager().findViewByPosition(1), "删除");
        AppHost.waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals(1, GoodsTest.recordCount());
        ShadowLooper.idleMainLooper();
        assertEquals("星辰手机 黑色 64G", text(activity, 1, R.id.tv_title));
    }

    @Test
    public void clearingAllEmptiesTheStore() throws Exception {
        MyTracksActivity activity = openTracks(4);
        // The action bar's menu opens a confirm dialog; its positive button clears every record.
        activity.binding.actionBar.getMenuView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> activity.adapter.getItemCount() == 0);
        assertEquals(0, GoodsTest.recordCount());
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.binding.tipsView.getVisibility());
    }

    @Test
    public void openingARecordOpensItsGoods() throws Exception {
        MyTracksActivity activity = openTracks(4);
        activity.binding.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_open).performClick();
        Intent detail = host.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1201L, detail.getLongExtra("sku_id", 0));
    }
}
