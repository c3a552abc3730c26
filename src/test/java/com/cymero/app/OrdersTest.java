/*
 * Checks the orders screen tab by tab against the test server. Orders placed through raw requests
 * show under the all, unpaid and closed tabs and open their details. The list pages in groups of
 * ten and starts again from page one after a pull to refresh, a WeChat pay result or a rebuilt tab
 * view; a failed page is asked for again. Tests log in where needed, place orders with placeOrder,
 * which returns the server id of the order just placed, and often mark one paid on the server
 * before starting the screen. The helpers find a tab's OrderFragment by its ViewPager tag and
 * reach its RecyclerView adapter and rows.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cymero.app.bean.OrderListBean;
import com.cymero.app.event.ItemEvent;
import com.cymero.app.me.OrderActivity;
import com.cymero.app.me.OrderDetailsActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.Data;

/** Orders under their tabs, details, pay again (no WeChat app: stays unpaid), a WeChat result. */
public class OrdersTest extends ServerTestBase {

    @Test
    public void placedOrdersShowUnderTheirTabsAndAnUnpaidOneCanBeTriedAgain() throws IOException {
        login();
        // A dine-in order is placed first, then a takeaway one, and only the first is marked paid.
        int paid = placeOrder(false);
        int unpaid = placeOrder(true);
        server.markOrderPaid(paid);

        OrderActivity orders = start(OrderActivity.class, null);
        BaseQuickAdapter<OrderListBean.RecordsBean, ?> all = adapter(orders, 0);
        waitFor(() -> all.getData().size() == 2);
        // The unpaid order, placed last, comes first, so the list is newest first.
        assertEquals(unpaid, all.getData().get(0).getOrder().getId());
        // rowText joins the row's texts with | as store, status, item count and total; the
        // takeaway total 33.00 is the 28.00 dish plus the 3.00 shipping and 2.00 packing that
        // placeOrder sends.
        assertEquals("示例小馆|待支付|共1件商品|¥33.00", rowText(orders, 0, 0, R.id.name, R.id.orderStatus,
                R.id.countNumber, R.id.price));
        assertEquals("已支付", rowText(orders, 0, 1, R.id.orderStatus));

        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        assertEquals("待支付", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        BaseQuickAdapter<OrderListBean.RecordsBean, ?> unpaidTab = adapter(orders, 1);
        // Tab 1 must hold only the unpaid order.
        waitFor(() -> unpaidTab.getData().size() == 1);
        row(orders, 1, 0).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen gets the order id as a String extra, not an int.
        assertEquals("" + unpaid, next.getStringExtra("id"));

        OrderDetailsActivity details = start(OrderDetailsActivity.class, next);
        TextView status = details.findViewById(R.id.orderStatus);
        waitFor(() -> status.getText().length() > 0);
        // For tip2, texts reads the total beside it; the 3.00 shipping and 2.00 packing are the
        // takeaway fees from placeOrder.
        assertEquals("订单待支付|示例小馆|¥ 3.00|¥ 2.00|33.00|微信支付", texts(details, R.id.orderStatus,
                R.id.storeName, R.id.shippingFee, R.id.packingFee, R.id.tip2, R.id.payType));
        // The address view holds the address, a newline, then the contact name and number.
        assertEquals("上海市黄浦区示例路88号1号楼101室\n张先生13800000000", texts(details, R.id.address));
        assertEquals(View.VISIBLE, details.findViewById(R.id.addressView).getVisibility());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        View pay = details.findViewById(R.id.payBtn);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        // With no WeChat app, tapping pay only shows a toast; index 1 on the server is the second
        // order placed, which must still be UNPAID.
        waitFor(() -> "请先安装微信App".equals(toast()));
        assertEquals("UNPAID", server.orders(MOBILE).get(1).orderStatus);
    }

    @Test
    public void paidDineInOrderShowsNoDeliveryRowsAndNoPayButton() throws IOException {
        login();
        int id = placeOrder(false);
        server.markOrderPaid(id);
        OrderDetailsActivity details = start(OrderDetailsActivity.class,
                new Intent().putExtra("id", "" + id));
        TextView status = details.findViewById(R.id.orderStatus);
        waitFor(() -> status.getText().length() > 0);
        // The dine-in total 28.00 has no fees, and once paid every delivery row and the pay button
        // are hidden.
        assertEquals("订单已支付|28.00", texts(details, R.id.orderStatus, R.id.tip2));
        for (int view : new int[]{R.id.payBtn, R.id.addressView, R.id.deliveryAppointmentTimeView,
                R.id.shippingFeeView, R.id.packingFeeView}) {
            assertEquals(View.GONE, details.findViewById(view).getVisibility());
        }
    }

    @Test
    public void closedTabWithNoClosedOrdersShowsEmptyView() throws IOException {
        login();
        placeOrder(true);
        OrderActivity orders = start(OrderActivity.class, null);
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The closed tab's fragment may not exist right after selection, so the wait checks for it
        // before reading its empty view.
        waitFor(() -> fragment(orders, 2) != null
                && fragment(orders, 2).getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment(orders, 2).getView().findViewById(R.id.recycleView).getVisibility());
        // The unpaid order still shows under tab 0, so only the closed tab is empty.
        assertEquals(1, adapter(orders, 0).getData().size());
    }

    @Test
    public void failedLoadShowsEmptyViewAndServerMessage() {
        // Without login() the load fails, the empty view shows and the server's message comes as a
        // toast.
        OrderActivity orders = start(OrderActivity.class, null);
        View empty = fragment(orders, 0).getView().findViewById(R.id.emptyView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("请先登录", toast());
    }

    @Test
    public void listPagesToTheEndAndRefreshStartsAgainFromPageOne() throws Exception {
        login();
        // Eleven orders, one more than the ten the first page is expected to hold.
        for (int i = 0; i < 11; i++) placeOrder(true);
        OrderActivity orders = start(OrderActivity.class, null);
        BaseQuickAdapter<OrderListBean.RecordsBean, ?> all = adapter(orders, 0);
        waitFor(() -> all.getData().size() == 10);
        // Complete means the load-more module expects more pages, while End means there are none.
        assertEquals(LoadMoreStatus.Complete, all.getLoadMoreModule().getLoadMoreStatus());

        RecyclerView list = fragment(orders, 0).getView().findViewById(R.id.recycleView);
        // Scrolling to the last of the ten rows, with frames() drawn on every poll, makes the list
        // ask for page two, which brings the 11th order and End.
        list.scrollToPosition(9);
        waitFor(() -> {
            frames();
            return all.getData().size() == 11 && all.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        // The 11th row is the oldest order, the first in the server's list.
        assertEquals(server.orders(MOBILE).get(0).id, all.getData().get(10).getOrder().getId());

        int newest = placeOrder(true);
        list.scrollToPosition(0);
        frames();
        refresh(fragment(orders, 0).getView().findViewById(R.id.swipeRefreshLayout));
        // After the refresh the list holds page one again: ten rows headed by the new order, and
        // Complete since 12 orders leave a second page.
        waitFor(() -> all.getData().size() == 10 && all.getData().get(0).getOrder().getId() == newest);
        assertEquals(LoadMoreStatus.Complete, all.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void weChatPaymentResultClosesDetailsAndReloadsTheLists() throws IOException {
        login();
        int id = placeOrder(true);
        OrderActivity orders = start(OrderActivity.class, null);
        BaseQuickAdapter<OrderListBean.RecordsBean, ?> unpaidTab = adapter(orders, 1);
        waitFor(() -> unpaidTab.getData().size() == 1);
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("id", "" + id));

        // The order is marked paid on the server first, so the reloaded lists show it as paid.
        server.markOrderPaid(id);
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = "order";
        // A PayResp with errCode 0 and extData order is handed straight to the WeChat entry screen
        // as a successful order payment.
        entry.onResp(resp);
        assertEquals("微信支付成功", toast());
        // Both the entry screen and the open details screen finish on success.
        assertTrue(entry.isFinishing() && details.isFinishing());
        // The unpaid tab empties and the all tab shows PAID only after the lists reload.
        waitFor(() -> unpaidTab.getData().isEmpty() && "PAID".equals(adapter(orders, 0).getData().get(0)
                .getOrder().getOrderStatus()));
        assertEquals(View.VISIBLE, fragment(orders, 1).getView().findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void tabsKeepTheirStatusWhenTheScreenIsRecreated() throws IOException {
        login();
        server.markOrderPaid(placeOrder(false));
        placeOrder(true);
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        // recreate() tears the built screen down and builds it again, and each tab must load its
        // own status again.
        OrderActivity orders = controller.recreate().get();
        waitFor(() -> adapter(orders, 0).getData().size() == 2 && adapter(orders, 1).getData().size() == 1);
        assertEquals("UNPAID", adapter(orders, 1).getData().get(0).getOrder().getOrderStatus());
        // Destroys the recreated screen at the end of the test.
        controller.destroy();
    }

    @Test
    public void listStartsAgainFromPageOneAfterItsViewOrAPaymentAndAFailedPageIsAskedForAgain() throws Exception {
        login();
        for (int i = 0; i < 11; i++) placeOrder(true);
        OrderActivity orders = start(OrderActivity.class, null);
        loadPageTwo(orders);
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Jumping to tab 2 without animation drops tab 0's fragment view, which the assertNull
        // confirms.
        pager.setCurrentItem(2, false);
        assertNull(fragment(orders, 0).getView());
        pager.setCurrentItem(0, false);
        // The adapter is fetched again because tab 0's list was rebuilt; loadPageTwo first waiting
        // for 10 rows shows the list started again from page one.
        BaseQuickAdapter<OrderListBean.RecordsBean, ?> all = loadPageTwo(orders);

        RecyclerView list = fragment(orders, 0).getView().findViewById(R.id.recycleView);
        list.scrollToPosition(0);
        frames();
        // The pay-success event reloads the list from page one, back to 10 rows and Complete.
        EventBus.getDefault().post(new ItemEvent("wx_pay_order_success"));
        waitFor(() -> all.getData().size() == 10 && all.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete);
        // Replacing the stored token with an invalid one makes the next page request fail, which
        // the load-more module shows as Fail.
        MMKV.defaultMMKV().putString(Constants.spToken, "expired");
        list.scrollToPosition(9);
        waitFor(() -> {
            frames();
            return all.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail;
        });
        login();
        // After logging in again, loadMoreToLoading asks for the failed page again, which now
        // brings the 11th row and End.
        all.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> all.getData().size() == 11 && all.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
    }

    // ---- helpers ----

    /** Waits for the first page of tab 0, then scrolls to its end until the 11th order is loaded. */
    private BaseQuickAdapter<OrderListBean.RecordsBean, ?> loadPageTwo(OrderActivity a) {
        BaseQuickAdapter<OrderListBean.RecordsBean, ?> all = adapter(a, 0);
        // Ten rows mark page one; after the scroll, frames() on every poll lets load-more fire.
        waitFor(() -> all.getData().size() == 10);
        ((RecyclerView) fragment(a, 0).getView().findViewById(R.id.recycleView)).scrollToPosition(9);
        waitFor(() -> {
            frames();
            return all.getData().size() == 11;
        });
        return all;
    }

    /** The OrderFragment of a tab, as FragmentPagerAdapter tags it. */
    private static Fragment fragment(OrderActivity a, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>; the
        // result is null if that tab's fragment was never created.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<OrderListBean.RecordsBean, ?> adapter(OrderActivity a, int tab) {
        // Throws when the fragment is absent or its view was destroyed.
        RecyclerView list = fragment(a, tab).getView().findViewById(R.id.recycleView);
        return (BaseQuickAdapter<OrderListBean.RecordsBean, ?>) list.getAdapter();
    }

    private static View row(OrderActivity a, int tab, int position) {
        // frames() runs first so the list has laid out and bound holders; an unbound position
        // gives null and the itemView access throws.
        frames();
        RecyclerView list = fragment(a, tab).getView().findViewById(R.id.recycleView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(OrderActivity a, int tab, int position, int... ids) {
        View row = row(a, tab, position);
        StringBuilder out = new StringBuilder();
        // A separator goes before every text but the first, so ids for name and status give
        // store|status.
        for (int id : ids) out.append(out.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        return out.toString();
    }

    /** The texts of these views; for tip2 (the label of the total) the order's price beside it. */
    private static String texts(android.app.Activity a, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // For tip2 the value read is the price view in the same parent.
            View view = id == R.id.tip2 ? ((View) a.findViewById(id).getParent()).findViewById(R.id.price) : a.findViewById(id);
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        return out.toString();
    }

    /**
     * Adds dish 101 to the cart, then orders that cart line by WeChat (left UNPAID) with the body
     * car/OrderPayActivity builds: takeaway to address 1 (payTakeaway) or dine-in (payDineIn). Returns the order id.
     */
    private int placeOrder(boolean takeaway) throws IOException {
        add(101, 1001, 0, 1);
        List<Data.CartLine> cart = server.cartLines(MOBILE);
        // The cart line just added is the last one, and its carId ties the order line to it.
        int carId = cart.get(cart.size() - 1).carId;
        // Takeaway sends address 1, immediate delivery, 3.00 shipping and 2.00 packing on a 28.00
        // dish, total 33.00; dine-in sends a pick-up time and the test number with no fees, total
        // 28.00.
        String order = takeaway
                ? "consumer:1, deliveryTime:'立即送出', shippingFee:3.00, storePrice:33.00, dishes:[{packagingFee:2.00,"
                : "pickUpTime:'12:30', reserveMobile:'" + MOBILE + "', shippingFee:0, storePrice:28.00, dishes:[{packagingFee:0,";
        // JsonParser.parseString is lenient, so the unquoted names and single-quoted strings
        // parse; each branch ends inside the first dish object, which the following text
        // completes.
        JsonObject body = JsonParser.parseString("{payType:'WECHAT', price:" + (takeaway ? "33.00" : "28.00") + ", orders:[{" + order
                + " carId:" + carId + ", dishId:101, number:1, price:28.00, specId:1001}], remarks:'', storeId:1}]}").getAsJsonObject();
        // A fresh requestId per call makes each order its own request.
        body.addProperty("requestId", UUID.randomUUID().toString());
        call("POST", takeaway ? "bus/user/order/takeaway" : "bus/user/order/hallfood", body.toString());
        List<Data.Order> orders = server.orders(MOBILE);
        // The last order in the server's list is taken as the one just placed.
        return orders.get(orders.size() - 1).id;
    }

}
