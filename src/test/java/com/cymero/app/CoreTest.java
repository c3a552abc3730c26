/*
 * Checks shared helpers on their own: a failed network call turning into an error answer,
 * CommentUtils' business-hours test against the current clock, and its search history list. The
 * hour checks build times as offsets from now, so they pass at any time of day.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.cymero.app.api.StoreViewModel;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.net.Constants;
import com.cymero.app.net.ResponseData;
import com.cymero.app.utils.CommentUtils;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules the shared parts rest on: a failed call's answer, business hours, search history. */
public class CoreTest extends ServerTestBase {

    @Test
    public void failedCallPostsAnErrorAnswer() throws Exception {
        // Port 0 lets the OS pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the call below is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.baseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        StoreViewModel viewModel = new ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication()).create(StoreViewModel.class);
        AtomicReference<ResponseData<StoreInfoBean>> answer = new AtomicReference<>();
        viewModel.getStoresInfo("1").observeForever(answer::set);
        waitFor(() -> answer.get() != null);
        // Any code outside 200–299 counts as failure, and the message is the app's connect-error
        // string.
        assertFalse(answer.get().getCode() >= 200 && answer.get().getCode() < 300);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.basic_connect_error), answer.get().getMsg());
    }

    @Test
    public void businessHoursRunFromOpenUntilClose() {
        String[] hm = CommentUtils.getCurrentTime().split(":");
        // The current time becomes minutes since midnight; for example 09:05 is 545.
        int now = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
        // Opening now and closing a minute later is open, so the opening minute counts and closing
        // is the bound.
        assertTrue(CommentUtils.inBusiness(time(now), time(now + 1)));
        assertFalse(CommentUtils.inBusiness(time(now + 1), time(now + 2)));
        // Closing now means closed, so the closing minute itself is excluded.
        assertFalse(CommentUtils.inBusiness(time(now - 1), time(now)));
        // closing before opening: open through midnight
        assertTrue(CommentUtils.inBusiness(time(now - 2), time(now - 3)));
        assertTrue(CommentUtils.inBusiness("00:00", "24:00"));
    }

    private static String time(int minutes) {
        // Adding 1440 before taking the remainder keeps negative offsets in range: -1 becomes
        // 1439, shown as 23:59, and 1440 becomes 00:00.
        int m = (minutes + 1440) % 1440;
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    @Test
    public void searchHistoryKeepsTenNewestFirstWithoutRepeats() {
        for (int i = 0; i < 12; i++) {
            // Twelve inserts, k0 to k11, push out the two oldest, leaving k11 back to k2.
            CommentUtils.historyInsert("k" + i);
        }
        // Inserting k5 again moves it to the front rather than adding a copy, so ten entries
        // remain: k5, then k11 down to k2 without k5.
        CommentUtils.historyInsert("k5");
        assertEquals(Arrays.asList("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), CommentUtils.historyList());
    }
}
