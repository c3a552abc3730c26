package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymero.app.net.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Starts the shop server stand-in (stubs/server) for each test, on a free local port, and points the
 * app's base URLs at it before the test starts an activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final String MOBILE = "13800000000";
    /**
     * Static because start() is static; every screen opened during a test is kept here until
     * stopServer destroys it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();
    protected ShopServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port, so each test gets its own server and none
        // collides with a busy port.
        server = ShopServer.start(0);
        // All three base URLs go to the one local server, so a screen's request reaches it
        // whichever base it is built on.
        Constants.baseUrl = server.baseUrl();
        Constants.cosUrl = server.baseUrl();
        Constants.mapUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Screens are destroyed in reverse start order, newest first, and the list is emptied so
        // the next test starts with none. The server stops only after its screens are gone.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).destroy();
        started.clear();
        server.stop();
    }

    /** Starts a screen; it is destroyed when the test ends, so its EventBus subscriptions don't outlive the test. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The seeded user, logged in as LoginActivity leaves it: token and mobile stored. */
    protected void login() {
        MMKV kv = MMKV.defaultMMKV();
        kv.putString(Constants.spToken, server.tokenFor(MOBILE));
        kv.putString(Constants.spUserMobile, MOBILE);
    }

    /** Runs the main looper until the condition holds: the server's answers arrive on OkHttp's threads. */
    protected void waitFor(BooleanSupplier condition) {
        // Twenty seconds of real time at most. On timeout the latest toast goes into the message,
        // since that is often all a screen shows after a failed request.
        long end = System.currentTimeMillis() + 20000;
        // Idling once before the first check lets work already queued on the main thread count.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + toast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for 1.5 s, long enough for the answer to a request already sent to arrive. */
    protected void settle() {
        long end = System.currentTimeMillis() + 1500;
        // A time-only condition; at 1.5 s it never reaches waitFor's 20 s limit.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets the pending layout passes run (RecyclerView binds its rows on a frame). */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Calls the screen's refresh listener: under Robolectric a pull starts the spinner, but the end of its
     * animation, which calls the listener, never runs.
     */
    protected static void refresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // The private field is read by name; if the library renames it, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Calls the server as the logged-in user, the way the app does, and checks it answered code 200. */
    protected void call(String method, String path, String json) throws IOException {
        RequestBody rb = json == null ? null
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParser.parseString(json).toString());
        Request request = new Request.Builder().url(server.baseUrl() + path).method(method, rb)
                .header("authorization", Constants.tokenBear + MMKV.defaultMMKV().getString(Constants.spToken, ""))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The whole answer is the failure message, so a refused call shows why.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        }
    }

    /** Puts a dish in the logged-in user's cart as the store page does (flavorId 0: none). */
    protected void add(int dishId, int specId, int flavorId, int quantity) throws IOException {
        // The store is dishId / 100, and every value is sent as a string: add(101, 1001, 0, 1)
        // sends {dishId:'101', specId:'1001', dishLimit:'1', storeId:'1'} with no flavorId.
        String body = "{dishId:'" + dishId + "', specId:'" + specId + "', dishLimit:'" + quantity + "', storeId:'"
                + (dishId / 100) + "'" + (flavorId == 0 ? "" : ", flavorId:'" + flavorId + "'") + "}";
        call("POST", "bus/shopping/car/add", body);
    }

    /** Gives the logged-in user the pay password 123456 with an SMS code, as PayPasswordActivity does. */
    protected void setPayPassword() throws IOException {
        // The code must be requested first so the server has one to hand back through smsCode.
        call("GET", "bus/sms/captcha/" + MOBILE + "?type=PAY", null);
        call("PUT", "bus/user/paypwd", "{captcha:'" + server.smsCode(MOBILE, "PAY") + "', mobile:'" + MOBILE
                + "', password:'123456'}");
        // The flag is set locally, the way the app stores it; neither call above sets it.
        MMKV.defaultMMKV().putBoolean(Constants.spUserIsSetPayPwd, true);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
