/*
 * Drives the spec and flavour pickers and both dish detail screens against the shop server from
 * the base class, checking both what each screen shows and what lands in the server's cart. Most
 * tests log in, start a screen, then poll with waitFor until an answer has been rendered, because
 * replies arrive on OkHttp's threads. The cart helper reads the server's own cart lines, so the
 * assertions check server state as well as the screen. Picker rows are reached through chip, which
 * settles the looper before asking the RecyclerView for a bound row.
 */
package com.cymero.app;

import static com.cymero.app.StoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cymero.app.bean.CarBean;
import com.cymero.app.car.DishDetailsActivity;
import com.cymero.app.car.DishDetailsActivity2;
import com.cymero.app.car.OrderPayActivity;
import com.cymero.app.car.SingleCarActivity;
import com.cymero.app.car.SpecsSelectActivity;
import com.cymero.app.car.SpecsSelectActivity2;
import com.cymero.app.home.DishSelectedActivity;
import com.cymero.app.net.Constants;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import shopserver.Data;

/** Spec and flavour choice (SpecsSelectActivity, SpecsSelectActivity2) and the two dish detail screens. */
@Config(qualifiers = "w360dp-h800dp")
public class SpecsTest extends ServerTestBase {

    /**
     * Returns the row view at a position in one of the picker's lists. The looper is idled first
     * so pending adapter updates and layout run; findViewHolderForAdapterPosition returns null for
     * a row that is not laid out, which would end in a NullPointerException here.
     */
    private static View chip(Activity picker, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) picker.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Joins the texts of several views in the activity's window with '|', e.g. specsName,
     * flavorsName and price give '小份|不辣|16.00', so one assertion covers several views at once.
     */
    private static String texts(Activity activity, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() == 0 ? "" : "|").append(text(activity.getWindow().getDecorView(), id));
        return sb.toString();
    }

    /**
     * Renders the server's cart for MOBILE as space-separated specId/flavorIdxquantity entries; a
     * line without a flavour prints its flavorId as null, so one 红烧肉 gives '1001/nullx1', and an
     * empty cart gives an empty string.
     */
    private String cart() {
        StringBuilder sb = new StringBuilder();
        for (Data.CartLine l : server.cartLines(MOBILE)) sb.append(l.specId).append('/').append(l.flavorId).append('x').append(l.quantity).append(' ');
        return sb.toString().trim();
    }

    /**
     * Intent for a detail screen with the same two extras, dish id and storeId '1', that the store
     * page puts on it (see the '101|1' check in the details-from-menu test).
     */
    private static Intent dish(String id) {
        return new Intent().putExtra("id", id).putExtra("storeId", "1");
    }

    @Test
    public void menuMultiSpecDishIsChosenInThePickerAndCountsComeBack() {
        login();
        DishSelectedActivity store = StoreTest.openStore("1");
        RecyclerView menu = StoreTest.menu(store, this);
        // A multi-spec dish hides singleSpecs and offers moreSpecs, which records a start of the
        // picker rather than adding to the cart.
        View row = StoreTest.row(menu, "牛肉面");
        assertEquals(View.GONE, row.findViewById(R.id.singleSpecs).getVisibility());
        row.findViewById(R.id.moreSpecs).performClick();
        Intent intent = shadowOf(store).getNextStartedActivity();
        assertEquals(SpecsSelectActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the picker is launched here from that
        // recorded intent.
        SpecsSelectActivity picker = start(SpecsSelectActivity.class, intent);
        waitFor(() -> "牛肉面".equals(text(picker.getWindow().getDecorView(), R.id.name)));
        assertEquals("小份|不辣|16.00", texts(picker, R.id.specsName, R.id.flavorsName, R.id.price));
        // Second spec chip and third flavour chip; the header then shows that pair and its price,
        // 21.00.
        chip(picker, R.id.leftRecycleView, 1).performClick();
        chip(picker, R.id.rightRecycleView, 2).performClick();
        assertEquals("中份|加辣|21.00", texts(picker, R.id.specsName, R.id.flavorsName, R.id.price));

        // The first unit goes in through addDishView and the second through addBtn; each waits for
        // the count before the next tap.
        picker.findViewById(R.id.addDishView).performClick();
        waitFor(() -> "1".equals(text(picker.getWindow().getDecorView(), R.id.dishesNumber)));
        picker.findViewById(R.id.addBtn).performClick();
        waitFor(() -> "2".equals(text(picker.getWindow().getDecorView(), R.id.dishesNumber)));
        // Both units sit in one cart line (spec 1004, flavour 2004, quantity 2), not two lines.
        assertEquals("1004/2004x2", cart());

        // The store screen updates with no further action: 2 × 21.00 = 42.00, and both the row's
        // spec count and the cart badge read 2.
        waitFor(() -> "42.00".equals(text(store.getWindow().getDecorView(), R.id.totalPrice)));
        waitFor(() -> "2".equals(text(StoreTest.row(menu, "牛肉面"), R.id.specNum)));
        waitFor(() -> "2".equals(text(store.findViewById(R.id.gwcView), R.id.totalNum)));
    }

    @Test
    public void pickerStopsAtStock() {
        login();
        Intent intent = new Intent().putExtra("id", "103");
        SpecsSelectActivity first = start(SpecsSelectActivity.class, intent);
        waitFor(() -> first.findViewById(R.id.addDishView).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.addDishView).performClick();
        waitFor(() -> "1003/2002x1".equals(cart()));
        // Raises the quantity directly in the server's cart so the second picker opens at 20
        // without twenty taps.
        server.cartLines(MOBILE).get(0).quantity = 20;

        SpecsSelectActivity picker = start(SpecsSelectActivity.class, intent);
        waitFor(() -> "20".equals(text(picker.getWindow().getDecorView(), R.id.dishesNumber)));
        // At 20 the add is refused, and the toast is read right after the click with no waitFor;
        // removing one still reaches the server, leaving 19.
        picker.findViewById(R.id.addBtn).performClick();
        assertEquals("菜品已售完", toast());
        picker.findViewById(R.id.delBtn).performClick();
        waitFor(() -> "1003/2002x19".equals(cart()));
    }

    @Test
    public void pickerShowsADishWithoutFlavours() {
        login();
        SpecsSelectActivity picker = start(SpecsSelectActivity.class, new Intent().putExtra("id", "101"));
        waitFor(() -> "红烧肉".equals(text(picker.getWindow().getDecorView(), R.id.name)));
        // Only spec and price are compared; with no flavours there is no flavour name to check.
        assertEquals("标准份|28.00", texts(picker, R.id.specsName, R.id.price));
    }

    @Test
    public void vipSeesTheVipPriceAndTheSaving() {
        login();
        // The member flag is read from MMKV, so setting it before the screen starts is enough for
        // the picker to show 14.00 and a 2.00 saving in yhjg.
        MMKV.defaultMMKV().putBoolean(Constants.spUserVip, true);
        SpecsSelectActivity picker = start(SpecsSelectActivity.class, new Intent().putExtra("id", "103"));
        waitFor(() -> "14.00".equals(text(picker.getWindow().getDecorView(), R.id.price)));
        assertEquals("会员优惠2.00元", text(picker.getWindow().getDecorView(), R.id.yhjg));
    }

    @Test
    public void dishDetailsFromTheMenuChangesTheDishAndLeadsToCartAndCheckout() {
        login();
        DishSelectedActivity store = StoreTest.openStore("1");
        RecyclerView menu = StoreTest.menu(store, this);
        // A single-spec dish adds straight from the menu row's addBtn, with no picker in between.
        StoreTest.row(menu, "红烧肉").findViewById(R.id.addBtn).performClick();
        waitFor(() -> "1001/nullx1".equals(cart()));
        StoreTest.row(menu, "红烧肉").findViewById(R.id.itemView).performClick();
        // The details screen is started for a result; the recorded request is kept so the result
        // can be handed back to the store at the end.
        ShadowActivity.IntentForResult forDetails = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(DishDetailsActivity.class.getName(), forDetails.intent.getComponent().getClassName());
        assertEquals("101|1", forDetails.intent.getStringExtra("id") + "|" + forDetails.intent.getStringExtra("storeId"));

        DishDetailsActivity details = start(DishDetailsActivity.class, forDetails.intent);
        waitFor(() -> "28.00".equals(text(details.getWindow().getDecorView(), R.id.totalPrice)));
        // For a non-member, vipPrice shows the member price 25.00 and price the non-member 28.00,
        // which is what the total uses.
        waitFor(() -> "红烧肉|25.00|非会员价¥28.00|慢火红烧，肥而不腻|1".equals(
                texts(details, R.id.name, R.id.vipPrice, R.id.price, R.id.description, R.id.dishesNumber)));
        details.findViewById(R.id.addBtn).performClick();
        // One more from the details screen: 2 × 28.00 = 56.00, and the same cart line becomes x2.
        waitFor(() -> "56.00".equals(text(details.getWindow().getDecorView(), R.id.totalPrice)));
        waitFor(() -> "2|2".equals(texts(details, R.id.dishesNumber, R.id.totalNum)));
        assertEquals("1001/nullx2", cart());
        assertTrue(details.findViewById(R.id.orderSubmitBtn).isClickable());

        details.findViewById(R.id.orderSubmitBtn).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the cart as a serialized list of CarBean, with the quantity
        // carried in dishLimit, the same field add() sends it in.
        assertEquals("2", ((List<CarBean>) pay.getSerializableExtra("data")).get(0).getDishes().get(0).getDishLimit());
        assertTrue(pay.getBooleanExtra("isSupportWm", false));
        details.findViewById(R.id.gwcView).performClick();
        Intent cart = shadowOf(details).getNextStartedActivity();
        assertEquals(SingleCarActivity.class.getName() + "|1", cart.getComponent().getClassName() + "|" + cart.getStringExtra("id"));

        // Back leaves RESULT_OK; handing that result to the store makes it show the 56.00 total
        // and a count of 2 on the row.
        details.findViewById(R.id.backView).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(store).receiveResult(forDetails.intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        waitFor(() -> "56.00".equals(text(store.getWindow().getDecorView(), R.id.totalPrice)));
        waitFor(() -> "2".equals(text(StoreTest.row(menu, "红烧肉"), R.id.dishesNumber)));
    }

    @Test
    public void dishDetailsSendsMultiSpecDishesToSpecsSelectActivity2() {
        login();
        DishDetailsActivity details = start(DishDetailsActivity.class, dish("103"));
        // moreSpecs becomes visible only once the dish has loaded, so it doubles as the load
        // signal here.
        waitFor(() -> details.findViewById(R.id.moreSpecs).getVisibility() == View.VISIBLE);
        assertEquals("14.00起", text(details.getWindow().getDecorView(), R.id.vipPrice));
        details.findViewById(R.id.moreSpecs).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(SpecsSelectActivity2.class.getName() + "|103", intent.getComponent().getClassName() + "|" + intent.getStringExtra("id"));

        SpecsSelectActivity2 picker = start(SpecsSelectActivity2.class, intent);
        waitFor(() -> picker.findViewById(R.id.addDishView).getVisibility() == View.VISIBLE);
        chip(picker, R.id.rightRecycleView, 2).performClick();
        assertEquals("小份|加辣|17.00", texts(picker, R.id.specsName, R.id.flavorsName, R.id.price));
        picker.findViewById(R.id.addDishView).performClick();
        waitFor(() -> "1".equals(text(picker.getWindow().getDecorView(), R.id.dishesNumber)));
        assertEquals("1003/2004x1", cart());
        // The details screen underneath picks up the addition from the picker: total 17.00 and
        // spec count 1.
        waitFor(() -> "17.00".equals(text(details.getWindow().getDecorView(), R.id.totalPrice)));
        waitFor(() -> "1".equals(text(details.getWindow().getDecorView(), R.id.specNum)));
    }

    @Test
    public void overlappingCartReloadsOnBothDetailScreensCountTheCartOnce() throws Exception {
        login();
        // Seeds one 红烧肉 (spec 1001, no flavour) through the HTTP API before either screen opens,
        // so both load a cart worth 28.00.
        add(101, 1001, 0, 1);
        DishDetailsActivity details = start(DishDetailsActivity.class, dish("101"));
        DishDetailsActivity2 details2 = start(DishDetailsActivity2.class, dish("101"));
        waitFor(() -> "28.00|28.00".equals(texts(details, R.id.totalPrice) + "|" + texts(details2, R.id.totalPrice)));
        // Two reloads back to back on each screen, then time for all four answers to arrive.
        for (Activity a : new Activity[] {details, details2}) {
            // subPriceCarList is private, so it is called by reflection to fire reloads whose
            // answers overlap.
            Method reload = a.getClass().getDeclaredMethod("subPriceCarList");
            reload.setAccessible(true);
            reload.invoke(a);
            reload.invoke(a);
        }
        settle();
        // Each screen must still show 28.00 after the four answers: the single line's price is
        // counted once, not once per answer.
        assertEquals("28.00|28.00", texts(details, R.id.totalPrice) + "|" + texts(details2, R.id.totalPrice));
    }

    @Test
    public void dishDetails2RunsFromItsIntent() {
        login();
        DishDetailsActivity2 details = start(DishDetailsActivity2.class, dish("102"));
        waitFor(() -> details.findViewById(R.id.addDishView).getVisibility() == View.VISIBLE);
        // With the cart empty the saving line reads 0.00; after one unit it reads 2.00, beside a
        // 22.00 total and a count of 1.
        waitFor(() -> "会员优惠0.00元".equals(text(details.getWindow().getDecorView(), R.id.yhjg)));
        assertEquals("宫保鸡丁|月销售：31", texts(details, R.id.name, R.id.sales));
        details.findViewById(R.id.addDishView).performClick();
        waitFor(() -> "22.00".equals(text(details.getWindow().getDecorView(), R.id.totalPrice)));
        waitFor(() -> "1|会员优惠2.00元".equals(texts(details, R.id.dishesNumber, R.id.yhjg)));
        assertEquals("1002/2001x1", cart());

        details.findViewById(R.id.orderSubmitBtn).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isSupportWm", false));
        // Removing the only unit empties the server cart and brings the total back to 0.00.
        details.findViewById(R.id.delBtn).performClick();
        waitFor(() -> "0.00".equals(text(details.getWindow().getDecorView(), R.id.totalPrice)));
        assertEquals("", cart());
    }
}
