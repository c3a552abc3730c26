/*
 * Drives the Me tab, the settings screen and the security screen under Robolectric against the
 * test server, checking what each shows when logged in or out and which screen each tap starts.
 * openMeTab builds MainActivity, switches to the third bottom tab and binds the Me fragment's view
 * into b, so every test that reads b calls it first. Raw HTTP calls with the stored token change
 * or probe server state without going through the app. Started screens are taken from
 * Robolectric's queue and built by hand with the same intent, and their results are passed back
 * through receiveResult.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cymero.app.databinding.FragmentMeBinding;
import com.cymero.app.me.MessageSetActivity;
import com.cymero.app.me.OrderActivity;
import com.cymero.app.me.SecurityActivity;
import com.cymero.app.me.SetActivity;
import com.cymero.app.me.WalletActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.tabs.HomeFragment;
import com.cymero.app.tabs.MeFragment;
import com.cymero.app.view.dialog.RxDialogSureCancel;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab, settings, log out and account deletion. */
public class MeTest extends ServerTestBase {

    private MainActivity main;
    /**
     * Set by openMeTab and null until it runs.
     */
    private FragmentMeBinding b;

    private void openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(R.id.im3);
        // fragment() gives null when no MeFragment was added, and getView() then throws, so the
        // test fails here.
        b = FragmentMeBinding.bind(fragment(MeFragment.class).getView());
    }

    /** A bottom tab: fragment_home has its own rl1..rl3, so the tab is found through its icon im1..im3. */
    private void tab(int icon) {
        ((View) main.findViewById(icon).getParent()).performClick();
        // Runs queued main-thread work so the tab switch has taken effect before the caller looks
        // up fragments or views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first added fragment that is an instance of cls, or null when none is.
     */
    private Fragment fragment(Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    private String startedFrom(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // separate starts; when nothing was started it returns null and the chained call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A raw call to the server with the given token: its JSON answer. */
    private String call(String method, String path, String token, String json) throws Exception {
        // The request carries the token under the same authorization prefix the app uses, and a
        // body is sent as UTF-8 JSON only when json is not null.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("authorization", Constants.tokenBear + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error HTTP status, so a JSON code check such as the 401
        // below is reached only when the status itself is not an error; the \A delimiter makes
        // next() return the whole body, and an empty body makes it throw.
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void loggedOutTabOffersLogin() {
        openMeTab();
        // Logged out, both login prompts show and the user info row is hidden, and both the login
        // row and the order row lead to LoginActivity.
        assertEquals(View.VISIBLE, b.noLogin1.getVisibility());
        assertEquals(View.VISIBLE, b.noLogin2.getVisibility());
        assertEquals(View.GONE, b.userInfoSet.getVisibility());
        b.loginView.performClick();
        assertEquals(LoginActivity.class.getName(), startedFrom(main));
        b.orderView.performClick();
        assertEquals(LoginActivity.class.getName(), startedFrom(main));
    }

    @Test
    public void loggedInTabShowsUserAndRefreshesWhenShown() throws Exception {
        login();
        openMeTab();
        // User info loads asynchronously, so the name is polled before the other fields are read.
        waitFor(() -> "测试用户".equals(b.userName.getText().toString()));
        assertEquals("100.00", b.balance.getText().toString());
        assertEquals(View.GONE, b.noLogin1.getVisibility());
        assertEquals(View.VISIBLE, b.notVipView1.getVisibility());
        assertEquals(View.GONE, b.isVipView.getVisibility());
        b.orderView.performClick();
        assertEquals(OrderActivity.class.getName(), startedFrom(main));
        b.moneyView.performClick();
        assertEquals(WalletActivity.class.getName(), startedFrom(main));

        String token = MMKV.defaultMMKV().getString(Constants.spToken, "");
        // The token the app stored at login renames the user directly on the server.
        call("PUT", "bus/user/update", token, "{\"name\":\"新名字\"}");
        // The new name exists only on the server, so it can reach the tab only if leaving and
        // re-entering makes the tab reload.
        tab(R.id.im1);
        tab(R.id.im3);
        waitFor(() -> "新名字".equals(b.userName.getText().toString()));
    }

    @Test
    public void logOutClearsLoginAndGoesHome() throws Exception {
        login();
        String token = MMKV.defaultMMKV().getString(Constants.spToken, "");
        openMeTab();
        waitFor(() -> "测试用户".equals(b.userName.getText().toString()));
        b.set.performClick();
        // The settings row starts SetActivity for a result, so the intent comes from the
        // for-result queue and is reused below to deliver that result.
        Intent toSet = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SetActivity.class.getName(), toSet.getComponent().getClassName());

        SetActivity set = Robolectric.buildActivity(SetActivity.class, toSet).setup().get();
        set.findViewById(R.id.messageSet).performClick();
        assertEquals(MessageSetActivity.class.getName(), startedFrom(set));
        set.findViewById(R.id.loginOutBtn).performClick();
        // Logging out runs asynchronously, and the screen finishing marks its end.
        waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertFalse(main.isLogin());
        assertNull(MMKV.defaultMMKV().getString(Constants.spUserName, null));
        // The old token is refused after logout, seen as a 401 code in the JSON body.
        assertTrue(call("GET", "bus/user/info", token, null).contains("\"code\":401"));

        // Delivering SetActivity's RESULT_OK to MainActivity by hand makes it show the home tab.
        shadowOf(main).receiveResult(toSet, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(HomeFragment.class).isVisible());
        tab(R.id.im3);
        assertEquals(View.VISIBLE, b.noLogin1.getVisibility());
    }

    @Test
    public void accountDeletionAfterConfirmLogsOut() {
        login();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.zhaq).performClick();
        Intent toSecurity = shadowOf(set).getNextStartedActivityForResult().intent;
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, toSecurity).setup().get();

        security.findViewById(R.id.zxzh).performClick();
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        // Only after the looper runs is the dialog laid out; before that its content view's width
        // is 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(280, dialog.findViewById(R.id.tv_content).getWidth());
        dialog.getCancelView().performClick();
        // Cancel closes the dialog and leaves the security screen open.
        assertFalse(dialog.isShowing() || security.isFinishing());
        security.findViewById(R.id.zxzh).performClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        // Deletion completes asynchronously after the confirm tap, and the screen finishing marks
        // its end.
        waitFor(security::isFinishing);
        assertFalse(security.isLogin());
        // The server no longer knows the test number, so its balance lookup throws.
        assertThrows(IllegalArgumentException.class, () -> server.balance(MOBILE));

        // The security screen's result code is passed to SetActivity, which then finishes with
        // RESULT_OK in turn.
        shadowOf(set).receiveResult(toSecurity, shadowOf(security).getResultCode(), null);
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
    }
}
