/*
 * Covers SearchActivity's keyword box, search history and clearing. The history is stored through
 * AccountStorage as a comma-joined string, oldest first, and shown newest first. It also covers
 * SearchResultActivity fed either by a keyword, which calls /goods/search, or by a category link,
 * which calls /goods/list with catid. The texts and titles helpers join row texts with commas, so
 * a whole list compares as one string. openResults waits for the first page and idles the looper
 * before returning.
 */
package com.dravoza.bosunmall.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.module.account.LoginBySmsActivity;
import com.dravoza.bosunmall.module.home.cart.CartActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wanshiruyi.zhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.common.AccountStorage;
import app.databinding.CommonGoodsItemBaseBinding;
import backend.ShopBackend;

/** Searching: keyword, history and hot words; the results by keyword and by category link. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {
    SearchActivity openSearch() {
        // The empty keyword extra starts the search box blank, so each test types or taps its own
        // word.
        return Robolectric.buildActivity(SearchActivity.class, new Intent(host.app, SearchActivity.class)
                .putExtra("keyword", "")).setup().get();
    }

    static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        // Only rows currently laid out are read, and each must contain a TextView with the given
        // id.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(i > 0 ? "," : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return texts.toString();
    }

    SearchResultActivity openResults(Intent intent) throws InterruptedException {
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        AppHost.waitFor(() -> results.goodsAdapter.getItemCount() > 0);
        // Idling after the adapter fills lets the rows be laid out before titles() reads the
        // list's children.
        ShadowLooper.idleMainLooper();
        return results;
    }

    static String titles(SearchResultActivity results) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < results.binding.mResultList.getChildCount(); i++) {
            // Rows are read through their data binding, so each child must be a
            // CommonGoodsItemBaseBinding item.
            CommonGoodsItemBaseBinding item = DataBindingUtil.getBinding(results.binding.mResultList.getChildAt(i));
            titles.append(i > 0 ? "," : "").append(item.title.getText());
        }
        return titles.toString();
    }

    @Test
    public void searchingAWordShowsTheMatchingGoodsAndKeepsTheLastTenWordsNewestFirst() throws Exception {
        // Ten saved words, oldest w1 first and newest w10 last.
        AccountStorage.saveSearchHistory(host.app, "w1,w2,w3,w4,w5,w6,w7,w8,w9,w10");
        SearchActivity search = openSearch();
        assertEquals("w10", texts(search.binding.historyGrid, R.id.tv_keyword).split(",")[0]);

        search.binding.searchEdit.setText("手机");
        search.binding.actionBar.getRightTextView().performClick();
        // An eleventh word drops the oldest, w1, and goes on the end, keeping ten.
        assertEquals("w2,w3,w4,w5,w6,w7,w8,w9,w10,手机", AccountStorage.getSearchHistory(host.app));
        // Idling lets the grid rebind to the new history before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("手机,w10,w9,w8,w7,w6,w5,w4,w3,w2", texts(search.binding.historyGrid, R.id.tv_keyword));

        Intent intent = host.nextActivity();
        assertEquals("手机", intent.getStringExtra("keyword"));
        SearchResultActivity results = openResults(intent);
        assertEquals("星辰手机 黑色 64G,星辰手机 Pro", titles(results));
        assertEquals("手机", backend.lastCall("/goods/search").query.get("word"));
    }

    @Test
    public void tappingAHistoryWordSearchesItAgainAsTheNewest() throws Exception {
        AccountStorage.saveSearchHistory(host.app, "耳机,杯");
        SearchActivity search = openSearch();
        search.binding.historyGrid.getChildAt(1).performClick(); // 耳机, shown after the newer 杯
        // The tapped word moves to the newest end without being duplicated, so two words stay two.
        assertEquals("杯,耳机", AccountStorage.getSearchHistory(host.app));
        assertEquals("耳机", host.nextActivity().getStringExtra("keyword"));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() throws Exception {
        SearchActivity search = openSearch();
        search.binding.actionBar.getRightTextView().performClick();
        assertEquals("请输入搜索内容~", ShadowToast.getTextOfLatestToast());
        // An empty keyword starts no screen and adds nothing to the history.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertEquals("", AccountStorage.getSearchHistory(host.app));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() throws Exception {
        AccountStorage.saveSearchHistory(host.app, "手机,杯");
        SearchActivity search = openSearch();
        assertEquals(View.VISIBLE, search.binding.historyLayout.getVisibility());

        // Clearing first asks for confirmation; only the positive button empties the history.
        search.binding.clearHistoryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", AccountStorage.getSearchHistory(host.app));
        // With no history left, the whole history section is hidden and the adapter holds no
        // items.
        assertEquals(View.GONE, search.binding.historyLayout.getVisibility());
        assertEquals(0, search.historyAdapter.getItemCount());
    }

    @Test
    public void aCategoryLinkListsThatCategorysGoodsAndRefreshesByTheLink() throws Exception {
        // as the Router opens it for a link of type 5
        SearchResultActivity results = openResults(new Intent(host.app, SearchResultActivity.class).putExtra("link", "1"));
        assertEquals("星辰手机 黑色 64G,星辰手机 Pro,无线耳机 白色", titles(results));
        // A link extra lists by category, its value sent as catid, and never calls the keyword
        // search.
        assertEquals("1", backend.lastCall("/goods/list").query.get("catid"));
        assertNull(backend.lastCall("/goods/search"));

        // Kept so the refresh's new call can be told apart by identity.
        ShopBackend.Call first = backend.lastCall("/goods/list");
        results.binding.mRefreshLayout.autoRefresh();
        host.settle();
        AppHost.waitFor(() -> backend.lastCall("/goods/list") != first);
        // A refresh asks for page 1 again by the same link.
        assertEquals("1", backend.lastCall("/goods/list").query.get("page"));
        assertNull(backend.lastCall("/goods/search"));
        // a page shorter than 20 is the last one
        assertFalse(results.binding.mRefreshLayout.autoLoadMore());

        // the server out of reach: the refresh ends and the goods stay
        backend.stop();
        results.binding.mRefreshLayout.autoRefresh();
        host.settle();
        // A failed refresh still returns the layout to RefreshState.None, and the goods already
        // shown stay.
        AppHost.waitFor(() -> results.binding.mRefreshLayout.getState() == RefreshState.None);
        assertEquals("星辰手机 黑色 64G,星辰手机 Pro,无线耳机 白色", titles(results));
    }

    @Test
    public void theCartButtonOnResultsAsksAGuestToSignInAndOpensAMembersCart() throws Exception {
        Intent byKeyword = new Intent(host.app, SearchResultActivity.class).putExtra("keyword", "杯");
        SearchResultActivity results = openResults(byKeyword);
        // A guest tapping the cart is sent to the SMS login screen.
        results.binding.mActionBar.getRightTextView().performClick();
        assertEquals(LoginBySmsActivity.class.getName(), host.nextActivity().getComponent().getClassName());

        host.signInMember();
        // The same screen, after sign-in, opens the cart, so the sign-in check happens at tap
        // time.
        results.binding.mActionBar.getRightTextView().performClick();
        assertEquals(CartActivity.class.getName(), host.nextActivity().getComponent().getClassName());
    }
}
