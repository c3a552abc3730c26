/*
 * Drives checkout end to end against the test server. Each test logs in, fills the cart with add,
 * opens the store's cart and taps submit to reach OrderPayActivity, then works that screen's
 * buttons and pickers. Child screens (time slots, remarks, address, pay password) are started from
 * the intents checkout asks for, and their results are handed back with receiveResult, so each
 * choice reaches checkout as it would from the system. Each outcome is checked both on screen and
 * on the server's orders, balance and cart lines for MOBILE.
 */
package com.cymero.app;

import static com.cymero.app.CartTest.confirm;
import static com.cymero.app.CartTest.row;
import static com.cymero.app.CartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymero.app.bean.AddressBean;
import com.cymero.app.bean.CarBean;
import com.cymero.app.car.OrderPayActivity;
import com.cymero.app.car.RemarksActivity;
import com.cymero.app.car.SingleCarActivity;
import com.cymero.app.me.AddressSelectActivity;
import com.cymero.app.me.InputPayPasswordActivity;
import com.cymero.app.me.PayPasswordActivity;
import com.cymero.app.me.TimeSelectActivity;
import com.cymero.app.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import shopserver.Data;

/** Checkout from the single-store cart: takeaway or dine-in, address, time, remarks, balance or WeChat. */
public class CheckoutTest extends ServerTestBase {

    @Test
    public void takeawayAtAChosenTimeIsPaidFromTheBalance() throws IOException {
        // A pay password is set up front because balance payment opens the password screen only
        // when one exists.
        login();
        setPayPassword();
        add(101, 1001, 0, 2);
        add(102, 1002, 2001, 1);
        // Dish 201 belongs to another store's cart, so checking out store "1" must leave it
        // behind, as the last two asserts show.
        add(201, 1008, 0, 1);
        OrderPayActivity pay = checkout("1");
        // Checkout fills the default address and an estimated delivery time only after its calls
        // return, so the test waits for both before reading the screen.
        waitFor(() -> "上海市上海市黄浦区1号楼101室示例路88号".equals(text(pay, R.id.addressWm))
                && !text(pay, R.id.deliveryTime).isEmpty());
        assertEquals("张先生|（先生）|13800000000", texts(pay.getWindow().getDecorView(), R.id.name, R.id.named, R.id.phone));
        // The first store row adds up as 78.00 in dishes, 5.00 packing and 3.00 delivery, giving
        // 86.00.
        assertEquals("¥ 78.00|¥ 5.00|¥ 3.00|86.00", texts(row(pay.findViewById(R.id.recycleView), 0),
                R.id.singlePrice, R.id.singlePackingFee, R.id.shippingFee, R.id.singleTolPrice));

        pay.findViewById(R.id.selectedTimeBtn).performClick();
        ShadowActivity.IntentForResult forTime = shadowOf(pay).getNextStartedActivityForResult();
        // Takeaway asks the time screen with consumer "1", while the address picker later gets
        // "0".
        assertEquals("1", forTime.intent.getStringExtra("consumer"));
        TimeSelectActivity times = start(TimeSelectActivity.class, forTime.intent);
        RecyclerView slots = times.findViewById(R.id.recycleView);
        waitFor(() -> slots.getAdapter().getItemCount() > 0);
        // The first slot is always immediate delivery, with the same 3.00 delivery fee that the
        // checkout row shows.
        assertEquals("立即送出|（3.00元配送费）", texts(row(slots, 0), R.id.time, R.id.fee));
        // The last slot: a set time, unless it is so late that the store closes first and only 立即送出 is left.
        int last = slots.getAdapter().getItemCount() - 1;
        View slot = row(slots, last);
        String chosen = ((TextView) slot.findViewById(R.id.time)).getText().toString();
        slot.performClick();
        times.findViewById(R.id.textQd).performClick();
        // The time screen's own result intent is passed back, so checkout parses exactly what that
        // screen produced.
        shadowOf(pay).receiveResult(forTime.intent, Activity.RESULT_OK, shadowOf(times).getResultIntent());
        String time = text(pay, R.id.deliveryTime);
        // With one slot, only the tip changes to immediate delivery; with more, the tip reads
        // "指定时间" and the delivery field holds the chosen slot.
        assertEquals(last == 0 ? "立即送出" : "指定时间|" + chosen, last == 0 ? text(pay, R.id.timeTip)
                : texts(pay.getWindow().getDecorView(), R.id.timeTip, R.id.deliveryTime));

        enterPayPassword(pay, "DISH_TAKE_WAY", "123456");
        waitFor(() -> "支付成功".equals(toast()) && pay.isFinishing());
        Data.Order order = server.orders(MOBILE).get(0);
        // The note is empty here, so the joined string ends in a bare "|".
        assertEquals("DISH_TAKE_WAY|PAID|BALANCE|" + time + "|", order.orderType + "|" + order.orderStatus + "|"
                + order.payType + "|" + order.deliveryAppointmentTime + "|" + order.note);
        // Paying 86.00 from the starting balance of 100.00 leaves 14.00.
        assertEquals(new BigDecimal("14.00"), server.balance(MOBILE));
        assertEquals(201, server.cartLines(MOBILE).get(0).dishId);
        assertEquals(1, server.cartLines(MOBILE).size());
    }

    @Test
    public void immediateDeliveryAfterAChosenTimeGoesBackToTheEstimate() throws IOException {
        login();
        add(101, 1001, 0, 1);
        OrderPayActivity pay = checkout("1");
        waitFor(() -> !text(pay, R.id.deliveryTime).isEmpty());
        // LocalTime.parse needs the estimate in HH:mm form; adding two hours wraps past midnight
        // if needed, and the result is still a time unlike the estimate.
        String later = LocalTime.parse(text(pay, R.id.deliveryTime)).plusHours(2).toString();
        // A set time is picked first, then immediate delivery, so the second result has to undo
        // the first.
        for (String time : new String[] {later, "立即送出"}) {
            pay.findViewById(R.id.selectedTimeBtn).performClick();
            Intent forTime = shadowOf(pay).getNextStartedActivityForResult().intent;
            // Results are built by hand here; the time screen itself is never started.
            shadowOf(pay).receiveResult(forTime, Activity.RESULT_OK, new Intent().putExtra("time", time).putExtra("fee", "3.00"));
        }
        assertEquals("立即送出", text(pay, R.id.timeTip));
        // Going back to immediate delivery must replace the shown time with a new estimate, not
        // keep the earlier choice.
        waitFor(() -> !later.equals(text(pay, R.id.deliveryTime)));
    }

    @Test
    public void checkoutTakesAStoreWithoutDeliveryStatusAndDishesWithoutSpecOrVipPrice() {
        login();
        // Gson reads this lenient JSON with unquoted names and single quotes. The store has no
        // delivery status, dish 101 has no spec, and neither dish has a VIP price.
        List<CarBean> data = new Gson().fromJson("[{store: {storeId: 1}, dishes: [{dishId: '101', dishLimit: '2'},"
                + " {dishId: '102', dishLimit: '1', spec: {price: '22.00'}, flavor: {price: '1.00'}}]}]",
                new TypeToken<ArrayList<CarBean>>() {}.getType());
        // The cart list goes straight in as the "data" extra, skipping the server cart, so
        // checkout has to cope with these sparse beans.
        OrderPayActivity pay = start(OrderPayActivity.class, new Intent().putExtra("data", (ArrayList<CarBean>) data));
        // Without a delivery status, the dine-in form is shown.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tsInfoView).getVisibility());
        // The expected 23.00 is dish 102's spec price 22.00 plus its flavor price 1.00, so dish
        // 101, having neither, adds nothing.
        assertEquals("¥ 23.00|23.00", texts(row(pay.findViewById(R.id.recycleView), 0), R.id.singlePrice, R.id.singleTolPrice));
    }

    @Test
    public void dineInOnlyStoreTakesPickUpTimeAndRemarks() throws IOException {
        login();
        setPayPassword();
        add(201, 1008, 0, 2);
        OrderPayActivity pay = checkout("2");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tsInfoView).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.wmInfoView).getVisibility());
        // Store "2" takes only dine-in orders, so the takeaway button cannot be pressed.
        assertFalse(pay.findViewById(R.id.wmBtn2).isClickable());
        assertEquals("上海市黄浦区示例街20号|13800000000", texts(pay.getWindow().getDecorView(), R.id.addressTs, R.id.reserveMobile));

        pay.findViewById(R.id.pickUpTime).performClick();
        // The main looper is idled so the picker fragment's transaction is committed before
        // findFragmentByTag looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) pay.getSupportFragmentManager().findFragmentByTag("ALL");
        // The picker's wheels sit in the second child of its root. The test sets the first wheel
        // to 18 and the third to 30, and expects 18:30.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.getView()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(18);
        ((NumberPicker) wheels.getChildAt(2)).setValue(30);
        // android.R.id.button1 is the dialog's positive button, which applies the wheel values.
        picker.getDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("18:30", text(pay, R.id.pickUpTime));

        row(pay.findViewById(R.id.recycleView), 0).findViewById(R.id.inputRemarksBtn).performClick();
        ShadowActivity.IntentForResult forRemarks = shadowOf(pay).getNextStartedActivityForResult();
        RemarksActivity remarks = start(RemarksActivity.class, forRemarks.intent);
        // A fresh remarks screen starts empty, since nothing was noted for this store yet.
        assertEquals("", text(remarks, R.id.noteTextView));
        ((EditText) remarks.findViewById(R.id.noteTextView)).setText("少放辣");
        // The counter shows the characters typed against the limit: three characters give "3/50".
        assertEquals("3/50", text(remarks, R.id.textNumber));
        remarks.findViewById(R.id.textQd).performClick();
        shadowOf(pay).receiveResult(forRemarks.intent, Activity.RESULT_OK, shadowOf(remarks).getResultIntent());
        assertEquals("少放辣", texts(row(pay.findViewById(R.id.recycleView), 0), R.id.remarks));

        // Dine-in sends order type "DISH" to the password screen, while takeaway sends
        // "DISH_TAKE_WAY".
        enterPayPassword(pay, "DISH", "123456");
        waitFor(() -> "支付成功".equals(toast()) && pay.isFinishing());
        Data.Order order = server.orders(MOBILE).get(0);
        assertEquals("DISH|PAID|18:30|13800000000|少放辣", order.orderType + "|" + order.orderStatus + "|"
                + order.deliveryAppointmentTime + "|" + order.reserveMobile + "|" + order.note);
        // 100.00 less 64.00 means 36.00 was paid for the two dine-in items, and the cart is
        // emptied because they were its only lines.
        assertEquals(new BigDecimal("64.00"), server.balance(MOBILE));
        assertTrue(server.cartLines(MOBILE).isEmpty());
    }

    @Test
    public void weChatStaysUnpaidWithoutTheAppAndAResultClosesCheckout() throws IOException {
        login();
        add(101, 1001, 0, 1);
        OrderPayActivity pay = checkout("1");
        RecyclerView payTypes = pay.findViewById(R.id.payRecycleView);
        // Two pay types are listed, and the second one is tapped as WeChat. The delivery time is
        // awaited first so the pay button is not refused for lacking one.
        waitFor(() -> payTypes.getAdapter().getItemCount() == 2 && !text(pay, R.id.deliveryTime).isEmpty());
        row(payTypes, 1).performClick();
        pay.findViewById(R.id.payBtn).performClick();
        assertEquals("请先安装微信App", toast());
        // With no WeChat app present, nothing is ordered on the server and the cart line stays.
        assertTrue(server.orders(MOBILE).isEmpty());
        assertEquals(1, server.cartLines(MOBILE).size());

        // errCode -2 is the cancel result, which only shows a toast and leaves checkout open.
        start(WXPayEntryActivity.class, fromWeChat(-2));
        assertEquals("用户取消支付", toast());
        assertFalse(pay.isFinishing());
        // errCode 0 is success, which closes both the entry screen and the checkout it belongs to.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, fromWeChat(0));
        assertEquals("微信支付成功", toast());
        assertTrue(entry.isFinishing() && pay.isFinishing());
    }

    @Test
    public void takeawayNeedsAnAddressInRangeAndBalanceNeedsAPayPassword() throws IOException {
        login();
        // Making contact 2 the default sets up the out-of-range case: checkout then drops that
        // address with a toast and shows the placeholder.
        call("PUT", "bus/user/contact/update", "{id:'2', isDefault:'true'}");
        add(101, 1001, 0, 1);
        OrderPayActivity pay = checkout("1");
        waitFor(() -> "地址超出配送范围,请重新选择".equals(toast()));
        assertEquals("选择收货地址", text(pay, R.id.addressWm));
        pay.findViewById(R.id.payBtn).performClick();
        assertEquals("请选择配送地址", toast());

        pay.findViewById(R.id.addressWm).performClick();
        ShadowActivity.IntentForResult forAddress = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(AddressSelectActivity.class.getName(), forAddress.intent.getComponent().getClassName());
        // The address picker gets consumer "0" and the store id, so it can mark which addresses
        // the store reaches.
        assertEquals("0|1", forAddress.intent.getStringExtra("consumer") + "|" + forAddress.intent.getStringExtra("storeId"));
        AddressBean home = new AddressBean();
        home.setId(1);
        home.setName("张先生");
        home.setPhone(MOBILE);
        home.setAddress("示例路88号");
        // canSelect true stands for an address in range; checkout accepts it and then shows the
        // time button.
        home.setCanSelect(true);
        shadowOf(pay).receiveResult(forAddress.intent, Activity.RESULT_OK, new Intent().putExtra("address", home));
        waitFor(() -> pay.findViewById(R.id.selectedTimeBtn).getVisibility() == View.VISIBLE);
        assertEquals("示例路88号|张先生", texts(pay.getWindow().getDecorView(), R.id.addressWm, R.id.name));

        pay.findViewById(R.id.payBtn).performClick();
        // With no pay password set, balance payment asks to set one, and confirming opens
        // PayPasswordActivity.
        confirm("未设置支付密码，是否设置？");
        assertEquals(PayPasswordActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void belowTheMinimumOnlyDineInIsOffered() throws IOException {
        login();
        // This single cheaper dish is meant to fall below the store's delivery minimum, so
        // takeaway cannot be chosen.
        add(103, 1003, 2002, 1);
        OrderPayActivity pay = checkout("1");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tsInfoView).getVisibility());
        pay.findViewById(R.id.wmBtn2).performClick();
        assertEquals("未达到配送金额，不支持外卖，请重新选择", toast());
        // The takeaway section stays hidden after the refusal, so the screen remains in dine-in.
        assertEquals(View.GONE, pay.findViewById(R.id.wmInfoView).getVisibility());
    }

    @Test
    public void wrongPayPasswordAndShortBalanceAreRefused() throws IOException {
        login();
        setPayPassword();
        // Four of dish 101 cost more than the 100.00 balance.
        add(101, 1001, 0, 4);
        OrderPayActivity pay = checkout("1");
        waitFor(() -> !text(pay, R.id.deliveryTime).isEmpty());
        enterPayPassword(pay, "DISH_TAKE_WAY", "654321");
        // The wrong password is refused before the balance is checked, so each failure shows its
        // own toast.
        waitFor(() -> "支付密码错误".equals(toast()));
        enterPayPassword(pay, "DISH_TAKE_WAY", "123456");
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(pay.isFinishing());
        assertTrue(server.orders(MOBILE).isEmpty());
        // After both refusals there is no order and the balance is unchanged.
        assertEquals(new BigDecimal("100.00"), server.balance(MOBILE));
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        // Reads a view's text as a String; the id must be a TextView or a subclass such as
        // EditText.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the store's cart and goes to checkout with everything in it, as a user does. */
    private OrderPayActivity checkout(String storeId) {
        SingleCarActivity cart = start(SingleCarActivity.class, new Intent().putExtra("id", storeId));
        // The submit button becomes clickable only after the cart has loaded, so tapping earlier
        // would do nothing.
        waitFor(() -> cart.findViewById(R.id.orderSubmitBtn).isClickable());
        cart.findViewById(R.id.orderSubmitBtn).performClick();
        // Starts checkout with the exact intent the cart fired, so its extras match what a user's
        // tap would carry.
        return start(OrderPayActivity.class, shadowOf(cart).getNextStartedActivity());
    }

    /** Taps pay, types the password into InputPayPasswordActivity and hands its result back. */
    private void enterPayPassword(OrderPayActivity pay, String orderType, String password) {
        pay.findViewById(R.id.payBtn).performClick();
        ShadowActivity.IntentForResult forPassword = shadowOf(pay).getNextStartedActivityForResult();
        // The pay button opens the password screen through startActivityForResult, and the pay
        // type extra shows which order type checkout will place.
        assertEquals(InputPayPasswordActivity.class.getName(), forPassword.intent.getComponent().getClassName());
        assertEquals(orderType, forPassword.intent.getStringExtra("payType"));
        InputPayPasswordActivity input = start(InputPayPasswordActivity.class, forPassword.intent);
        ((EditText) ((ViewGroup) input.findViewById(R.id.numberPassword)).getChildAt(0)).setText(password);
        assertTrue(input.isFinishing());
        // The password screen's result code and intent are handed back unchanged, so checkout
        // decides what to do on its own.
        shadowOf(pay).receiveResult(forPassword.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    private static String md5(String s) {
        try {
            // BigInteger with signum 1 reads the digest as positive, and %032x pads with leading
            // zeros up to the full 32 hex digits. getBytes uses the platform's default charset.
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(s.getBytes())));
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch should not run; if it does, it
            // fails the test outright.
            throw new AssertionError(e);
        }
    }

    /** A payment result for an order ("order" extData) the way the WeChat app delivers it to WXPayEntryActivity. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        // Only errCode varies between tests; -2 and 0 are the values the tests use.
        resp.errCode = errCode;
        resp.extData = "order";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras, where the SDK reads them back when
        // it parses the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        // These extras copy the message envelope the WeChat app sends. The checksum is MD5 hex
        // over a substring of content, SDK version, package and a fixed string, and the entry
        // screen accepts it, as the toasts show.
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", wechat).putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_checksum", md5((content + 0 + wechat + "mMcShCsTr").substring(1, 9)).getBytes());
    }
}
