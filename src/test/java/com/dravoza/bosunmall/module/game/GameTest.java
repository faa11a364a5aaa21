/*
 * Exercises the web game activity on its own, with no backend or signed-in user, by passing an
 * inline data: URL through the KEY_URL extra so that nothing is fetched. The first test checks
 * that the page is loaded with JavaScript enabled, and that confirming the exit dialog finishes
 * the activity. The second checks that a down-move-up gesture on the floating exit button raises
 * no dialog, while a later tap still does. The third calls the web view's client directly to check
 * how it routes http links and other schemes.
 */
package com.dravoza.bosunmall.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The web game: nothing in the app starts it, so it is started with the extra it reads. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The test compares the web view's last loaded URL with this exact string.
     */
    static final String PAGE = "data:text/html,<html><body>game</body></html>";

    GameActivity open() {
        Intent intent = new Intent().putExtra(GameActivity.KEY_URL, PAGE);
        // setup runs the lifecycle through resume, so the binding and the web view settings exist
        // before any test touches them.
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGamePageAndLeavesAfterConfirmingExit() {
        GameActivity activity = open();
        assertEquals(PAGE, shadowOf(activity.binding.gameWebView).getLastLoadedUrl());
        assertTrue(activity.binding.gameWebView.getSettings().getJavaScriptEnabled());

        activity.binding.imageView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the exit. Idling the looper lets the queued finish run
        // before isFinishing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void draggingTheExitButtonDoesNotAskToExitButTheNextTapDoes() {
        GameActivity activity = open();
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp. The test expects the move from (5,5) to (8,12)
        // followed by the up to produce no dialog.
        activity.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 8, 12, 0));
        activity.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 8, 12, 0));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        // A plain click after the drag must still open the dialog, so the drag must not leave the
        // button stuck in a state that ignores taps.
        activity.binding.imageView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webLinksOpenInTheGameAndOtherLinksInOutsideApps() {
        GameActivity activity = open();
        GameWebView webView = activity.binding.gameWebView;
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // An http link is expected to load in the same web view, with no outside activity started.
        client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:18080/game/level2.html");
        assertEquals("http://127.0.0.1:18080/game/level2.html", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A non-web scheme is expected to become an ACTION_VIEW intent whose data is the unchanged
        // URL.
        client.shouldOverrideUrlLoading(webView, "weixin://dl/business");
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("weixin://dl/business", outside.getDataString());
    }
}
