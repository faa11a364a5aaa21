/*
 * Drives the favourites screen against the in-process backend, where the signed-in member already
 * has two favourited SKUs, 1001 and 1201. openFavourites builds the activity, waits until the
 * adapter holds both rows and then idles the main looper so the rows are laid out. row and title
 * read those laid-out views by adapter position. The tests expect the later favourite to be listed
 * first, and check removal through the swipe menu, opening the goods, and opening goods that were
 * deleted from the catalogue while the list was shown.
 */
package com.dravoza.bosunmall.module.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.google.gson.JsonElement;
import com.wanshiruyi.zhshop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.ShopBackend;

/** The favourites screen: list, remove, open. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest extends AppTest {
    /**
     * Set in prepare. Tests read its favourites list to confirm what the screen changed on the
     * backend.
     */
    ShopBackend.User user;

    @Before
    public void prepare() throws Exception {
        // Favourites are written straight into the backend user before any activity exists, so the
        // screen's first load already returns them.
        user = host.signInMember();
        // favourited earlier: the phone, then the earphones
        user.favourites.addAll(Arrays.asList(1001L, 1201L));
    }

    FavoriteActivity openFavourites() throws InterruptedException {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // The items arrive asynchronously, so the test polls the count. Idling afterwards lets the
        // RecyclerView lay out the rows, without which findViewByPosition would return null.
        AppHost.waitFor(() -> activity.adapter.getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static View row(SwipeRecyclerView list, int position) {
        // This returns null for a position that is not laid out, so callers depend on the looper
        // having been idled.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String title(SwipeRecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void favouritesAreListedAndRemovingOneLeavesOne() throws Exception {
        FavoriteActivity activity = openFavourites();
        SwipeRecyclerView list = activity.binding.recyclerView;
        assertEquals("无线耳机 白色", title(list, 0));
        assertEquals("星辰手机 黑色 64G", title(list, 1));

        // Row 0 holds the earphones (1201), so deleting it must leave only 1001 in the backend's
        // favourites and move the phone up to position 0.
        AppHost.swipeMenu(row(list, 0), "删除");
        AppHost.waitFor(() -> activity.adapter.getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1001L), user.favourites);
        assertEquals("星辰手机 黑色 64G", title(list, 0));
        assertEquals(View.GONE, activity.binding.title.getVisibility());
    }

    @Test
    public void openingAFavouriteOpensItsGoods() throws Exception {
        FavoriteActivity activity = openFavourites();
        // Position 1 is the phone, so the detail intent must carry sku_id 1001. The getLongExtra
        // default of 0 would reveal a missing extra.
        row(activity.binding.recyclerView, 1).findViewById(R.id.tv_open).performClick();
        Intent detail = host.nextActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001L, detail.getLongExtra("sku_id", 0));
    }

    @Test
    public void aFavouriteWhoseGoodsIsGoneSaysSo() throws Exception {
        FavoriteActivity activity = openFavourites();
        // the earphones are taken off the shelf while the list is shown
        for (JsonElement spu : backend.data.getAsJsonArray("goods")) {
            // The matching element is removed inside the loop. The break ends iteration straight
            // away, so the loop never continues over the JsonArray after it has changed.
            if (spu.getAsJsonObject().get("goods_spu_id").getAsInt() == 3) {
                backend.data.getAsJsonArray("goods").remove(spu);
                break;
            }
        }
        // Row 0 is the earphones, whose goods no longer exist. Opening it must show the
        // invalid-goods toast instead of starting a screen.
        row(activity.binding.recyclerView, 0).findViewById(R.id.tv_open).performClick();
        AppHost.waitFor(() -> "当前商品已失效~".equals(ShadowToast.getTextOfLatestToast()));
        // A null next started activity proves that no detail screen was launched.
        assertEquals(null, shadowOf(host.app).getNextStartedActivity());
    }
}
