/*
 * Starts the app under Robolectric the way a user does, against the test backend, and prints what
 * a user would see. It launches the splash, follows its next intent into the main screen, and
 * lists each bottom tab, marking the checked one with an asterisk.
 */
package com.dravoza.bosunmall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.AppGlobals;

/**
 * README's start command: the app started under Robolectric as a user starts it, against the backend stand-in,
 * from the launcher icon to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            // Granting the phone-state permission first keeps the start sequence from stopping at
            // the permission request, so the splash goes straight on.
            shadowOf(host.app).grantPermissions(AppHost.PHONE_STATE);
            host.launch();
            Intent next = host.nextActivity();
            System.out.println("splash → " + next.getComponent().getClassName()
                    + " (guest token " + AppGlobals.getToken() + ", device " + AppGlobals.getDeviceId() + ")");
            // The intent the splash started is reused, so the main screen is built with the same
            // extras a real start would give it.
            BosunMallMainActivity main = Robolectric.buildActivity(BosunMallMainActivity.class, next).setup().get();
            Menu tabs = main.binding.mNavView.getMenu();
            StringBuilder shown = new StringBuilder("main screen tabs:");
            for (int i = 0; i < tabs.size(); i++) {
                shown.append(' ').append(tabs.getItem(i).getTitle()).append(tabs.getItem(i).isChecked() ? "*" : "");
            }
            System.out.println(shown);
        } finally {
            // The host is closed in finally, so a failed step still shuts the backend down.
            host.close();
        }
    }
}
