/*
 * Tests the wallet screens against the test server: the balance with its packages and pay types,
 * the checks run before paying, the terms web pages, and the paged record list. Server state is
 * made through call() with JSON bodies rather than through the UI. topUp posts a recharge and then
 * completes it on the server. payByBalance places a dine-in order paid from the balance. The
 * screens are then checked for what that state should show. The adapter, click and rowText helpers
 * reach into RecyclerViews by id, and the last two run frames() before touching view holders.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymero.app.bean.PayTypeBean;
import com.cymero.app.bean.WalletBean;
import com.cymero.app.bean.WalletRecord;
import com.cymero.app.me.WalletActivity;
import com.cymero.app.me.WalletListActivity;
import com.cymero.app.net.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Wallet balance, packages and top-up (unpaid here: no WeChat app), terms page, wallet records. */
public class WalletTest extends ServerTestBase {

    @Test
    public void topUpShowsBalanceAndPackagesAndStopsWithoutWeChat() {
        login();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balance);
        BaseQuickAdapter<WalletBean, ?> packages = adapter(wallet, R.id.recycleView);
        BaseQuickAdapter<PayTypeBean, ?> payTypes = adapter(wallet, R.id.payRecycleView);
        // All three loads are waited for together: a balance of 100.00, four packages and exactly
        // one pay type.
        waitFor(() -> balance.getText().toString().equals("100.00") && packages.getItemCount() == 4
                && payTypes.getItemCount() == 1);
        // The fourth package has type "1". payNeedsAPackageAndTheTermsTicked shows this package
        // cannot be selected.
        assertEquals("1", packages.getData().get(3).getType());
        assertEquals("WECHAT", payTypes.getData().get(0).getType());
        // WECHAT, the only pay type, is already checked, so paying needs no pay-type tap.
        assertTrue(payTypes.getData().get(0).isChecked);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tip1).getVisibility());

        // Selecting package 1 and ticking the terms meets both checks, so the pay tap reaches the
        // WeChat step. That step stops with a toast, no recharge is created and the balance stays
        // 100.00.
        click(wallet, R.id.recycleView, 1);
        assertTrue(packages.getData().get(1).isChecked());
        ((CheckBox) wallet.findViewById(R.id.xy1)).performClick();
        wallet.findViewById(R.id.loginBtn).performClick();
        assertEquals("请先安装微信App", toast());
        assertNull(server.lastRecharge());
        assertEquals(new BigDecimal("100.00"), server.balance(MOBILE));
    }

    @Test
    public void payNeedsAPackageAndTheTermsTicked() {
        login();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> adapter(wallet, R.id.recycleView).getItemCount() == 4);
        View pay = wallet.findViewById(R.id.loginBtn);
        // With nothing selected, the package check fires first.
        pay.performClick();
        assertEquals("请选择充值套餐", toast());
        // Package 3 is refused with a not-open toast and stays unselected, so paying still asks
        // for a package.
        click(wallet, R.id.recycleView, 3);
        assertEquals("此功能暂未开放", toast());
        pay.performClick();
        assertEquals("请选择充值套餐", toast());
        // Once package 0 is chosen, the only unmet condition is the terms checkbox. This shows the
        // package check runs before the terms check.
        click(wallet, R.id.recycleView, 0);
        pay.performClick();
        assertEquals("请阅读并同意充值服务条款", toast());
    }

    @Test
    public void completedTopUpShowsNewBalanceAndVipOnReturn() throws IOException {
        login();
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = controller.get();
        TextView balance = wallet.findViewById(R.id.balance);
        waitFor(() -> balance.getText().toString().equals("100.00"));
        // The VIP flag is read with default true, so false proves it is stored as false before the
        // top-up.
        assertFalse(MMKV.defaultMMKV().getBoolean(Constants.spUserVip, true));

        // Package 2 with otherAmount 200.00 takes the balance from 100.00 to 330.00. That is
        // 100.00 + 200.00 + 30.00, the 30.00 beyond the amount paid coming from package 2.
        topUp(2);
        // Pause then resume stands for coming back from payment. The new balance, the hidden tips
        // and the VIP flag must all follow from that resume alone.
        controller.pause().resume();
        waitFor(() -> balance.getText().toString().equals("330.00"));
        assertEquals(View.GONE, wallet.findViewById(R.id.tip1).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.tip2).getVisibility());
        assertTrue(MMKV.defaultMMKV().getBoolean(Constants.spUserVip, false));
    }

    @Test
    public void termsLinkOpensMoneyPolicyPage() {
        login();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // xy2 is the terms link, separate from the xy1 checkbox ticked in the other tests.
        wallet.findViewById(R.id.xy2).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is fed to a new WebActivity, and its title and loaded URL must come
        // from that intent.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("充值服务条款", ((TextView) web.findViewById(R.id.titleName)).getText().toString());
        assertEquals(Constants.moneyPolicyUrl, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // The other pages are chosen by the titleName extra alone, and each title maps to its own
        // URL constant.
        String[][] pages = {{"公司简介", Constants.companyInfoUrl}, {"用户服务协议", Constants.appLicenseUrl},
                {"隐私政策", Constants.privatePolicyUrl}};
        for (String[] page : pages) {
            Intent intent = new Intent().putExtra("titleName", page[0]);
            web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void recordsArePagedWithLoadMoreAndRefresh() throws Exception {
        login();
        payByBalance();
        // One balance order plus five top-ups of package 1 make 11 records: 1 spend and 2 per
        // top-up (the recharge and its bonus), 1 + 5 × 2 = 11.
        for (int i = 0; i < 5; i++) topUp(1);
        assertEquals(11, server.walletRecords(MOBILE).size());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.walletList).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletListActivity.class.getName(), next.getComponent().getClassName());
        WalletListActivity list = Robolectric.buildActivity(WalletListActivity.class, next).setup().get();
        BaseQuickAdapter<WalletRecord.RecordsBean, ?> records = adapter(list, R.id.recycleView);
        // The first page holds 10 records, newest first: the last top-up's bonus, then its
        // recharge.
        waitFor(() -> records.getData().size() == 10);
        assertEquals("赠送", rowText(list, 0, R.id.changeStatus));
        // The two views are joined to read +10.00, the bonus a 100.00 package 1 top-up adds.
        assertEquals("+10.00", rowText(list, 0, R.id.addView) + rowText(list, 0, R.id.balanceAfter));
        assertEquals("充值", rowText(list, 1, R.id.changeStatus));

        RecyclerView view = list.findViewById(R.id.recycleView);
        // Scrolling to the last loaded row triggers load-more. frames() runs inside the condition,
        // so each poll lets the scroll and the page request move on until record 11 arrives.
        view.scrollToPosition(records.getItemCount() - 1);
        waitFor(() -> {
            frames();
            return records.getData().size() == 11;
        });
        view.scrollToPosition(10);
        frames();
        // The eleventh and oldest record is the 28.00 balance payment for dish 101.
        assertEquals("消费", rowText(list, 10, R.id.changeStatus));
        assertEquals("-28.00", rowText(list, 10, R.id.addView) + rowText(list, 10, R.id.balanceAfter));

        // Refresh reloads from the first page, dropping back to 10 records, and the empty view
        // stays hidden.
        refresh(list.findViewById(R.id.swipeRefreshLayout));
        waitFor(() -> records.getData().size() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void aPackageWithoutBonusShowsNoBonusOfAnotherPackage() {
        login();
        WalletActivity wallet = start(WalletActivity.class, null);
        BaseQuickAdapter<WalletBean, ?> packages = adapter(wallet, R.id.recycleView);
        waitFor(() -> packages.getItemCount() == 4);
        // The list is replaced by a single type "0" package with no giving amount, bound into the
        // row that showed a seeded package. The bonus view must come out empty, giving "50.00|".
        frames();
        WalletBean plain = new WalletBean();
        plain.setType("0");
        plain.setMeetAmount("50.00");
        packages.setList(Collections.singletonList(plain));
        assertEquals("50.00|", rowText(wallet, 0, R.id.meetAmount) + "|" + rowText(wallet, 0, R.id.givingAmount));
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(android.app.Activity a, int recyclerId) {
        // The element type T is not checked here, so a wrong T fails only when items are read.
        return (BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
    }

    private static void click(android.app.Activity a, int recyclerId, int position) {
        // frames() runs first so the holder exists. A position that is not laid out still gives a
        // null holder and a NullPointerException.
        frames();
        ((RecyclerView) a.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String rowText(android.app.Activity a, int position, int id) {
        frames();
        // The row always comes from R.id.recycleView, whichever activity is passed.
        View row = ((RecyclerView) a.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A top-up as WalletActivity requests it, then completed the way WeChat's notification would. */
    private void topUp(int walletId) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("requestId", UUID.randomUUID().toString());
        body.addProperty("walletId", "" + walletId);
        // otherAmount is 100.00 for package 1 and 200.00 for any other id.
        body.addProperty("otherAmount", walletId == 1 ? "100.00" : "200.00");
        body.addProperty("payType", "WECHAT");
        call("POST", "bus/user/wallet/recharge", body.toString());
        // Checking PENDING first proves the request alone credits nothing. completeRecharge then
        // completes it by its id.
        assertEquals("PENDING", server.lastRecharge().status);
        server.completeRecharge(server.lastRecharge().id);
    }

    /** Sets the pay password (SMS code of type PAY), then orders dish 101 dine-in paid by BALANCE, as OrderPayActivity does. */
    private void payByBalance() throws IOException {
        setPayPassword();
        // The body uses unquoted keys and single quotes, which JsonParser.parseString accepts
        // because it parses leniently. The price of 28.00 matches dish 101's single price of 28.
        JsonObject order = JsonParser.parseString("{payType:'BALANCE', paypwd:'123456', price:28.00, orders:[{storeId:1,"
                + " reserveMobile:'" + MOBILE + "', pickUpTime:'12:00', remarks:'', shippingFee:0,"
                + " dishes:[{dishId:101, specId:1001, number:1, packagingFee:0, price:28}]}]}").getAsJsonObject();
        order.addProperty("requestId", UUID.randomUUID().toString());
        call("POST", "bus/user/order/hallfood", order.toString());
    }

}
