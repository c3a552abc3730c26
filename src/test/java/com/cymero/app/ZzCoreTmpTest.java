package com.cymero.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseApplication;
import com.cymero.app.net.Constants;
import com.cymero.app.net.ResponseData;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.CountDownTimerUtils;

import java.math.BigDecimal;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ZzCoreTmpTest extends ServerTestBase {
    @Test
    public void all() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        StoreViewModel vm = new StoreViewModel(RuntimeEnvironment.getApplication());
        AtomicReference<ResponseData<?>> got = new AtomicReference<>();
        Map<String, String> m = new HashMap<>();
        m.put("current", "1"); m.put("key", "");
        vm.getStoresPage(m).observeForever(got::set);
        waitFor(() -> got.get() != null);
        System.out.println("stores: " + got.get().getCode() + " " + got.get().getData());
        got.set(null);
        vm.getCar("Bearer ").observeForever(got::set);
        waitFor(() -> got.get() != null);
        System.out.println("car no token: " + got.get().getCode() + " " + got.get().getMsg());
        got.set(null);
        vm.getDashLeft("Bearer ", "1").observeForever(got::set);
        waitFor(() -> got.get() != null);
        System.out.println("left anon: " + got.get().getCode() + " " + got.get().getData());
        String port = Constants.baseUrl;
        server.stop();
        got.set(null);
        vm.getStoresInfo("1").observeForever(got::set);
        waitFor(() -> got.get() != null);
        System.out.println("down: " + got.get().getCode() + " " + got.get().getMsg());
        server = shopserver.ShopServer.start(0);

        assertFalse(CommentUtils.isNotEmpty(null));
        assertFalse(CommentUtils.isNotEmpty(""));
        assertTrue(CommentUtils.isNotEmpty(new ArrayList<>()));
        assertEquals("12", CommentUtils.subZeroAndDot("12.0"));
        assertEquals("2.5", CommentUtils.subZeroAndDot("2.50"));
        assertEquals("100", CommentUtils.subZeroAndDot("100"));
        assertEquals("3.00", CommentUtils.multiply(new BigDecimal("1.5"), new BigDecimal("2")).toString());
        assertTrue(CommentUtils.inBusiness("00:00", "23:59") || CommentUtils.getCurrentTime().equals("23:59"));
        try { CommentUtils.inBusiness("", "10:00"); fail(); } catch (Exception e) { }
        CommentUtils.historyInsert("a"); CommentUtils.historyInsert("b"); CommentUtils.historyInsert("a");
        assertEquals(Arrays.asList("a", "b"), CommentUtils.historyList());
        assertFalse(CommentUtils.checkApkExist(RuntimeEnvironment.getApplication(), "com.tencent.mm"));
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        tv.setText("获取验证码");
        new CountDownTimerUtils(tv, 3000, 1000).start();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("tick: " + tv.getText() + " " + tv.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        System.out.println("done: " + tv.getText() + " " + tv.isEnabled());
    }
}
