/*
 * Covers the home tab, store search and the all-stores list against the test server. Location
 * comes from Robolectric's location shadow, set as a last-known fix or simulated after permission,
 * and stores then carry distances. A system property lowers the server's page size so three stores
 * span two pages, which makes paging and refresh visible. The helpers scroll RecyclerView rows
 * into place before reading them, and they fire the refresh listener by hand after a simulated
 * pull.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cymero.app.adapter.HomeStoreAdapter;
import com.cymero.app.home.DishSelectedActivity;
import com.cymero.app.home.HomeSearchActivity;
import com.cymero.app.home.MoreStoreActivity;
import com.cymero.app.net.Constants;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Home tab (banners, city, nearby stores with distance, paging, refresh), store search with history, all stores. */
public class HomeTest extends ServerTestBase {

    @After
    public void resetPageSize() {
        // The page size is a JVM-wide property, so it is cleared after every test; otherwise later
        // tests would see two-store pages.
        System.clearProperty("shopserver.storePageSize");
    }

    @Test
    public void homeTabShowsBannersCityAndNearbyStoresWithDistance() {
        grantLocation();
        deviceAt(LocationManager.GPS_PROVIDER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeStoreAdapter stores = stores(main);
        TextView city = main.findViewById(R.id.positionText);
        // The list and the city name come from separate calls, so the test waits for both.
        waitFor(() -> stores.getData().size() == 3 && city.getText().toString().equals("上海市"));
        // The city is also saved in MMKV under spCity.
        assertEquals("上海市", MMKV.defaultMMKV().getString(Constants.spCity, ""));
        assertEquals(2, banner(main).getAdapter().getItemCount());
        // nearest first, with the distance the adapter formats
        assertEquals("示例小馆", rowText(main, 0, R.id.name));
        // The first store is closer than a kilometre and shows metres with two decimals, for
        // example "123.45m"; the third shows kilometres.
        assertTrue(rowText(main, 0, R.id.distance).matches("\\d{3}\\.\\d\\dm"));
        assertTrue(rowText(main, 2, R.id.distance).matches("1\\.\\d\\dkm"));

        main.findViewById(R.id.searchView).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets the device latitude as a string.
        assertEquals("31.231", search.getStringExtra("lat"));
        main.findViewById(R.id.moreBtn).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreStoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("121.474", more.getStringExtra("lng"));
        // the store page is open to guests (it asks for a login only to order)
        click(main, 1);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(DishSelectedActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(stores.getData().get(1).getStoreId(), store.getStringExtra("id"));
    }

    @Test
    public void withoutPermissionStoresLoadWithoutDistanceUntilGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeStoreAdapter stores = stores(main);
        // Stores still load without permission; they just lack a distance and the city reads
        // "未定位".
        waitFor(() -> stores.getData().size() == 3);
        assertEquals(null, stores.getData().get(0).getDistance());
        assertEquals("未定位", ((TextView) main.findViewById(R.id.positionText)).getText().toString());

        // the user allows it; the device has no fix yet, then gets one
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        grantLocation();
        // The permission result is delivered by calling the callback directly, so the screen's
        // grant path runs.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // A fresh fix arrives after the grant, and the list reloads with distances and the city.
        shadowOf(locationManager()).simulateLocation(here(LocationManager.GPS_PROVIDER));
        waitFor(() -> stores.getData().size() == 3 && stores.getData().get(0).getDistance() != null
                && ((TextView) main.findViewById(R.id.positionText)).getText().toString().equals("上海市"));
        assertEquals("示例小馆", stores.getData().get(0).getName());
    }

    @Test
    public void failedRequestShowsEmptyViewAndMessage() {
        // With the server stopped, the store request fails and the screen swaps the list for its
        // empty view and shows a message.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.recycleView).getVisibility());
        assertFalse(toast().isEmpty());
    }

    @Test
    public void homeListPagesAndRefreshes() throws Exception {
        System.setProperty("shopserver.storePageSize", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeStoreAdapter stores = stores(main);
        // With page size 2, the first page has two stores and scrolling to the end loads the
        // third.
        waitFor(() -> stores.getData().size() >= 2);
        scrollToEnd(main);
        waitFor(() -> stores.getData().size() == 3);
        // The observer is registered after paging, so only a full reload from the refresh can set
        // the flag.
        boolean[] reloaded = reloads(stores);
        pullToRefresh(main);
        waitFor(() -> reloaded[0]);
        // The spinner must stop once the refreshed first page arrives.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        scrollToEnd(main);
        // After the refresh, the list is back to its first page, and paging again brings all three
        // stores back.
        waitFor(() -> stores.getData().size() == 3);
        assertEquals("示例面馆", stores.getData().get(2).getName());
    }

    @Test
    public void searchKeepsHistoryPagesResultsAndAsksForLogin() {
        System.setProperty("shopserver.storePageSize", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class)
                .putExtra("lat", "31.231").putExtra("lng", "121.474");
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        HomeStoreAdapter stores = stores(search);
        ((EditText) search.findViewById(R.id.searchText)).setText("示例");
        waitFor(() -> stores.getData().size() >= 2);
        scrollToEnd(search);
        waitFor(() -> stores.getData().size() == 3);
        // the search button starts again from the first page
        boolean[] reloaded = reloads(stores);
        search.findViewById(R.id.searchView).performClick();
        waitFor(() -> reloaded[0]);
        scrollToEnd(search);
        waitFor(() -> stores.getData().size() == 3);
        assertTrue(stores.getData().get(2).getDistance() != null);
        assertEquals("示例", tag(search, 0));

        click(search, 0);
        // A guest tapping a search result is sent to log in first.
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        login();
        click(search, 0);
        Intent store = shadowOf(search).getNextStartedActivity();
        assertEquals(DishSelectedActivity.class.getName(), store.getComponent().getClassName());
        // Once logged in, the same tap opens the store, with id "1".
        assertEquals("1", store.getStringExtra("id"));

        // history survives the screen; a tag fills the box, no match shows the empty view
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        assertEquals("示例", tag(again, 0));
        ((EditText) again.findViewById(R.id.searchText)).setText("没有这家");
        waitFor(() -> again.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        ((ViewGroup) again.findViewById(R.id.flowLayout)).getChildAt(0).performClick();
        waitFor(() -> stores(again).getData().size() >= 2);
        assertEquals(View.VISIBLE, again.findViewById(R.id.recycleView).getVisibility());
        again.findViewById(R.id.delHistorySearch).performClick();
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.flowLayout)).getChildCount());
        // Clearing the history stores an empty string rather than removing the key.
        assertEquals("", MMKV.defaultMMKV().getString(Constants.spSearch, null));
    }

    @Test
    public void clearingTheBoxKeepsTheTagsWhenTheOlderReplyArrives() {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.searchText);
        box.setText("示例");
        // Clearing the box before the reply to "示例" arrives must keep the tag view, even after
        // that older reply lands.
        box.setText("");
        // settle lets the pending reply come in before the checks.
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchContentView).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recycleView).getVisibility());
    }

    @Test
    public void allStoresPagesRefreshesAndOpensAStore() throws Exception {
        System.setProperty("shopserver.storePageSize", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreStoreActivity.class)
                .putExtra("lat", "31.231").putExtra("lng", "121.474");
        MoreStoreActivity more = Robolectric.buildActivity(MoreStoreActivity.class, intent).setup().get();
        HomeStoreAdapter stores = stores(more);
        waitFor(() -> stores.getData().size() >= 2);
        scrollToEnd(more);
        waitFor(() -> stores.getData().size() == 3);
        // The first store is within a kilometre, so its distance ends in "m".
        assertTrue(rowText(more, 0, R.id.distance).endsWith("m"));
        boolean[] reloaded = reloads(stores);
        pullToRefresh(more);
        waitFor(() -> reloaded[0]);
        scrollToEnd(more);
        waitFor(() -> stores.getData().size() == 3);

        click(more, 2);
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(DishSelectedActivity.class.getName(), store.getComponent().getClassName());
        // The third store on the page has id "3".
        assertEquals("3", store.getStringExtra("id"));
        more.findViewById(R.id.backView).performClick();
        assertTrue(more.isFinishing());
    }

    // ---- helpers ----

    private static LocationManager locationManager() {
        // Robolectric shadows this service, so the fixes set below are what the app reads.
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location here(String provider) {
        Location here = new Location(provider);
        here.setLatitude(31.231);
        here.setLongitude(121.474);
        // The fix time is now, so the location is treated as current rather than stale.
        here.setTime(System.currentTimeMillis());
        return here;
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void deviceAt(String provider) {
        shadowOf(locationManager()).setLastKnownLocation(provider, here(provider));
    }

    private static HomeStoreAdapter stores(Activity a) {
        // Every screen tested here keeps its store list in recycleView with a HomeStoreAdapter.
        return (HomeStoreAdapter) ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter();
    }

    private static ViewPager2 banner(Activity a) {
        // The banner view's first child is the ViewPager2 that holds the pages, so its adapter
        // count is the number of banners.
        return (ViewPager2) ((BannerViewPager<?>) a.findViewById(R.id.bannerView)).getChildAt(0);
    }

    private static String tag(Activity a, int i) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.flowLayout)).getChildAt(i)).getText().toString();
    }

    private static View row(Activity a, int position) {
        ((RecyclerView) a.findViewById(R.id.recycleView)).scrollToPosition(position);
        // Scrolling then running frames lays out the row; a row that is off screen has no view
        // holder, and this call would then throw.
        frames();
        return ((RecyclerView) a.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Set when the adapter's whole list is replaced (a first page), not when a page is appended. */
    private static boolean[] reloads(HomeStoreAdapter stores) {
        boolean[] reloaded = {false};
        stores.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // notifyDataSetChanged calls onChanged, while appending a page uses range inserts,
            // which this observer does not override.
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        return reloaded;
    }

    /** Scrolls to the list's end, where the adapter asks for the next page. */
    private static void scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Laying out the last row is what triggers the adapter's next-page request.
        frames();
    }

    private static void click(Activity a, int position) {
        row(a, position).performClick();
    }

    private static String rowText(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    /**
     * A finger pulling the list down far enough to start a refresh. SwipeRefreshLayout calls its listener when
     * the spinner's view animation ends (View.onAnimationEnd), which Robolectric's animations never reach, so
     * the listener the screen set is called from here once the pull has started the refresh.
     */
    private static void pullToRefresh(Activity a) throws Exception {
        // Laying out row 0 puts the list at its top, which SwipeRefreshLayout needs before it
        // takes a pull.
        row(a, 0);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The finger starts 10px from the top and moves down in 50px steps to 1010, far beyond the
        // trigger distance.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, 10 + y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1010, 0));
        // The pull must have put the layout into refreshing before the listener is called by hand.
        assertTrue(swipe.isRefreshing());
        refresh(swipe);
    }
}
