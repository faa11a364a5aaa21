/*
 * Drives the start sequence from the launcher to the main screen, against the test backend, and
 * checks the network side effects it leaves. Each test gets a fresh AppHost, whose backend records
 * every call, so the tests assert on the last call to a path, its body, query and headers. Stored
 * tokens, guest flags and the device id are read back from both AccountStorage and AppGlobals,
 * since the sequence must keep the two in step. Most tests grant the phone-state permission before
 * launch; the permission test withholds it and answers the rationale and system request by hand.
 */
package com.dravoza.bosunmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetTokenResponse;
import com.wanshiruyi.zhshop.R;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import app.base.AppGlobals;
import app.common.AccountStorage;
import app.permission.AuthorityFragment;
import backend.ShopBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** From the launcher icon to the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartSequenceTest {
    /**
     * Taken from AppHost so that launch and these tests grant the same permission name.
     */
    static final String PHONE_STATE = AppHost.PHONE_STATE;

    AppHost host;
    ShopBackend backend;
    Application app;

    @Before
    public void startBackend() throws Exception {
        // A new host per test gives each test an empty backend and a newly created app.
        host = new AppHost();
        backend = host.backend;
        app = host.app;
    }

    @After
    public void stop() {
        // Runs after every test, failing or not, so one test's backend never serves the next.
        host.close();
    }

    void launch() throws InterruptedException {
        host.launch();
    }

    Intent nextActivity() throws InterruptedException {
        return host.nextActivity();
    }

    /** A member signed in earlier: the token is stored and the app is no longer a guest. */
    String signedInMember() {
        ShopBackend.User user = new ShopBackend.User();
        user.phone = "13800138000";
        user.guest = false;
        backend.users.put(user.id, user);
        String token = backend.issueToken(user);
        AccountStorage.saveToken(app, token);
        AccountStorage.setGuest(app, false);
        AppGlobals.setGuest(false);
        return token;
    }

    @Test
    public void guestSignInStoresTokenAndTheNextRequestCarriesIt() throws Exception {
        shadowOf(app).grantPermissions(PHONE_STATE);
        launch();
        assertEquals(BosunMallMainActivity.class.getName(), nextActivity().getComponent().getClassName());

        String token = AccountStorage.getToken(app);
        assertNotNull(token);
        assertEquals(token, AppGlobals.getToken());
        // The backend's record of the sign-in body shows which device id the app sent; it has to
        // match the one the app keeps.
        String deviceId = backend.lastCall("/user/signin").body.get("device_id").getAsString();
        assertEquals(AppGlobals.getDeviceId(), deviceId);

        // blockingFirst waits for the reply, so the next line reads the call the request just
        // made.
        AppGlobals.getApp().getNetCenter().getUserInfo().blockingFirst();
        assertEquals("Bearer " + token, backend.lastCall("/user/info").headers.get("Authorization"));

        // started again: the picker hands on only what is chosen this time
        launch();
        // After the second launch the picker's list holds only this start's permission, not one
        // copy per start.
        assertEquals(Arrays.asList(PHONE_STATE), AuthorityFragment.selectedPermissions);
    }

    @Test
    public void leavingTheSplashAndComingBackDoesNotStartTheAppAgain() throws Exception {
        shadowOf(app).grantPermissions(PHONE_STATE);
        List<Runnable> requests = new ArrayList<>();
        // IO work is caught in a list instead of running, so the start sequence stays in flight
        // while the splash is paused, stopped, restarted and resumed.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        launch();
        AppHost.waitFor(() -> !requests.isEmpty()); // the start sequence has begun
        host.splash.pause().stop().restart().resume();
        // The handler is reset before the held requests run, so work they schedule next goes to
        // the normal IO scheduler.
        RxJavaPlugins.reset();
        requests.forEach(Runnable::run);
        assertEquals(BosunMallMainActivity.class.getName(), nextActivity().getComponent().getClassName());
        host.settle();
        // Exactly one sign-in call shows that coming back to the splash did not begin the start
        // sequence a second time.
        assertEquals(1, backend.calls.stream().filter(call -> call.path.equals("/user/signin")).count());
    }

    @Test
    public void whereTheDeviceIdFolderCannotBeMadeTheIdIsKeptInTheSettings() throws Exception {
        // A plain file named cache takes that name, so a folder of that name cannot be made; the
        // device id must then come from the settings.
        assertTrue(new File(app.getFilesDir(), "cache").createNewFile());
        shadowOf(app).grantPermissions(PHONE_STATE);
        launch();
        assertEquals(BosunMallMainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(AccountStorage.getDeviceId(app), AppGlobals.getDeviceId());
        assertEquals(AppGlobals.getDeviceId(), backend.lastCall("/user/signin").body.get("device_id").getAsString());
    }

    @Test
    public void mainScreenShowsFourTabsAndGoesHomeOnBroadcast() {
        ActivityController<BosunMallMainActivity> main = Robolectric.buildActivity(BosunMallMainActivity.class).setup();
        BosunMallMainActivity activity = main.get();
        // The four tabs are counted from the bottom navigation menu.
        assertEquals(4, activity.binding.mNavView.getMenu().size());
        // The mine tab is chosen first, so the home broadcast has something to switch away from.
        activity.binding.mNavView.setSelectedItemId(R.id.navigation_mine);

        Intent home = new Intent("Main");
        home.putExtra("action", "home");
        // A broadcast with action Main and extra action=home must bring the main screen back to
        // the home tab.
        app.sendBroadcast(home);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home, activity.binding.mNavView.getSelectedItemId());
        main.pause().stop().destroy();
    }

    @Test
    public void storedMemberTokenIsRefreshedAndUserInfoLoaded() throws Exception {
        String oldToken = signedInMember();
        shadowOf(app).grantPermissions(PHONE_STATE);
        launch();
        assertEquals(BosunMallMainActivity.class.getName(), nextActivity().getComponent().getClassName());

        // The refresh call must be made with the stored old token before any new one is used.
        assertEquals("Bearer " + oldToken, backend.lastCall("/user/token").headers.get("Authorization"));
        String newToken = AccountStorage.getToken(app);
        assertFalse(oldToken.equals(newToken));
        assertEquals("Bearer " + newToken, backend.lastCall("/user/info").headers.get("Authorization"));
        // The open id comes from the single user signedInMember added, so the user info reply was
        // loaded into the globals.
        assertEquals(backend.users.values().iterator().next().openId, AppGlobals.getOpenId());
    }

    @Test
    public void rejectedTokenLogsOutAndRestartsTheApp() throws Exception {
        signedInMember();
        // Clearing the backend's tokens leaves the stored one unknown there, so the refresh at
        // start is rejected.
        backend.tokens.clear();
        shadowOf(app).grantPermissions(PHONE_STATE);
        launch();

        Intent restart = nextActivity();
        assertEquals(BosunMallSplashActivity.class.getName(), restart.getComponent().getClassName());
        // The splash is restarted with FLAG_ACTIVITY_CLEAR_TASK set, which throws away the old
        // task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(AppGlobals.isGuest());
        assertNull(AppGlobals.getToken());
        assertNull(AccountStorage.getToken(app));
        assertTrue(AccountStorage.isGuest(app));
        // The first broadcast sent is the logout one.
        Intent logout = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("logout", logout.getStringExtra("action"));
    }

    @Test
    public void permissionGateAsksAgainWhenDeniedAndGoesOnWhenGranted() throws Exception {
        signedInMember();
        // With a rationale due and the permission not granted, the app shows its own dialog before
        // the system request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE_STATE, true);
        launch();

        // 1st ask: the rationale, then the system request, denied
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answerSystemRequest(false);

        // asked again
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != rationale);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No token call before the grant shows the start sequence waits on the permission.
        assertNull(backend.lastCall("/user/token"));
        answerSystemRequest(true);

        assertEquals(BosunMallMainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /**
     * Plays the system side of a permission request: builds the BridgeActivity from the intent the
     * app started, checks it went on to the platform's request action, then reports the result. 0
     * and -1 are the platform's granted and denied codes; when granting, the permission is granted
     * on the app first so later checks see it.
     */
    void answerSystemRequest(boolean grant) throws InterruptedException {
        Intent request = nextActivity();
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, request).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextActivity().getAction());
        if (grant) {
            shadowOf(app).grantPermissions(PHONE_STATE);
        }
        // The permissions reported back are the ones the app put into the bridge intent.
        String[] permissions = request.getStringArrayExtra("KEY_PERMISSIONS");
        bridge.onRequestPermissionsResult(2, permissions, new int[]{grant ? 0 : -1});
    }

    @Test
    public void getRequestsAreSignedWithDeviceParameters() throws Exception {
        shadowOf(app).grantPermissions(PHONE_STATE);
        launch();
        nextActivity();

        GetConfigResponse config = AppGlobals.getApp().getNetCenter().getConfig().blockingFirst();
        assertTrue(config.isSuccess());
        ShopBackend.Call call = backend.lastCall("/config");
        // Every one of these query parameters must be on a signed request, including the timestamp
        // and the signature.
        for (String name : new String[]{"d_vn", "d_vc", "d_os", "d_brand", "d_model", "d_channel", "d_screen",
                "d_networkType", "d_openid", "d_uuid", "ts", "sign"}) {
            assertTrue(name, call.query.containsKey(name));
        }
        assertEquals("1.0.0", call.query.get("d_vn"));
        assertEquals("official", call.query.get("d_channel"));
        assertEquals(AppGlobals.getDeviceId(), call.query.get("d_uuid"));

        GetTokenResponse refreshed = AppGlobals.getApp().getNetCenter().getToken().blockingFirst();
        assertTrue(refreshed.isSuccess());
        // The token refresh reaches the backend without a sign parameter.
        assertFalse(backend.lastCall("/user/token").query.containsKey("sign"));

        // offline, the same request is answered from the cache
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(AppGlobals.getApp().getNetCenter().getConfig().blockingFirst().isSuccess());
        // The same call object as before means no new config request reached the backend; the
        // answer came from the cache.
        assertSame(call, backend.lastCall("/config"));
    }
}
