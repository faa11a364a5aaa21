/*
 * Checks the member's coupon list screen. Coupons are claimed through AppTest's claimWelfareCoupon
 * and then flagged on the returned JSON objects. MyCouponsActivity is opened either from the mine
 * tab or directly, and its tabs 0, 1 and 2 list usable, used and expired coupons. waitForRows
 * compares the adapter count with the laid-out children, so a test reads rows only once they are
 * drawn. The last test holds the list requests to deliver their answers out of order.
 */
package com.dravoza.bosunmall.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.home.mine.MineFragment;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.ShopBackend;

/** My coupons: usable, used and expired, and "use now". */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTest {
    ShopBackend.User user;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
    }

    /** waits until the list shows so many coupons (none: the empty tips) */
    static void waitForRows(MyCouponsActivity activity, int rows) throws InterruptedException {
        // With zero rows, an adapter count cannot tell a finished load from one not yet started,
        // so the visible empty tips serve as the signal instead.
        AppHost.waitFor(() -> rows == 0 ? activity.binding.emptyTipsText.getVisibility() == View.VISIBLE
                : activity.adapter.getItemCount() == rows);
        // The adapter can hold items before layout. Idling lays them out so the child count, and
        // the getChildAt calls after it, match.
        ShadowLooper.idleMainLooper();
        assertEquals(rows, activity.binding.recyclerView.getChildCount());
    }

    static TextView confirm(MyCouponsActivity activity, int row) {
        return activity.binding.recyclerView.getChildAt(row).findViewById(R.id.tv_confirm);
    }

    @Test
    public void aClaimedCouponIsListedUnderUsableAndUseNowGoesToTheHomeTab() throws Exception {
        claimWelfareCoupon(user);
        MineFragment mine = openTab(R.id.navigation_mine);
        host.dropStarted();
        // llTabTwo on the mine screen starts the coupon list, which is built from that started
        // intent.
        mine.binding.llTabTwo.performClick();
        MyCouponsActivity activity = Robolectric.buildActivity(MyCouponsActivity.class, host.nextActivity()).setup().get();
        waitForRows(activity, 1);
        View row = activity.binding.recyclerView.getChildAt(0);
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("新人满100减20", ((TextView) row.findViewById(R.id.tv_condition_of_price)).getText().toString());
        assertEquals(View.GONE, activity.binding.emptyTipsText.getVisibility());
        TextView useNow = confirm(activity, 0);
        assertEquals(View.VISIBLE, useNow.getVisibility());
        assertTrue(useNow.isEnabled());

        useNow.performClick();
        ShadowLooper.idleMainLooper();
        // Use now switches the main screen to the home tab and finishes the coupon list.
        assertEquals(R.id.navigation_home, main.binding.mNavView.getSelectedItemId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usedAndExpiredCouponsAreListedUnderTheirTabsWithoutUseNow() throws Exception {
        // Three coupons are flagged after claiming: one used, one marked expired, and one whose
        // end date was yesterday.
        claimWelfareCoupon(user).addProperty("is_used", 1);
        claimWelfareCoupon(user).addProperty("is_expired", 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The end date is written as yyyy-MM-dd. Like the is_expired one, it lands on the expired
        // tab, which gives one used row, two expired rows and no usable ones.
        claimWelfareCoupon(user).addProperty("use_end_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(yesterday.getTime()));

        MyCouponsActivity activity = Robolectric.buildActivity(MyCouponsActivity.class).setup().get();
        waitForRows(activity, 0);

        activity.binding.tabLayout.getTabAt(1).select();
        waitForRows(activity, 1);
        assertEquals(View.GONE, confirm(activity, 0).getVisibility());
        assertEquals(View.GONE, activity.binding.emptyTipsText.getVisibility());

        activity.binding.tabLayout.getTabAt(2).select();
        waitForRows(activity, 2);
        assertEquals(View.GONE, confirm(activity, 0).getVisibility());
        assertEquals(View.GONE, confirm(activity, 1).getVisibility());

        // switching on before an answer comes: the earlier tab's answer, coming last, is not shown
        List<Runnable> requests = AppHost.holdingRequests(() -> {
            activity.binding.tabLayout.getTabAt(1).select();
            activity.binding.tabLayout.getTabAt(0).select();
        });
        // requests holds tab 1's request first and tab 0's second. Answering tab 0 first and tab 1
        // last must still leave the empty usable list shown.
        requests.get(1).run();
        requests.get(0).run();
        waitForRows(activity, 0);
    }
}
