/*
 * Every screen after the first is built from the intent the previous one recorded, since
 * Robolectric records started activities rather than launching them, and results are delivered by
 * hand with receiveResult. Time moves two ways: looper time is advanced for the splash countdown,
 * while the main screen gets real time so server answers arriving on OkHttp's threads can be
 * applied. show idles the main looper before drawing, so each capture reflects finished layout.
 */
package com.cymero.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.cymero.app.net.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the shop server stand-in, points the app
 * at it, and runs the app under Robolectric from the manifest's launcher activity on a first run. It
 * prints each screen it reaches and saves a PNG of it under target/screens; on the agreement screen it
 * taps accept as a user would, and the splash countdown then moves on to the Home tab by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    /**
     * Output folder, overridable with -Dscreens; it is created on first use in show.
     */
    private final File screens = new File(System.getProperty("screens", "target/screens"));
    /**
     * Counts captures so file names sort in the order screens were reached, e.g.
     * 1-SplashActivity.png, then 2-XyActivity.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // -Dport fixes the server's port; without it 0 is passed, which ServerTestBase also uses
        // to get a free port.
        ShopServer server = ShopServer.start(Integer.getInteger("port", 0));
        Constants.baseUrl = Constants.cosUrl = Constants.mapUrl = server.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location and sets a GPS last-known fix, so a location read from that
        // provider finds these coordinates with no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2310);
        here.setLongitude(121.4740);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(splash);
        // Null when the splash asked for no result, in which case the agreement step is skipped.
        ShadowActivity.IntentForResult agreement = shadowOf(splash).getNextStartedActivityForResult();
        if (agreement != null) {
            Activity xy = Robolectric.buildActivity(XyActivity.class, agreement.intent).setup().get();
            show(xy);
            System.out.println("TAP 同意 (accept the agreement)");
            xy.findViewById(R.id.tj).performClick();
            // The agreement screen's result code and intent are passed to the splash here, as the
            // system would on a device.
            shadowOf(splash).receiveResult(agreement.intent, shadowOf(xy).getResultCode(), shadowOf(xy).getResultIntent());
            show(splash);
        }
        // Advances the looper clock three seconds, the time the splash countdown needs before it
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Real time, not looper time: the loop sleeps 20 ms and idles 100 times, about two
        // seconds, for answers posted from other threads.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(main);
        server.stop();
    }

    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File png = new File(screens, ++shot + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " -> " + png.getPath());
    }
}
