/*
 * Checks start-up without a logged-in user: the first-run agreement and its record in spFirst,
 * skipping it once accepted, closing on decline, and the main screen's back-key and tab handling.
 * Activities are built directly with Robolectric rather than through start(), and splashToMain
 * advances the looper clock past the splash countdown, then takes the intent it recorded.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cymero.app.net.Constants;
import com.cymero.app.tabs.HomeFragment;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Splash, first-run agreement, main tabs, double back to exit. */
public class StartTest extends ServerTestBase {

    /**
     * getNextStartedActivity returns the next recorded start, so if the splash had opened the
     * agreement instead, that intent would come back here and the class check would fail.
     */
    private MainActivity splashToMain(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void firstRunAcceptsAgreementThenOpensHomeTab() {
        // No spFirst is stored in this test, so the splash asks for the agreement.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.IntentForResult forXy = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(XyActivity.class.getName(), forXy.intent.getComponent().getClassName());

        XyActivity xy = Robolectric.buildActivity(XyActivity.class, forXy.intent).setup().get();
        xy.findViewById(R.id.tj).performClick();
        assertTrue(xy.isFinishing());
        // The accept result is handed to the splash by hand before its countdown is run.
        shadowOf(splash).receiveResult(forXy.intent, shadowOf(xy).getResultCode(), shadowOf(xy).getResultIntent());

        MainActivity main = splashToMain(splash);
        // The home tab is the fragment in R.id.main, and acceptance is stored as spFirst = 'ok'.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main);
        assertTrue(home.isVisible());
        assertEquals("ok", MMKV.defaultMMKV().getString(Constants.spFirst, null));
    }

    @Test
    public void laterRunSkipsAgreement() {
        // With acceptance already stored, splashToMain's check confirms the splash went straight
        // to MainActivity.
        MMKV.defaultMMKV().putString(Constants.spFirst, "ok");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splashToMain(splash);
    }

    @Test
    public void decliningAgreementExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent forXy = shadowOf(splash).getNextStartedActivityForResult().intent;
        XyActivity xy = Robolectric.buildActivity(XyActivity.class, forXy).setup().get();
        // Declining finishes the agreement screen and the splash together and leaves spFirst
        // unset.
        xy.findViewById(R.id.btj).performClick();
        assertTrue(xy.isFinishing() && splash.isFinishing());
        assertEquals(null, MMKV.defaultMMKV().getString(Constants.spFirst, null));
    }

    @Test
    public void cartTabAsksForLoginAndBackTwiceExits() {
        // No login() here, so the cart tab's click starts LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tab bar's rl2 (fragment_home has views with the same ids above it)
        ((View) main.findViewById(R.id.im2).getParent()).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The first back only shows the toast and leaves the screen open; the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // other keys, such as volume, are left to the system
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void recreatedMainScreenShowsOneTabAtATime() {
        // recreate() rebuilds the activity from saved state; after that, one tab click must leave
        // exactly one fragment visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity main = controller.get();
        ((View) main.findViewById(R.id.im3).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown++;
        assertEquals(1, shown);
        // Built directly rather than through start(), so it is destroyed here by hand.
        controller.destroy();
    }
}
