package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cymero.app.bean.CarBean;
import com.cymero.app.car.OrderPayActivity;
import com.cymero.app.car.SingleCarActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.tabs.GoodsFragment;
import com.cymero.app.view.dialog.RxDialogSureCancel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** The cart tab (all stores) and the single-store cart: select, totals, rules, delete, go to checkout. */
public class CartTest extends ServerTestBase {

    @Test
    public void cartTabChecksOutTheDishesChosenInOneStore() throws IOException {
        login();
        add(101, 1001, 0, 2);
        add(102, 1002, 2001, 1);
        add(201, 1008, 0, 1);
        View tab = cartTab();
        RecyclerView stores = tab.findViewById(R.id.recycleView);
        waitFor(() -> stores.getAdapter().getItemCount() == 2);
        assertEquals("96.00|4|不支持多商户下单", texts(tab, R.id.totalPrice, R.id.dishLimit, R.id.orderSubmitBtn));
        assertFalse(tab.findViewById(R.id.orderSubmitBtn).isClickable());

        row(stores, 1).findViewById(R.id.chooseBtn).performClick();
        dish(stores, 0, 1).findViewById(R.id.chooseBtn).performClick();
        assertEquals("56.00|2|去结算", texts(tab, R.id.totalPrice, R.id.dishLimit, R.id.orderSubmitBtn));
        assertTrue(tab.findViewById(R.id.orderSubmitBtn).isClickable());

        tab.findViewById(R.id.orderSubmitBtn).performClick();
        Intent pay = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        List<CarBean> data = (List<CarBean>) pay.getSerializableExtra("data");
        assertEquals(1, data.size());
        assertEquals(1, data.get(0).getStore().getStoreId());
        assertEquals("101", data.get(0).getDishes().get(0).getDishId());
        assertEquals(1, data.get(0).getDishes().size());
        assertTrue(pay.getBooleanExtra("isSupportWm", false));
    }

    @Test
    public void editModeDeletesTheCheckedLinesAfterConfirming() throws IOException {
        login();
        add(101, 1001, 0, 2);
        add(102, 1002, 2001, 1);
        View tab = cartTab();
        RecyclerView stores = tab.findViewById(R.id.recycleView);
        waitFor(() -> stores.getAdapter().getItemCount() == 1);

        tab.findViewById(R.id.editBtn).performClick();
        assertEquals("取消|全选|0.00", texts(tab, R.id.editBtn, R.id.p1, R.id.totalPrice));
        assertFalse(tab.findViewById(R.id.orderDelBtn).isClickable());
        dish(stores, 0, 1).findViewById(R.id.chooseBtn).performClick();
        tab.findViewById(R.id.orderDelBtn).performClick();
        confirm("确定删除选中的购物车商品？");
        waitFor(() -> "删除成功".equals(toast()) && server.cartLines(MOBILE).size() == 1);
        assertEquals(101, server.cartLines(MOBILE).get(0).dishId);
        waitFor(() -> "56.00".equals(((TextView) tab.findViewById(R.id.totalPrice)).getText().toString()));
        assertEquals("编辑|总", texts(tab, R.id.editBtn, R.id.p1));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.orderSubmitBtn).getVisibility());
    }

    @Test
    public void singleStoreCartShowsThatStoreDeletesAndChecksOut() throws IOException {
        login();
        add(101, 1001, 0, 2);
        add(102, 1002, 2001, 1);
        add(201, 1008, 0, 1);
        SingleCarActivity cart = singleCart("1");
        RecyclerView stores = cart.findViewById(R.id.recycleView);
        View root = cart.findViewById(android.R.id.content);
        waitFor(() -> stores.getAdapter().getItemCount() == 1);
        assertEquals("示例小馆|满20.00元配送", texts(row(stores, 0), R.id.storeName, R.id.deliveryStartFee));
        assertEquals("78.00|3|去结算", texts(root, R.id.totalPrice, R.id.dishLimit, R.id.orderSubmitBtn));

        cart.findViewById(R.id.editBtn).performClick();
        dish(stores, 0, 0).findViewById(R.id.chooseBtn).performClick();
        cart.findViewById(R.id.orderDelBtn).performClick();
        confirm("确定删除选中的购物车商品？");
        waitFor(() -> server.cartLines(MOBILE).size() == 2 && stores.getAdapter().getItemCount() == 1
                && "22.00".equals(((TextView) cart.findViewById(R.id.totalPrice)).getText().toString()));
        assertEquals("去结算", texts(root, R.id.orderSubmitBtn));

        cart.findViewById(R.id.orderSubmitBtn).performClick();
        Intent pay = shadowOf(cart).getNextStartedActivity();
        List<CarBean> data = (List<CarBean>) pay.getSerializableExtra("data");
        assertEquals("102", data.get(0).getDishes().get(0).getDishId());
        assertTrue(pay.getBooleanExtra("isSupportWm", false));
    }

    @Test
    public void vipPricesAndAClosedStoreOrNothingCheckedCannotCheckOut() throws IOException {
        login();
        MMKV.defaultMMKV().putBoolean(Constants.spUserVip, true);
        add(101, 1001, 0, 1);
        add(301, 1010, 0, 1);
        SingleCarActivity resting = singleCart("3");
        waitFor(() -> "9.00".equals(((TextView) resting.findViewById(R.id.totalPrice)).getText().toString()));
        assertEquals("休息中", texts(resting.findViewById(android.R.id.content), R.id.orderSubmitBtn));
        assertFalse(resting.findViewById(R.id.orderSubmitBtn).isClickable());

        SingleCarActivity open = singleCart("1");
        waitFor(() -> open.findViewById(R.id.orderSubmitBtn).isClickable()
                && "25.00".equals(texts(open.findViewById(android.R.id.content), R.id.totalPrice)));
        open.findViewById(R.id.allChecked).performClick();
        assertEquals("0.00|去结算", texts(open.findViewById(android.R.id.content), R.id.totalPrice, R.id.orderSubmitBtn));
        assertFalse(open.findViewById(R.id.orderSubmitBtn).isClickable());
    }

    @Test
    public void scrollingTheCartTabWhileItReloads() throws Exception {
        login();
        add(101, 1001, 0, 1);
        add(102, 1002, 2001, 1);
        add(103, 1003, 2002, 1);
        add(201, 1008, 0, 1);
        add(301, 1010, 0, 1);
        View tab = cartTab();
        RecyclerView stores = tab.findViewById(R.id.recycleView);
        waitFor(() -> stores.getAdapter().getItemCount() == 3);
        frames();
        // The reload empties the list; a scroll before its answer reaches rows not bound yet.
        refresh(tab.findViewById(R.id.swipeRefreshLayout));
        stores.scrollBy(0, 2000);
        waitFor(() -> stores.getAdapter().getItemCount() == 3);
        assertEquals("示例面馆", texts(row(stores, 2), R.id.storeName));
    }

    // ---- helpers (CheckoutTest uses the static ones) ----

    private View cartTab() {
        MainActivity main = start(MainActivity.class, null);
        // The home tab has an rl2 of its own: the cart tab is the one holding im2.
        ((View) main.findViewById(R.id.im2).getParent()).performClick();
        frames();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) return f.getView();
        }
        throw new AssertionError("no cart tab");
    }

    private SingleCarActivity singleCart(String storeId) {
        return start(SingleCarActivity.class, new Intent().putExtra("id", storeId));
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Dish row {@code position} of the store row {@code store}. */
    static View dish(RecyclerView stores, int store, int position) {
        return row(row(stores, store).findViewById(R.id.itemRecycleView), position);
    }

    static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
        return out.toString();
    }

    /** Checks the open sure/cancel dialog's question and taps its sure button. */
    static void confirm(String question) {
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals(question, texts(dialog.getWindow().getDecorView(), R.id.tv_content));
        dialog.getSureView().performClick();
    }

}
