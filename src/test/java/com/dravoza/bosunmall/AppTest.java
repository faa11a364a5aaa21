package com.dravoza.bosunmall;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;

import backend.ShopBackend;

/** A test of the app as its user meets it: the backend stand-in runs, and the app is started up to its main screen. */
public abstract class AppTest {
    protected AppHost host;
    protected ShopBackend backend;
    protected Intent mainScreen;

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
}
