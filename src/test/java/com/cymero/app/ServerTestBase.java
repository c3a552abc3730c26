package com.cymero.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cymero.app.net.Constants;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Starts the shop server stand-in (stubs/server) for each test, on a free local port, and points the
 * app's base URLs at it before the test starts an activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final String MOBILE = "13800000000";
    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        Constants.baseUrl = server.baseUrl();
        Constants.cosUrl = server.baseUrl();
        Constants.mapUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The seeded user, logged in as LoginActivity leaves it: token and mobile stored. */
    protected void login() {
        MMKV kv = MMKV.defaultMMKV();
        kv.putString(Constants.spToken, server.tokenFor(MOBILE));
        kv.putString(Constants.spUserMobile, MOBILE);
    }

    /** Runs the main looper until the condition holds: the server's answers arrive on OkHttp's threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + toast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
