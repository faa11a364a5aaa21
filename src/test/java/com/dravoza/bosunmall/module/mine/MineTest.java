/*
 * Covers the Mine tab for a signed-in member: dashboard counts, the order shortcuts and the tab
 * each opens, and the task centre popup with its reward claims. It also covers a game link and the
 * message centre reached from both Mine and Home. prepare signs the member in and sets a nick.
 * openMineTab waits for that nick as the sign that the member's data has reached the tab. Tests
 * write orders, favourites, coupons, points and messages onto the backend's user record before
 * opening the tab. That order matters, because the counts are only checked after openMineTab has
 * loaded them.
 */
package com.dravoza.bosunmall.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.home.mine.MineFragment;
import com.dravoza.bosunmall.module.notification.MsgCenterActivity;
import com.dravoza.bosunmall.module.order.OrderActivity;
import com.dravoza.foundation.ui.BrowserActivity;
import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.base.AppGlobals;
import app.databinding.AbstractHomePageBinding;
import app.databinding.AbstractUserCenterBinding;
import backend.ShopBackend;

/** The Mine tab: the member's dashboard, the task centre, the games and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {
    /**
     * The backend's record of the signed-in member; tests change it directly to set up what the
     * server answers.
     */
    ShopBackend.User user;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
        user.nick = "小明";
    }

    /** the main screen switched to the Mine tab, once it shows the member and the counts */
    MineFragment openMineTab() throws InterruptedException {
        MineFragment mine = openTab(R.id.navigation_mine);
        // Waiting for both the nick and at least one game means both requests have answered;
        // idling the looper then runs any posted work before dropStarted clears started
        // activities.
        AppHost.waitFor(() -> "小明".equals(mine.binding.tvLabel8.getText().toString())
                && mine.gameAdapter.getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        host.dropStarted();
        return mine;
    }

    /**
     * order_sn joins "SN", the state's hashCode and life, so orders differing in state or life get
     * different numbers unless two hashes collide.
     */
    static JsonObject order(String state, int life) {
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", "SN" + state.hashCode() + life);
        order.addProperty("order_state", state);
        order.addProperty("life", life);
        return order;
    }

    @Test
    public void dashboardShowsTheMemberAndTheCountsOfTheirOrdersFavouritesAndCoupons() throws Exception {
        user.integral = 30;
        user.favourites.addAll(Arrays.asList(1001L, 1201L));
        claimWelfareCoupon(user);
        // claimWelfareCoupon returns the coupon record it added, so this second coupon can be
        // marked used; only the unused one is counted.
        claimWelfareCoupon(user).addProperty("is_used", 1);
        // The to-receive order has life 1, and it alone gives the after-sale count of 1; the done
        // order adds to no badge.
        user.orders.addAll(Arrays.asList(order("待支付", 0), order("待发货", 0), order("待收货", 1), order("已完成", 0)));

        AbstractUserCenterBinding binding = openMineTab().binding;
        assertEquals("积分: 30", binding.tvInfo10.getText().toString());
        assertEquals("1", countAbove(binding.llTabTwo, "优惠券"));   // the used coupon is not counted
        assertEquals("2", countAbove(binding.llTabFive, "收藏"));
        assertEquals("1", binding.tvLabel5.getText().toString());  // to pay
        assertEquals("2", binding.tvLabel6.getText().toString());  // to ship and to receive
        assertEquals("1", binding.tvLabel1.getText().toString());  // after-sale
        assertEquals(View.VISIBLE, binding.tvLabel6.getVisibility());
        assertEquals("0", binding.tvInfo7.getText().toString());   // unread messages
        assertEquals(View.VISIBLE, binding.llTabSix.getVisibility());
        // Two game rows, the second of which aGameOpensItsPageInTheBrowser taps.
        assertEquals(2, binding.rvList.getChildCount());
    }

    /** the count a shortcut shows above its label */
    static String countAbove(ViewGroup shortcut, String label) {
        // The label in child 1 is checked first, so a shortcut passed by mistake fails there;
        // child 0 holds the count.
        assertEquals(label, ((TextView) shortcut.getChildAt(1)).getText().toString());
        return ((TextView) shortcut.getChildAt(0)).getText().toString();
    }

    @Test
    public void noOrdersOfAKindHidesItsBadgeAndEachOrderEntryOpensItsTab() throws Exception {
        // With no orders set up, every badge is hidden.
        AbstractUserCenterBinding binding = openMineTab().binding;
        assertEquals(View.GONE, binding.tvLabel5.getVisibility());
        assertEquals(View.GONE, binding.tvLabel6.getVisibility());
        assertEquals(View.GONE, binding.tvLabel1.getVisibility());
        assertEquals(View.GONE, binding.clSectionFive.getVisibility());  // 待发货: counted under 待收货

        // Entries and tab string ids are paired by index; each click must start OrderActivity with
        // tab_res_id equal to the id at the same index.
        View[] entries = {binding.tvInfo8, binding.clSectionThree, binding.clSectionFour, binding.clSectionOne};
        int[] tabs = {R.string.order_tab_all, R.string.order_tab_to_pay, R.string.order_tab_to_receive, R.string.order_tab_to_review};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            Intent orders = host.nextActivity();
            assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(tabs[i], orders.getIntExtra("tab_res_id", 0));
        }
    }

    /** the task centre popup, once its tasks are listed; returns the button of a task */
    CheckedTextView taskButton(MineFragment mine, int position) throws InterruptedException {
        // The popup lists three tasks; idling after the wait lets their rows finish binding.
        AppHost.waitFor(() -> mine.popupBinding.rvTaskList.getChildCount() == 3);
        ShadowLooper.idleMainLooper();
        return shownTaskButton(mine, position);
    }

    /**
     * Reads the button without waiting, for checks made right after a wait on some other state.
     */
    static CheckedTextView shownTaskButton(MineFragment mine, int position) {
        return mine.popupBinding.rvTaskList.getChildAt(position).findViewById(R.id.tv_task_button);
    }

    @Test
    public void aFinishedTasksRewardIsClaimedOnce() throws Exception {
        // One favourite is enough to finish the first task, so its button offers the reward while
        // the second still asks to be done.
        user.favourites.add(1001L);
        MineFragment mine = openMineTab();
        mine.binding.llFooter.performClick();
        assertTrue(mine.taskPopup.isShowing());
        CheckedTextView button = taskButton(mine, 0);
        assertEquals("去领取", button.getText().toString());
        assertEquals("去完成", taskButton(mine, 1).getText().toString());

        button.performClick();
        // After the reward answer the button changes to done and is disabled; the member has 10
        // points and mission 1 is recorded as drawn exactly once.
        AppHost.waitFor(() -> "获得10积分".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.waitFor(() -> "已完成".equals(shownTaskButton(mine, 0).getText().toString()));
        assertFalse(taskButton(mine, 0).isEnabled());
        assertEquals(10, user.integral);
        assertEquals(Collections.singletonList(1), user.drawnMissions);
    }

    @Test
    public void aRewardClaimedMeanwhileIsRefusedAndAnUnfinishedTaskClosesThePopup() throws Exception {
        user.favourites.add(1001L);
        MineFragment mine = openMineTab();
        mine.binding.llFooter.performClick();
        CheckedTextView button = taskButton(mine, 0);
        // claimed on another phone while the list is shown
        user.drawnMissions.add(1);
        user.integral = 10;
        button.performClick();
        AppHost.waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user.integral);

        // Tapping the unfinished task closes the popup without asking the server; /mission/reward
        // is therefore called only once, by the first button.
        taskButton(mine, 1).performClick();
        assertFalse(mine.taskPopup.isShowing());
        assertEquals(1, backend.calls.stream().filter(c -> c.path.equals("/mission/reward")).count());
    }

    @Test
    public void aGameOpensItsPageInTheBrowser() throws Exception {
        MineFragment mine = openMineTab();
        // Waits 250 ms before the tap, as HomeTest.tap does for its click-throttled shortcuts.
        Thread.sleep(250);
        mine.binding.rvList.getChildAt(1).performClick();
        Intent browser = host.nextActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/page/game2.html", browser.getStringExtra("address"));
    }

    @Test
    public void theBellsOfHomeAndMineOpenTheMessageCentreWhichIsEmpty() throws Exception {
        MineFragment mine = openMineTab();
        mine.binding.actionBar.getActionMsgCenter().performClick();
        Intent fromMine = host.nextActivity();
        assertEquals(MsgCenterActivity.class.getName(), fromMine.getComponent().getClassName());

        // Switching the bottom navigation puts the home fragment in nav_host_fragment; idling lets
        // it build its view before its binding is read.
        main.binding.mNavView.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        AbstractHomePageBinding home = DataBindingUtil.getBinding(
                main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView());
        home.actionBar.getActionMsgCenter().performClick();
        Intent fromHome = host.nextActivity();
        assertEquals(MsgCenterActivity.class.getName(), fromHome.getComponent().getClassName());

        // With no messages held for the member, the list has no rows and tipsView is shown
        // instead.
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class, fromHome).setup().get();
        assertEquals(0, centre.binding.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, centre.binding.tipsView.getVisibility());
    }

    @Test
    public void theMessagesHeldForTheMemberAreCountedAndListed() throws Exception {
        // Messages are keyed by the member's openId; one held message makes tvInfo7 show 1 and
        // gives the centre one row with the tips hidden.
        AppGlobals.getMessageCenter().messages.put(user.openId, Collections.singletonList("您的订单已发货"));
        MineFragment mine = openMineTab();
        AppHost.waitFor(() -> "1".equals(mine.binding.tvInfo7.getText().toString()));

        mine.binding.actionBar.getActionMsgCenter().performClick();
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class, host.nextActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, centre.binding.recyclerView.getChildCount());
        assertEquals(View.GONE, centre.binding.tipsView.getVisibility());
    }
}
