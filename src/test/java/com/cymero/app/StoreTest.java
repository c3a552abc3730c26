/*
 * Drives the store page, DishSelectedActivity, against the test server and checks that menu taps,
 * the server-side cart and the on-screen totals agree. The static helpers openStore, menu, row and
 * text take the activity, and where needed the test, as arguments, so they hold no state of their
 * own. menu blocks until the right-hand list holds five dishes. row then scrolls a dish into view
 * and idles the main looper before it asks for the view holder. Cart contents are read back from
 * the server through quantity. Started screens are checked from the intents Robolectric's shadow
 * records, not by running them.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymero.app.adapter.RightAdapter2;
import com.cymero.app.bean.CarBean;
import com.cymero.app.bean.RightBean;
import com.cymero.app.car.DishDetailsActivity;
import com.cymero.app.car.OrderPayActivity;
import com.cymero.app.car.SingleCarActivity;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.home.DishSearchActivity;
import com.cymero.app.home.DishSelectedActivity;
import com.cymero.app.home.StoreInfoFragment;
import com.cymero.app.net.Constants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shopserver.Data;

/** The store page (menu, single-spec dishes, store info, cart bar) and dish search. */
@Config(qualifiers = "w360dp-h800dp")
public class StoreTest extends ServerTestBase {

    /**
     * The store id travels as the string extra "id". The tests use "1" for the open store, "3" for
     * a resting one and "999" for one that fails to load.
     */
    static DishSelectedActivity openStore(String id) {
        return start(DishSelectedActivity.class, new Intent().putExtra("id", id));
    }

    /** The laid-out row of the dish with this name in a RightAdapter/RightAdapter2 list. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, String dish) {
        // A linear search by dish name. A name that is not in the data runs past the end and fails
        // in get, instead of giving a result.
        List<RightBean> data = ((BaseQuickAdapter<RightBean, ?>) list.getAdapter()).getData();
        int position = 0;
        while (!dish.equals(data.get(position).getName())) position++;
        // Scrolling alone only requests a layout. Idling the main looper runs that layout, so the
        // holder for this position is bound before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for positions that are not laid out. Without
        // the scroll and idle above, rows below the first screen would throw NullPointerException
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    static RecyclerView menu(Activity store, ServerTestBase test) {
        RecyclerView list = store.findViewById(R.id.rightRecycleView);
        // Five is the dish count of this menu. Waiting for it means callers can look up any row
        // without racing the menu load.
        test.waitFor(() -> ((BaseQuickAdapter<RightBean, ?>) list.getAdapter()).getData().size() == 5);
        return list;
    }

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int quantity(int dishId) {
        int n = 0;
        // Adds up every cart line for MOBILE with this dish id, so duplicate lines are summed. It
        // gives 0 when the cart has none.
        for (Data.CartLine l : server.cartLines(MOBILE)) if (l.dishId == dishId) n += l.quantity;
        return n;
    }

    @Test
    public void menuChangesSingleSpecDishAndCartBarFollows() {
        login();
        DishSelectedActivity store = openStore("1");
        RecyclerView menu = menu(store, this);
        // The cart bar total starts at 0.00, and this also confirms the bar is bound before any
        // tap.
        waitFor(() -> "0.00".equals(text(store.getWindow().getDecorView(), R.id.totalPrice)));
        RecyclerView categories = store.findViewById(R.id.leftRecycleView);
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the second category should scroll the menu so that the category's first dish is
        // at position 2 at the top.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((LinearLayoutManager) menu.getLayoutManager()).findFirstVisibleItemPosition());

        // One plus on 红烧肉 (dish 101) should make the total 28.00, the dish's single price, and put
        // quantity 1 on the server.
        row(menu, "红烧肉").findViewById(R.id.addBtn).performClick();
        waitFor(() -> "28.00".equals(text(store.getWindow().getDecorView(), R.id.totalPrice)));
        assertEquals(1, quantity(101));
        // The same single add is then checked on the row counter, on the cart bar count and on the
        // badge of category 0. Category 0 is the one 红烧肉 belongs to.
        waitFor(() -> "1".equals(text(row(menu, "红烧肉"), R.id.dishesNumber)));
        waitFor(() -> "1".equals(text(store.findViewById(R.id.gwcView), R.id.totalNum)));
        waitFor(() -> "1".equals(text(categories.findViewHolderForAdapterPosition(0).itemView, R.id.totalNum)));
        View submit = store.findViewById(R.id.orderSubmitBtn);
        assertTrue(submit.isClickable());

        // Checkout hands the cart to OrderPayActivity as a serializable list: one CarBean holding
        // the one dish. isSupportWm is read with default false, so the assertion proves the flag
        // was set to true.
        submit.performClick();
        Intent pay = shadowOf(store).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        List<CarBean> data = (List<CarBean>) pay.getSerializableExtra("data");
        assertEquals(1, data.size());
        assertEquals("红烧肉", data.get(0).getDishes().get(0).getName());
        assertTrue(pay.getBooleanExtra("isSupportWm", false));
        // Tapping the cart bar opens the single-store cart with the same store id, "1".
        store.findViewById(R.id.gwcView).performClick();
        Intent cart = shadowOf(store).getNextStartedActivity();
        assertEquals(SingleCarActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("1", cart.getStringExtra("id"));

        // Minus undoes the add. The hidden minus button and the unclickable checkout are each
        // waited for separately after the total returns to 0.00.
        row(menu, "红烧肉").findViewById(R.id.delBtn).performClick();
        waitFor(() -> "0.00".equals(text(store.getWindow().getDecorView(), R.id.totalPrice)));
        assertEquals(0, quantity(101));
        waitFor(() -> row(menu, "红烧肉").findViewById(R.id.delBtn).getVisibility() == View.GONE);
        waitFor(() -> !submit.isClickable());
    }

    @Test
    public void storeInfoTabShowsTheStore() {
        DishSelectedActivity store = openStore("1");
        StoreInfoFragment info = null;
        // Picks the store info tab from the attached fragments. If none is attached, info stays
        // null and getView throws.
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreInfoFragment) info = (StoreInfoFragment) f;
        }
        View view = info.getView();
        // Only the name is waited for. The other fields are asserted at once, so they must be
        // filled no later than the name.
        waitFor(() -> "示例小馆".equals(text(view, R.id.name)));
        assertEquals("上海市黄浦区示例路100号", text(view, R.id.address));
        assertEquals("00:00", text(view, R.id.startTime));
        assertEquals("24:00", text(view, R.id.endTime));
        assertEquals("021-60000001", text(view, R.id.phoneNumber));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        view.findViewById(R.id.telPhone).performClick();
        // The phone button starts an intent whose data is the shown number as a tel: URI.
        assertEquals("tel:021-60000001", shadowOf(store).getNextStartedActivity().getDataString());
    }

    @Test
    public void loggedOutPlusAsksForLogin() {
        // No login in this test, so plus must open LoginActivity and leave the server cart empty.
        DishSelectedActivity store = openStore("1");
        row(menu(store, this), "红烧肉").findViewById(R.id.addBtn).performClick();
        Intent login = shadowOf(store).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(server.cartLines(MOBILE).isEmpty());
    }

    @Test
    public void soldOutAndInactiveDishesAreRefused() {
        login();
        DishSelectedActivity store = openStore("1");
        RecyclerView menu = menu(store, this);
        // The two dishes stand for the sold-out and the inactive case, and both are refused with
        // the same toast.
        for (String dish : new String[]{"扬州炒饭", "酸梅汤"}) {
            // Clearing recorded toasts before each tap makes sure the toast checked afterwards was
            // raised by this tap and not by the previous dish.
            ShadowToast.reset();
            row(menu, dish).findViewById(R.id.addBtn).performClick();
            assertEquals("菜品已售完", toast());
        }
        assertTrue(server.cartLines(MOBILE).isEmpty());
    }

    @Test
    public void cartChangeOnAStoreThatFailedToLoadKeepsThePage() {
        // The server has no store 999. Posting the cart-changed event must leave the page in place
        // with its starting 0.00 total.
        DishSelectedActivity store = openStore("999");
        settle();
        EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
        settle();
        assertEquals("0.00", ((TextView) store.findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void restingStoreCannotCheckOut() {
        login();
        DishSelectedActivity store = openStore("3");
        TextView submit = store.findViewById(R.id.orderSubmitBtn);
        // Store 3 is resting. Once its header shows the name, the submit button must read 休息中 and
        // refuse clicks.
        waitFor(() -> "示例面馆".equals(text(store.findViewById(R.id.descView), R.id.name)));
        assertEquals("休息中", submit.getText().toString());
        assertFalse(submit.isClickable());
    }

    @Test
    public void dishSearchFindsDishesAndOpensDetails() {
        login();
        DishSelectedActivity store = openStore("1");
        store.findViewById(R.id.searchBtn).performClick();
        // The search button starts DishSearchActivity for a result, with the store id. The test
        // launches the recorded intent itself, because Robolectric only records started
        // activities.
        Intent intent = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals("1", intent.getStringExtra("id"));
        DishSearchActivity search = start(DishSearchActivity.class, intent);
        RecyclerView list = search.findViewById(R.id.recycleView);
        RightAdapter2 adapter = (RightAdapter2) list.getAdapter();

        ((EditText) search.findViewById(R.id.searchText)).setText("面");
        waitFor(() -> adapter.getData().size() == 1);
        // Tapping a result opens dish details for a result, carrying both the dish id and the
        // store id.
        row(list, "牛肉面").findViewById(R.id.itemView).performClick();
        Intent details = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(DishDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("103", details.getStringExtra("id"));
        assertEquals("1", details.getStringExtra("storeId"));

        ((EditText) search.findViewById(R.id.searchText)).setText("汉堡");
        waitFor(() -> search.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }
}
