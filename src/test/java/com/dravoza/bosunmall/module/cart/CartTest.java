/*
 * Tests the cart as a signed-in member, both as the main screen's tab and as its own screen: the
 * lines and their total, ticking, quantities, deleting, moving to favourites and checking out.
 * Lines are put into the user's cart through CashierTest.inCart before the tab opens, and each
 * check reads both the shown rows and the backend's copy of the cart. The prices used are 1799 for
 * goods 1001 and 299 for goods 1201, as the checkout test's total shows. The total counts only
 * ticked lines; the checkout button's count is the number of ticked lines, not of pieces.
 */
package com.dravoza.bosunmall.module.cart;

import static com.dravoza.bosunmall.module.checkstand.CashierTest.inCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.checkstand.CashierDeskActivity;
import com.dravoza.bosunmall.module.checkstand.CashierTest;
import com.dravoza.bosunmall.module.home.cart.CartActivity;
import com.dravoza.bosunmall.module.home.cart.CartFragment;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wanshiruyi.zhshop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.ShopBackend;

/** The cart tab and cart screen: the lines and their total, ticking, quantities, deleting, favourites, checking out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTest {
    /**
     * Signed in before each test; its cart maps sku id to the line's JSON.
     */
    ShopBackend.User user;
    /**
     * The cart fragment under test, set by openCartTab or by the cart screen test.
     */
    CartFragment tab;

    @Before
    public void prepare() throws Exception {
        user = host.signInMember();
    }

    /** Taps the cart tab of the main screen, until its lines are shown. */
    void openCartTab(int lines) throws InterruptedException {
        tab = openTab(R.id.navigation_cart);
        waitForRows(lines);
    }

    void waitForRows(int lines) throws InterruptedException {
        // All three must hold: the adapter has the lines, the rows are laid out, and the loading
        // dialog is gone, since row() reads laid-out children.
        AppHost.waitFor(() -> tab.cartAdapter.getItemCount() == lines && tab.binding.swipeContainer.getChildCount() == lines
                && !tab.loadingDialog.isShowing());
    }

    View row(int position) {
        return tab.binding.swipeContainer.getChildAt(position);
    }

    String title(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_title)).getText().toString();
    }

    CheckedTextView tick(int position) {
        return row(position).findViewById(R.id.ctv_checked);
    }

    String total() {
        return tab.binding.priceText.getText().toString();
    }

    /**
     * The backend's tick flag for that sku: 1 ticked, 0 not.
     */
    int ticked(long skuId) {
        return user.cart.get(skuId).get("is_check").getAsInt();
    }

    @Test
    public void cartTabShowsTheLinesAndTheTotalOfTheTickedOnes() throws Exception {
        // A default address for the user, which the subtitle shows.
        CashierTest.address(user, 1, "张三", true);
        inCart(user, 1001, 2, true);
        inCart(user, 3101, 1, false);
        inCart(user, 1201, 1, true);
        openCartTab(3);
        assertEquals("星辰手机 黑色 64G", title(0));
        assertEquals("坚果礼盒", title(1));
        assertTrue(tick(0).isChecked());
        assertFalse(tick(1).isChecked());
        assertEquals("2", ((TextView) ((ViewGroup) row(0).findViewById(R.id.amount_view)).getChildAt(1)).getText().toString());
        // 2 × 1799 for goods 1001 plus 299 for goods 1201 gives 3897; the unticked nut box adds
        // nothing.
        assertEquals("¥ 3897.00", total());
        // Two ticked lines give 2, although they hold three pieces.
        assertEquals("结算(2)", tab.binding.nameText.getText().toString());
        // Three lines, though their quantities add to four, followed by the default address.
        assertEquals("共3件商品  广东省 深圳市 南山区 科技园路1号", tab.binding.statusText.getText().toString());
    }

    @Test
    public void aRefreshThatCannotReachTheServerEndsAndKeepsTheLines() throws Exception {
        inCart(user, 1001, 1, true);
        openCartTab(1);
        // With the backend stopped the refresh cannot reach the server, and a toast follows.
        backend.stop();
        tab.binding.refreshLayout.autoRefresh();
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Moving the main looper's clock on two seconds lets the delayed work run that brings the
        // refresh layout back to no state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, tab.binding.refreshLayout.getState());
        assertEquals("星辰手机 黑色 64G", title(0));
    }

    @Test
    public void withoutADefaultAddressTheSubtitleSaysUnsetAndNoMessageIsShown() throws Exception {
        inCart(user, 1001, 1, true);
        openCartTab(1);
        // Waits for the default-address call, then for the rows again, so the subtitle has been
        // set from its reply.
        AppHost.waitFor(() -> backend.lastCall("/address/default") != null);
        waitForRows(1);
        assertEquals("共1件商品  未设置", tab.binding.statusText.getText().toString());
        assertFalse(ShadowToast.showedToast("没有默认地址"));
    }

    @Test
    public void theCartScreenShowsTheCartWithItsBackIcon() throws Exception {
        inCart(user, 3101, 1, true);
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).setup().get();
        // The cart screen holds a CartFragment in its fragment container, and there the left back
        // icon is visible.
        tab = (CartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        waitForRows(1);
        assertEquals("坚果礼盒", title(0));
        assertEquals(View.VISIBLE, tab.binding.actionBarEx.getLeftIconView().getVisibility());
    }

    @Test
    public void untickingALineTakesItOutOfTheTotal() throws Exception {
        inCart(user, 1001, 2, true);
        inCart(user, 1201, 1, true);
        openCartTab(2);
        assertEquals("¥ 3897.00", total());

        tick(1).performClick();
        // With goods 1201 unticked only 2 × 1799 = 3598 remains, and select-all clears.
        AppHost.waitFor(() -> "¥ 3598.00".equals(total()));
        assertFalse(tick(1).isChecked());
        assertEquals(0, ticked(1201));
        assertEquals("结算(1)", tab.binding.nameText.getText().toString());
        assertFalse(tab.binding.selectAllBox.isChecked());

        tick(1).performClick();
        AppHost.waitFor(() -> "¥ 3897.00".equals(total()));
        assertEquals(1, ticked(1201));
        assertTrue(tab.binding.selectAllBox.isChecked());
    }

    @Test
    public void tickAllTicksEveryLineAndAgainUnticksThem() throws Exception {
        inCart(user, 1001, 1, false);
        inCart(user, 1201, 1, true);
        openCartTab(2);
        assertFalse(tab.binding.selectAllBox.isChecked());

        tab.binding.selectAllBox.performClick();
        // Select-all ticks both lines: 1799 + 299 = 2098.
        AppHost.waitFor(() -> "¥ 2098.00".equals(total()));
        assertTrue(tab.binding.selectAllBox.isChecked());
        assertTrue(tick(0).isChecked() && tick(1).isChecked());
        assertEquals(1, ticked(1001));

        tab.binding.selectAllBox.performClick();
        // With nothing ticked the total reads ¥ 0, with no decimals.
        AppHost.waitFor(() -> "¥ 0".equals(total()));
        assertFalse(tick(0).isChecked() || tick(1).isChecked());
        assertEquals(0, ticked(1001) + ticked(1201));
        assertEquals("结算(0)", tab.binding.nameText.getText().toString());
    }

    @Test
    public void changingTheQuantityUpdatesTheCartAndTheTotal() throws Exception {
        inCart(user, 1201, 1, true);
        openCartTab(1);
        ViewGroup amount = row(0).findViewById(R.id.amount_view);
        // In the amount view child 2 adds one, child 1 shows the quantity and child 0 takes one
        // away: 299 × 2 = 598.
        amount.getChildAt(2).performClick();
        AppHost.waitFor(() -> "¥ 598.00".equals(total()));
        assertEquals(2, user.cart.get(1201L).get("number").getAsInt());

        amount.getChildAt(0).performClick();
        AppHost.waitFor(() -> "¥ 299.00".equals(total()));
        assertEquals(1, user.cart.get(1201L).get("number").getAsInt());
    }

    @Test
    public void swipingDeleteRemovesThatLine() throws Exception {
        inCart(user, 1001, 1, true);
        inCart(user, 1201, 1, true);
        openCartTab(2);
        AppHost.swipeMenu(row(0), "删除");
        waitForRows(1);
        assertEquals("无线耳机 白色", title(0));
        // Only goods 1201 is left in the backend's cart.
        assertEquals(Arrays.asList(1201L), Arrays.asList(user.cart.keySet().toArray()));
        assertEquals("¥ 299.00", total());
    }

    @Test
    public void editModeDeletesTheTickedLinesAfterConfirming() throws Exception {
        inCart(user, 1001, 1, true);
        inCart(user, 3101, 1, false);
        inCart(user, 1201, 1, true);
        openCartTab(3);

        // The right text of the action bar enters edit mode and changes to its done label.
        tab.binding.actionBarEx.getRightTextView().performClick();
        assertEquals("完成", tab.binding.actionBarEx.getRightTextView().getText().toString());
        AppHost.waitFor(() -> tab.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, tab.binding.bottomBarLayout.getVisibility());

        tab.binding.deleteButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认将商品删除?", shadowOf(confirm).getMessage().toString());
        // In this dialog the negative button is the one that deletes: both ticked lines go and
        // only the unticked nut box is left.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForRows(1);
        assertEquals("坚果礼盒", title(0));
        assertEquals(Arrays.asList(3101L), Arrays.asList(user.cart.keySet().toArray()));
        // back out of edit mode
        assertEquals("管理", tab.binding.actionBarEx.getRightTextView().getText().toString());
        AppHost.waitFor(() -> tab.binding.bottomBarLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void batchDeleteWithNothingTickedOrThinkingAgainKeepsTheCart() throws Exception {
        inCart(user, 1001, 1, false);
        openCartTab(1);
        // Edit mode entered through actionBarEx2's right text.
        tab.binding.actionBarEx2.getRightTextView().performClick();
        tab.binding.deleteButton.performClick();
        // With nothing ticked delete only shows a toast and no dialog opens.
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tick(0).performClick();
        AppHost.waitFor(() -> ticked(1001) == 1 && tick(0).isChecked());
        tab.binding.deleteButton.performClick();
        // Here the positive button keeps the cart: no remove call is made and the line stays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(backend.lastCall("/cart/rem"));
        assertEquals(1, user.cart.size());
    }

    @Test
    public void swipingMoveToFavouritesFavouritesTheGoodsAndTakesItOutOfTheCart() throws Exception {
        inCart(user, 1001, 1, true);
        inCart(user, 1201, 1, true);
        openCartTab(2);
        AppHost.swipeMenu(row(1), "移入收藏夹");
        waitForRows(1);
        assertEquals("星辰手机 黑色 64G", title(0));
        // The moved goods is in favourites and no longer in the cart.
        assertEquals(Arrays.asList(1201L), user.favourites);
        assertFalse(user.cart.containsKey(1201L));
    }

    @Test
    public void editModeMovesTheTickedLinesToFavourites() throws Exception {
        inCart(user, 1001, 1, true);
        inCart(user, 3101, 1, false);
        inCart(user, 1201, 1, true);
        openCartTab(3);
        tab.binding.actionBarEx.getRightTextView().performClick();
        tab.binding.favoriteButton.performClick();
        waitForRows(1);
        assertEquals("坚果礼盒", title(0));
        // Both ticked lines go to favourites, in cart order, and edit mode ends.
        assertEquals(Arrays.asList(1001L, 1201L), user.favourites);
        assertEquals(Arrays.asList(3101L), Arrays.asList(user.cart.keySet().toArray()));
        assertEquals("管理", tab.binding.actionBarEx.getRightTextView().getText().toString());
    }

    @Test
    public void checkingOutWithNothingTickedIsRefused() throws Exception {
        inCart(user, 1001, 1, false);
        openCartTab(1);
        // The name text is the checkout button; with nothing ticked it is refused before any
        // checkout call or new screen.
        tab.binding.nameText.performClick();
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCall("/cashier/checkout"));
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void checkingOutOpensTheCashierWithTheTickedLines() throws Exception {
        inCart(user, 1001, 1, true);
        inCart(user, 3101, 2, false);
        inCart(user, 1201, 3, true);
        openCartTab(3);
        tab.binding.nameText.performClick();
        Intent cashier = host.nextActivity();
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier gets the checkout reply as a serializable extra.
        CheckOutResponse.CheckOutData data = ((CheckOutResponse) cashier.getSerializableExtra("response")).getCheckOutData();
        // Only the two ticked lines are checked out; goods 3101 is left behind.
        assertEquals(2, data.getList().size());
        assertEquals(1201, data.getList().get(1).getGoodsSkuId());
        // Pieces, not lines: 1 + 3 = 4.
        assertEquals(4, data.getTotalCount());
        // 1799 for the one 1001 plus 3 × 299 for 1201 gives 2696.
        assertEquals(1799 + 3 * 299, data.getTotalPrice(), 0.001);
    }
}
