/*
 * Covers signing in and out against the test backend: SMS login, the WeChat button without WeChat,
 * the password screen's switch to SMS, binding a phone, closing the account and logging out. Each
 * test starts from the guest main screen that AppTest brings up. SMS codes are read from the
 * backend's smsCodes map, so the tests type the code the backend issued for the number. Results
 * are checked on both sides: the backend's users and tokens, and the app's stored and in-memory
 * guest flag and token.
 */
package com.dravoza.bosunmall.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravoza.bosunmall.AppHost;
import com.dravoza.bosunmall.AppTest;
import com.dravoza.bosunmall.BosunMallMainActivity;
import com.dravoza.bosunmall.BosunMallSplashActivity;
import com.dravoza.bosunmall.module.goods.GoodsTest;
import com.dravoza.bosunmall.module.setting.AccountAndSafeActivity;
import com.dravoza.bosunmall.module.setting.BindMobileActivity;
import com.dravoza.bosunmall.module.setting.SettingActivity;
import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.wanshiruyi.zhshop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.AppGlobals;
import app.common.AccountStorage;
import app.ui.click.LoginRequiredClickListener;

/** Signing in and out: SMS, WeChat and password login, binding a phone, closing the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    /**
     * Eleven digits, the length the login and bind screens accept.
     */
    static final String PHONE = "13800138000";

    LoginBySmsActivity openSmsLogin() {
        return Robolectric.buildActivity(LoginBySmsActivity.class).setup().get();
    }

    /**
     * Types the number and taps the footer text, which asks for a code, then waits until the
     * backend has issued a code for that number.
     */
    void requestCode(LoginBySmsActivity activity, String phone) throws InterruptedException {
        activity.binding.mAccountInput.setText(phone);
        activity.binding.mFooterText.performClick();
        AppHost.waitFor(() -> backend.smsCodes.containsKey(phone));
    }

    @Test
    public void guestTappingAnActionForMembersOpensSmsLogin() {
        // The member action itself does nothing here; the test only checks that a guest is sent to
        // SMS login instead.
        LoginRequiredClickListener listener = new LoginRequiredClickListener() {
            @Override
            public void onThrottledClick(View v) {
            }
        };
        // The main screen gives the view a real activity context to start the next screen from.
        Activity main = Robolectric.buildActivity(BosunMallMainActivity.class, mainScreen).setup().get();
        listener.onClick(new View(main));
        assertEquals(LoginBySmsActivity.class.getName(),
                shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeForABadPhoneNumberIsNotRequested() {
        LoginBySmsActivity activity = openSmsLogin();
        // Seven digits are refused in the app, so no code request reaches the backend.
        activity.binding.mAccountInput.setText("1380013");
        activity.binding.mFooterText.performClick();
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastCall("/user/code"));
    }

    @Test
    public void smsLoginMakesAMemberAndTheNextRequestCarriesTheNewToken() throws Exception {
        // Opened once as a guest, before signing in.
        GoodsTest.open(1001L);  // looked at as a guest
        LoginBySmsActivity activity = openSmsLogin();
        requestCode(activity, PHONE);
        activity.binding.mPasswordInput.setText(backend.smsCodes.get(PHONE));
        activity.binding.mLoginButton.performClick();
        AppHost.waitFor(activity::isFinishing);

        assertFalse(AppGlobals.isGuest());
        assertFalse(AccountStorage.isGuest(host.app));
        String token = AccountStorage.getToken(host.app);
        assertEquals(token, AppGlobals.getToken());
        assertEquals(PHONE, AccountStorage.getPhone(host.app));
        GetUserInfoResponse info = AppGlobals.getApp().getNetCenter().getUserInfo().blockingFirst();
        assertEquals(PHONE, info.getData().getMobile());
        assertEquals("Bearer " + token, backend.lastCall("/user/info").headers.get("Authorization"));
        // goods looked at now go into the member's history
        GoodsTest.open(1001L);
        // After two opens a count of one shows that only the look made as a member is in the
        // member's history.
        AppHost.waitFor(() -> GoodsTest.recordCount() == 1);
        assertEquals(info.getData().getOpenId(), AppGlobals.getCurrentUserId());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() throws Exception {
        LoginBySmsActivity activity = openSmsLogin();
        requestCode(activity, PHONE);
        // Picks whichever of two codes differs from the one issued, so the code sent is wrong.
        String wrong = backend.smsCodes.get(PHONE).equals("123456") ? "654321" : "123456";
        activity.binding.mPasswordInput.setText(wrong);
        activity.binding.mLoginButton.performClick();
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppGlobals.isGuest());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatLoginWithoutWechatInstalledStaysOnTheLoginScreen() {
        LoginBySmsActivity activity = openSmsLogin();
        // The last sign-in is still the guest one, so no WeChat sign-in call was made and the
        // screen stays open.
        activity.onWechatLoginClick(activity.binding.mOtherLoginList);
        assertEquals("guest", backend.lastCall("/user/signin").string("type"));
        assertFalse(activity.isFinishing());
        assertTrue(AppGlobals.isGuest());
    }

    @Test
    public void passwordLoginScreenSwitchesToSmsLogin() {
        LoginByPasswordActivity activity = Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
        // The right text of the action bar switches screens, and the password screen finishes as
        // the SMS one starts.
        activity.binding.actionBar.getRightTextView().performClick();
        assertEquals(LoginBySmsActivity.class.getName(),
                shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void memberBindsAPhoneNumberWithAnSmsCode() throws Exception {
        // Signs a member in through the host and keeps its id to look the user up in the backend
        // later.
        String userId = host.signInMember().id;
        BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        activity.binding.userNameEdit.setText(PHONE);
        activity.binding.verificationCodeText.performClick();
        AppHost.waitFor(() -> backend.smsCodes.containsKey(PHONE));
        activity.binding.passwordEdit.setText(backend.smsCodes.get(PHONE));
        activity.binding.confirmButton.performClick();
        AppHost.waitFor(activity::isFinishing);

        // The bind screen reports success to its caller and the backend holds the new number for
        // that user.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(PHONE, backend.users.get(userId).phone);
    }

    @Test
    public void closingTheAccountRemovesItAndReturnsToGuest() throws Exception {
        String userId = host.signInMember().id;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Finds the settings row by its tips text and taps it, which starts the account-and-safety
        // screen.
        AppHost.rowTitled(settings.binding.recyclerView, R.id.tv_tips, "账户与安全").findViewById(R.id.tv_tips).performClick();
        Intent accountAndSafe = shadowOf(host.app).getNextStartedActivity();
        AccountAndSafeActivity activity = Robolectric.buildActivity(AccountAndSafeActivity.class, accountAndSafe).setup().get();
        // On that screen the tips view asks to close the account; the positive button confirms.
        activity.binding.tvTips.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(activity::isFinishing);

        assertFalse(backend.users.containsKey(userId));
        assertTrue(AppGlobals.isGuest());
        assertNull(AccountStorage.getToken(host.app));
        // The first broadcast sent is the logout one.
        Intent logout = shadowOf(host.app).getBroadcastIntents().get(0);
        assertEquals("logout", logout.getStringExtra("action"));
    }

    @Test
    public void loggingOutInSettingsReturnsToGuest() throws Exception {
        host.signInMember();
        String memberToken = AppGlobals.getToken();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The subtitle asks to log out; the negative button backs out, so the token stays known
        // and settings stays open.
        settings.binding.subtitleView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(backend.tokens.containsKey(memberToken));
        assertFalse(settings.isFinishing());

        settings.binding.subtitleView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming makes the backend forget the member's token and clears it from the app.
        AppHost.waitFor(settings::isFinishing);
        assertFalse(backend.tokens.containsKey(memberToken));
        assertNull(AppGlobals.getToken());
        assertTrue(AppGlobals.isGuest());
        assertNull(AccountStorage.getToken(host.app));

        // the app starts again and signs in as a guest
        assertEquals(BosunMallSplashActivity.class.getName(), host.nextActivity().getComponent().getClassName());
        // The restarted splash is shut down and the app is launched anew, which signs in as a
        // guest with a new token.
        host.splash.pause().stop().destroy();
        host.launch();
        host.nextActivity();
        assertEquals("guest", backend.lastCall("/user/signin").string("type"));
        assertEquals(AccountStorage.getToken(host.app), AppGlobals.getToken());
        assertFalse(memberToken.equals(AppGlobals.getToken()));
    }
}
