package com.dravoza.bosunmall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wanshiruyi.zhshop.R;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.AppGlobals;
import app.common.AccountStorage;
import app.permission.AuthorityFragment;
import backend.ShopBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The host's part under Robolectric: the backend stand-in, the launcher tap, and waiting for the app. */
public class AppHost {
    public static final String PHONE_STATE = "android.permission.READ_PHONE_STATE";

    /**
     * Started with each host; close() stops it.
     */
    public final ShopBackend backend = ShopBackend.start();
    public final Application app = RuntimeEnvironment.getApplication();
    public ActivityController<BosunMallSplashActivity> splash;

    public AppHost() throws IOException {
    }

    /**
     * Polls up to 1500 × 20 ms, about 30 seconds of real time. Each turn idles the main looper so
     * posted work can run, then fails with "timed out".
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the launcher icon; a guest then agrees to the optional-permission picker. */
    public void launch() throws InterruptedException {
        // Whether the picker is expected depends on guest state as it is before the splash starts.
        boolean guest = AppGlobals.isGuest();
        splash = Robolectric.buildActivity(BosunMallSplashActivity.class).setup();
        if (guest) {
            // Found by tag. If the picker is not shown, this is null and the next line throws.
            AuthorityFragment picker = (AuthorityFragment) splash.get().getSupportFragmentManager()
                    .findFragmentByTag("PermissionFragment");
            // The agreement box must be ticked before confirming.
            picker.binding.agreementCheckBox.setChecked(true);
            picker.requireView().findViewById(R.id.tv_confirm).performClick();
        }
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Takes a step while the app's requests wait: the requests made meanwhile, each sent when it is run. */
    public static List<Runnable> holdingRequests(Step step) throws Exception {
        List<Runnable> requests = new ArrayList<>();
        // Tasks scheduled on io during the step are put in the list instead of run. Running one
        // later sends its request.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        try {
            step.run();
        } finally {
            // Resets every RxJava hook, not only the io handler, even when the step throws.
            RxJavaPlugins.reset();
        }
        return requests;
    }

    /** Waits until the stand-in has answered every request so far and the app has taken the answers in. */
    public void settle() throws InterruptedException {
        // Afterwards advances the main looper 25 × 100 ms, 2.5 seconds of its clock, so delayed UI
        // work after the answers also runs.
        waitFor(backend::allAnswered);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The titles (R.id.tv_title) of a list's rows on screen, once the screen has laid out what it was given. */
    public static List<String> shownTitles(RecyclerView list) {
        // Idles 100 ms so pending layout runs. Only laid-out children are read, and a list that is
        // not VISIBLE gives an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** A time-slot tab of a promotion page as shown: its name, then its state. */
    public static String slot(TabLayout tabs, int position) {
        // Assumes the tab has a custom view holding tab_time and tab_status.
        View tab = tabs.getTabAt(position).getCustomView();
        return ((TextView) tab.findViewById(R.id.tab_time)).getText() + " "
                + ((TextView) tab.findViewById(R.id.tab_status)).getText();
    }

    /** Pulls a list up to load more; false when the footer says there is no more. */
    public static boolean pullUp(SmartRefreshLayout refresh) {
        // Idles 2 seconds before and after, so the load-more request and its answer have time to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        boolean started = refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    /** The row of a list whose view titleId shows the title, once the list has laid out what it was given. */
    public static View rowTitled(RecyclerView list, int titleId, String title) {
        // Searches only the laid-out rows and throws AssertionError when none shows the title.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(titleId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Swipes a list row open and taps its menu item. */
    public static void swipeMenu(View row, String label) {
        ((SwipeMenuLayout) row).smoothOpenRightMenu();
        ShadowLooper.idleMainLooper();
        assertTrue(clickLabelled(row, label));
    }

    /** Taps the clickable view that shows a text (a swipe menu's item, a dialog's row); false when none shows it. */
    public static boolean clickLabelled(View view, String label) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // When a direct TextView child shows the label, the clickable parent is tapped,
                // not the text view. Otherwise the search goes depth-first into each child.
                if (view.hasOnClickListeners() && child instanceof TextView
                        && label.equals(((TextView) child).getText().toString())) {
                    return view.performClick();
                }
                if (clickLabelled(child, label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A member signed in earlier, as the SMS login leaves it. */
    public ShopBackend.User signInMember() {
        ShopBackend.User user = new ShopBackend.User();
        user.guest = false;
        backend.users.put(user.id, user);
        String token = backend.issueToken(user);
        // Stored both in memory and in AccountStorage, so the running app and a fresh launch both
        // see a member.
        AppGlobals.setToken(token);
        AppGlobals.setGuest(false);
        AccountStorage.saveToken(app, token);
        AccountStorage.setGuest(app, false);
        return user;
    }

    /** The app started by a guest who grants the phone-state permission, up to the main screen (its intent). */
    public Intent startToMainScreen() throws InterruptedException {
        // Granted before launch, so the splash need not ask for it.
        shadowOf(app).grantPermissions(PHONE_STATE);
        launch();
        return nextActivity();
    }

    public Intent nextActivity() throws InterruptedException {
        // Waits for any started screen; getNextStartedActivity then takes it off the queue.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Drops the screens started so far, so that nextActivity() answers with a later one. */
    public void dropStarted() {
        // getNextStartedActivity removes each screen as it reads it, so the loop ends once none
        // are left.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started so far
        }
    }

    public void close() {
        if (splash != null) {
            // Runs the splash to destroyed only if launch() created it.
            splash.pause().stop().destroy();
        }
        backend.stop();
    }
}
