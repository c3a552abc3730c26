/*
 * Tests the login screen against the test server: SMS code login, password login with a server
 * error, and the local checks that run before any request. open builds the activity and binds its
 * layout, so each test works on the binding's views. Success is judged by the activity finishing,
 * isLogin and the user fields stored in MMKV, followed by the cart tab opening in MainActivity.
 */
package com.cymero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cymero.app.databinding.ActivityLoginBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.tabs.GoodsFragment;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in by SMS code or by password; the checks before any call. */
public class LoginTest extends ServerTestBase {

    private LoginActivity activity;
    private ActivityLoginBinding b;

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first child of android.R.id.content is the root that setContentView added, so
        // binding it gives the same views the activity uses.
        b = ActivityLoginBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void smsCodeLoginStoresUserThenCartTabOpens() {
        open();
        b.phoneNumber.setText(MOBILE);
        b.tvCode.performClick();
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code button stays disabled after sending, so a second code cannot be requested at
        // once.
        assertFalse(b.tvCode.isEnabled());
        // the SMS receiver posts the code it reads
        EventBus.getDefault().post(new MessageEvent(server.smsCode(MOBILE, "LOGIN")));
        assertEquals(server.smsCode(MOBILE, "LOGIN"), b.captcha.getText().toString());
        // The agreement box must be ticked, or login stops at the agreement toast.
        b.xy1.setChecked(true);
        b.loginBtn.performClick();
        waitFor(activity::isFinishing);

        MMKV kv = MMKV.defaultMMKV();
        assertTrue(activity.isLogin());
        assertEquals("测试用户", kv.getString(Constants.spUserName, null));
        assertEquals(MOBILE, activity.getUserPhone());
        assertEquals("100.00", kv.getString(Constants.spUserBalance, null));
        // After login, the balance and the login-password flag from the server are stored in MMKV
        // alongside the name and phone.
        assertTrue(kv.getBoolean(Constants.spUserIsSetLoginPwd, false));

        // the cart tab (fragment_home has its own rl2: the tab is the parent of im2) now opens
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) main.findViewById(R.id.im2).getParent()).performClick();
        // Idling the main looper commits the fragment switch before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        boolean cartShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            cartShown |= f instanceof GoodsFragment && f.isVisible();
        }
        assertTrue(cartShown);
    }

    @Test
    public void passwordLoginShowsServerErrorThenLogsIn() {
        open();
        // This switches to the password form, hiding the code form.
        b.mmdl.performClick();
        assertEquals(View.VISIBLE, b.passwordView.getVisibility());
        assertEquals(View.GONE, b.zymView.getVisibility());
        b.phoneNumber.setText(MOBILE);
        b.password.setText("654321");
        b.xy1.setChecked(true);
        b.loginBtn.performClick();
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // A wrong password leaves the user logged out, and the server's own message is shown.
        assertFalse(activity.isLogin());

        b.password.setText("123456");
        b.loginBtn.performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isLogin());

        // forgot password: back to the code form
        b.wjmm.performClick();
        assertEquals(View.VISIBLE, b.zymView.getVisibility());
        assertEquals(View.GONE, b.passwordView.getVisibility());
    }

    @Test
    public void emptyFieldsUntickedBoxAndWrongCodeAreRefused() {
        open();
        // The checks run in order: phone number, then code, then the agreement box, and only then
        // the server, which rejects the code.
        b.loginBtn.performClick();
        assertEquals("请输入手机号码", toast());
        b.phoneNumber.setText(MOBILE);
        b.loginBtn.performClick();
        assertEquals("请输入验证码", toast());
        b.captcha.setText("000000");
        b.loginBtn.performClick();
        assertEquals("请阅读并同意用户服务协议", toast());
        b.xy1.setChecked(true);
        b.loginBtn.performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        // A code rejected by the server leaves the screen open and the user logged out.
        assertFalse(activity.isFinishing() || activity.isLogin());

        b.xy2.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement link opens WebActivity with the agreement's title.
        assertEquals("用户服务协议", web.getStringExtra("titleName"));
    }
}
