package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymero.app.bean.AddressBean;
import com.cymero.app.me.AddressActivity;
import com.cymero.app.me.AddressAddActivity;
import com.cymero.app.me.AddressSelectActivity;
import com.cymero.app.me.MapSelectActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Data;

/** The address list, adding and editing with a place from the map screen, default, delete; checkout's list. */
@Config(qualifiers = "w360dp-h720dp")
public class AddressTest extends ServerTestBase {

    private LocationManager locationManager;

    @Before
    public void device() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2310);
        here.setLongitude(121.4740);
        return here;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private Data.Address saved(String name) {
        for (Data.Address a : server.addresses(MOBILE)) {
            if (name.equals(a.name)) return a;
        }
        return null;
    }

    /** Fills the add form, picks a place on the map screen (nearby row, or a keyword's result), saves. */
    private void add(Activity from, String name, String keyword, String place) {
        AddressAddActivity add = open(shadowOf(from).getNextStartedActivity(), AddressAddActivity.class);
        type(add, R.id.name, name);
        type(add, R.id.phone, "13900000001");
        type(add, R.id.des, "2号楼");
        add.findViewById(R.id.mapChooseView).performClick();
        ShadowActivity.IntentForResult forMap = shadowOf(add).getNextStartedActivityForResult();
        MapSelectActivity map = open(forMap.intent, MapSelectActivity.class);
        TextView city = map.findViewById(R.id.cityName);
        waitFor(() -> city.getText().toString().equals("上海市"));
        RecyclerView places = list(map, R.id.recycleView);
        if (keyword != null) {
            type(map, R.id.searchEditText, keyword);
            places = list(map, R.id.recycleSearchView);
        }
        RecyclerView shown = places;
        waitFor(() -> shown.getAdapter().getItemCount() > 0);
        row(shown, 0).performClick();
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(place, result.getStringExtra("name"));
        shadowOf(add).receiveResult(forMap.intent, shadowOf(map).getResultCode(), result);
        assertEquals(place, ((TextView) add.findViewById(R.id.address)).getText().toString());
        add.findViewById(R.id.addBtn).performClick();
        waitFor(add::isFinishing);
    }

    @Test
    public void addTwoFromTheMapEditMakeDefaultDeleteAndCheckoutOffersIt() {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) main.findViewById(R.id.im3).getParent()).performClick(); // the Me tab (fragment_home has an rl3 too)
        waitFor(() -> main.findViewById(R.id.addressView) != null);
        main.findViewById(R.id.addressView).performClick();
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AddressActivity page = controller.get();
        RecyclerView addresses = list(page, R.id.recycleView);
        waitFor(() -> addresses.getAdapter().getItemCount() == 2);

        page.findViewById(R.id.addBtn).performClick();
        add(page, "张三", null, "示例广场");
        page.findViewById(R.id.addBtn).performClick();
        add(page, "李四", "大厦", "示例大厦");
        Data.Address zhang = saved("张三");
        assertEquals("示例广场", zhang.address);
        assertEquals("黄浦区", zhang.districtName);
        assertEquals(31.2317, zhang.lat, 1e-6);
        assertFalse(zhang.isDefault);

        // Back on the list it refreshes; tapping a row edits it, the switch makes it the default.
        controller.pause().resume();
        waitFor(() -> addresses.getAdapter().getItemCount() == 4);
        row(addresses, 2).performClick();
        AddressAddActivity edit = open(shadowOf(page).getNextStartedActivity(), AddressAddActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        assertEquals("示例广场", ((TextView) edit.findViewById(R.id.address)).getText().toString());
        type(edit, R.id.des, "5号楼502室");
        edit.findViewById(R.id.bq2).performClick();
        edit.findViewById(R.id.switchView).performClick();
        edit.findViewById(R.id.addBtn).performClick();
        waitFor(edit::isFinishing);
        zhang = saved("张三");
        assertEquals("5号楼502室", zhang.des);
        assertEquals("Company", zhang.tag);
        assertTrue(zhang.isDefault);
        assertFalse(server.addresses(MOBILE).get(0).isDefault);

        // Swiping 李四's row left shows its delete button; deleting asks first.
        controller.pause().resume();
        waitFor(() -> ((TextView) row(addresses, 2).findViewById(R.id.address)).getText().toString().startsWith("默认"));
        View li = row(addresses, 3);
        swipeLeft(addresses, li);
        assertTrue(li.getScrollX() > 0);
        li.findViewById(R.id.cancelCollection).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertNull(saved("李四"));
        waitFor(() -> addresses.getAdapter().getItemCount() == 3);

        // Checkout (store 1) offers it; the out-of-range address is listed but can't be chosen.
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class)
                .putExtra("storeId", "1");
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, checkout).setup().get();
        RecyclerView offered = list(select, R.id.recycleView);
        waitFor(() -> offered.getAdapter().getItemCount() == 3);
        row(offered, 1).findViewById(R.id.chooseBtn).performClick();
        assertEquals("该地址超出配送范围不可选择", toast());
        assertFalse(select.isFinishing());
        row(offered, 2).findViewById(R.id.chooseBtn).performClick();
        assertTrue(select.isFinishing());
        AddressBean chosen = (AddressBean) shadowOf(select).getResultIntent().getSerializableExtra("address");
        assertEquals(zhang.id, chosen.getId());
    }

    @Test
    public void emptyNameOrPhoneOrNoPlaceIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class).putExtra("type", "0");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        View save = add.findViewById(R.id.addBtn);
        save.performClick();
        assertEquals("请填写收货人的姓名", toast());
        type(add, R.id.name, "张三");
        save.performClick();
        assertEquals("请填写收货人手机号码", toast());
        type(add, R.id.phone, "13900000001");
        save.performClick();
        assertEquals("请选择收货地址", toast());
        assertFalse(add.isFinishing());
        assertEquals(2, server.addresses(MOBILE).size());
    }

    @Test
    public void withoutAFixTheMapWaitsForTheFirstLocation() {
        MapSelectActivity map = Robolectric.buildActivity(MapSelectActivity.class).setup().get();
        RecyclerView places = list(map, R.id.recycleView);
        assertEquals(0, places.getAdapter().getItemCount());
        shadowOf(locationManager).simulateLocation(here());
        waitFor(() -> places.getAdapter().getItemCount() == 3);
    }

    private static void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x - 200, y, 0));
    }
}
