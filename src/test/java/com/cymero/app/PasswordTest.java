/*
 * Checks setting the pay password with an SMS code, and setting then changing the login password,
 * each reached from one security screen that open() builds once per test and taps again for each
 * row. The SMS code is read back from the test server, and results are checked both on the server
 * and in the app's own state. Local checks such as mismatched entries show their toast at once,
 * while server answers are awaited with waitFor.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cymero.app.me.LoginPasswordActivity;
import com.cymero.app.me.LoginPasswordUpdateActivity;
import com.cymero.app.me.PayPasswordActivity;
import com.cymero.app.me.SecurityActivity;
import com.cymero.app.net.Constants;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Pay password and login password, from settings -> security. */
public class PasswordTest extends ServerTestBase {

    /**
     * Built lazily by open and reused, so a second open in the same test taps the same screen.
     */
    private SecurityActivity security;

    /** Taps a security row and starts the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> expected) {
        if (security == null) security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.findViewById(row).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        // The row must have started the expected screen, which is then built with that intent so
        // its extras arrive.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void payPasswordIsSetWithSmsCode() {
        login();
        PayPasswordActivity pay = open(R.id.payPassword, PayPasswordActivity.class);
        // The phone field comes filled with the logged-in number.
        assertEquals(MOBILE, ((EditText) pay.findViewById(R.id.phoneNumber)).getText().toString());
        pay.findViewById(R.id.tvCode).performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code typed is the one the server issued for MOBILE with the PAY type.
        type(pay, R.id.captcha, server.smsCode(MOBILE, "PAY"));
        type(pay, R.id.payPassword, "246810");
        type(pay, R.id.payPassword2, "246810");
        pay.findViewById(R.id.loginBtn).performClick();
        waitFor(pay::isFinishing);
        assertEquals("246810", server.payPassword(MOBILE));
        assertTrue(pay.isSetPayPwd());
    }

    @Test
    public void payPasswordMismatchAndWrongCodeAreRefused() {
        login();
        PayPasswordActivity pay = open(R.id.payPassword, PayPasswordActivity.class);
        type(pay, R.id.captcha, "000000");
        type(pay, R.id.payPassword, "246810");
        type(pay, R.id.payPassword2, "246811");
        pay.findViewById(R.id.loginBtn).performClick();
        // The mismatch toast is checked without waiting, so it shows before any request.
        assertEquals("两次密码输入不正确", toast());
        type(pay, R.id.payPassword2, "246810");
        pay.findViewById(R.id.loginBtn).performClick();
        // With matching entries the request goes out and the server refuses the made-up code.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(pay.isFinishing() || pay.isSetPayPwd());
    }

    @Test
    public void loginPasswordIsSetThenChanged() {
        login();
        LoginPasswordActivity set = open(R.id.loginPassword, LoginPasswordActivity.class);
        type(set, R.id.payPassword, "abcdef");
        type(set, R.id.payPassword2, "abcdef");
        set.findViewById(R.id.loginBtn).performClick();
        waitFor(set::isFinishing);
        assertEquals("abcdef", server.loginPassword(MOBILE));
        // Besides the server, the app records in MMKV that a login password now exists.
        assertTrue(MMKV.defaultMMKV().getBoolean(Constants.spUserIsSetLoginPwd, false));

        // With that flag set, the same row now opens the update screen.
        LoginPasswordUpdateActivity update = open(R.id.loginPassword, LoginPasswordUpdateActivity.class);
        type(update, R.id.oldPassword, "123456");
        type(update, R.id.newPassword1, "112233");
        type(update, R.id.newPassword2, "112233");
        update.findViewById(R.id.loginBtn).performClick();
        // The wrong old password is refused by the server first; the right one then changes it.
        waitFor(() -> "原密码错误".equals(toast()));
        type(update, R.id.oldPassword, "abcdef");
        update.findViewById(R.id.loginBtn).performClick();
        waitFor(update::isFinishing);
        assertEquals("112233", server.loginPassword(MOBILE));
    }
}
