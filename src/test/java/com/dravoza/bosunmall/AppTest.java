package com.dravoza.bosunmall;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import backend.ShopBackend;

/** A test of the app as its user meets it: the backend stand-in runs, and the app is started up to its main screen. */
public abstract class AppTest {
    protected AppHost host;
    protected ShopBackend backend;
    protected Intent mainScreen;
    protected BosunMallMainActivity main;

    @Before
    public void startTheApp() throws Exception {
        host = new AppHost();
        backend = host.backend;
        mainScreen = host.startToMainScreen();
    }

    @After
    public void stopTheApp() {
        host.close();
    }

    /** The main screen (kept in main) with one of its tabs (R.id.navigation_*) tapped: the tab's fragment. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T openTab(int itemId) {
        // Built from the intent the start sequence handed on, so the main screen gets the same
        // extras as after a real start; each call replaces the activity kept in main.
        main = Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get();
        main.binding.mNavView.findViewById(itemId).performClick();
        // The tab switch is posted to the main looper; without idling, the fragment manager would
        // still hold the previous tab's fragment.
        ShadowLooper.idleMainLooper();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The welfare coupon "新人满100减20", claimed by a user. */
    protected JsonObject claimWelfareCoupon(ShopBackend.User user) {
        // Takes the first entry of welfare_coupons in the backend's data, so it fails if that
        // array is empty.
        return backend.claimCoupon(user, backend.data.getAsJsonArray("welfare_coupons").get(0).getAsJsonObject());
    }
}
