/*
 * Signs the user in with either an SMS code or a password, then loads their profile. initClick
 * wires every control: the code button checks the number and calls getSms, the mode links call
 * setPasswordLogin, and the login button checks input before calling login. login posts a JSON
 * body to the endpoint that isPasswordLogin selects and stores the returned token in MMKV.
 * getUserInfo then fetches the profile with that token, saves it and closes the screen. A code
 * delivered over EventBus fills the code field, and the static helpers write or remove the same
 * MMKV profile keys.
 */
package com.cymero.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.UserInfoBean;
import com.cymero.app.databinding.ActivityLoginBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CountDownTimerUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录：验证码登录，或点“密码登录”后用密码登录；须勾选用户服务协议
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    private StoreViewModel viewModel;

    /**
     * Resolved when the activity object is constructed, before onCreate, so MMKV must already be
     * initialised; BaseApplication.onCreate does this.
     */
    MMKV kv = MMKV.defaultMMKV();

    /**
     * true：密码登录；false：验证码登录
     */
    private boolean isPasswordLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Calling the factory directly builds a new StoreViewModel each time onCreate runs, rather
        // than one kept by the activity's ViewModelStore; the class has no fields of its own, so a
        // fresh instance behaves the same.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        // 短信验证码自动填写（SMSBroadcastReceiver）
        EventBus.getDefault().register(this);
        initClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep this destroyed
        // activity as a subscriber and still write codes into its binding.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread because it writes to a view; it fills the code field whatever
        // the current login mode is.
        binding.captcha.setText(event.getMessage());
    }

    private void initClick() {
        binding.backView.setOnClickListener(view -> finish());
        // Clears only the phone field; the code and password fields keep their text.
        binding.del.setOnClickListener(view -> binding.phoneNumber.setText(""));

        binding.tvCode.setOnClickListener(view -> {
            // Checks only emptiness and an exact length of 11 characters: "1380013800" (10
            // characters) is rejected, while any 11-character text, digits or not, goes on to
            // getSms.
            if (TextUtils.isEmpty(binding.phoneNumber.getText()) || binding.phoneNumber.getText().toString().length() != 11) {
                ToastUtils.showShort("请输入正确的手机号码");
            } else getSms();
        });

        // 密码登录
        binding.mmdl.setOnClickListener(view -> setPasswordLogin(true));
        // 忘记密码：回到验证码登录
        binding.wjmm.setOnClickListener(view -> setPasswordLogin(false));

        // 显示/隐藏密码
        binding.open1.setOnClickListener(view -> {
            // Shows the password as plain text and swaps the two toggles; the open2 handler below
            // reverses both steps.
            binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.open1.setVisibility(View.GONE);
            binding.open2.setVisibility(View.VISIBLE);
        });
        binding.open2.setOnClickListener(view -> {
            binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.open2.setVisibility(View.GONE);
            binding.open1.setVisibility(View.VISIBLE);
        });

        binding.xy2.setOnClickListener(view -> {
            // Opens WebActivity with only a titleName extra.
            Intent intent = new Intent(LoginActivity.this, WebActivity.class);
            intent.putExtra("titleName", "用户服务协议");
            startActivity(intent);
        });

        // Checks run in a fixed order and stop at the first failure: phone present, then the
        // password or the code depending on isPasswordLogin, then the agreement box. Unlike the
        // code button, this path does not check the phone length, so a short number still reaches
        // login.
        binding.loginBtn.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.phoneNumber.getText())) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            if (isPasswordLogin) {
                if (TextUtils.isEmpty(binding.password.getText())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(binding.captcha.getText())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
            }
            if (!binding.xy1.isChecked()) {
                ToastUtils.showShort("请阅读并同意用户服务协议");
                return;
            }
            login();
        });
    }

    /**
     * The only place the mode changes, keeping isPasswordLogin and four views in step: true shows
     * passwordView and wjmm and hides zymView and mmdl, false does the reverse. Text already typed
     * in either field is left as it is.
     */
    private void setPasswordLogin(boolean password) {
        isPasswordLogin = password;
        binding.passwordView.setVisibility(password ? View.VISIBLE : View.GONE);
        binding.wjmm.setVisibility(password ? View.VISIBLE : View.GONE);
        binding.zymView.setVisibility(password ? View.GONE : View.VISIBLE);
        binding.mmdl.setVisibility(password ? View.GONE : View.VISIBLE);
    }

    private void getSms() {
        Map<String, String> request = new HashMap<>();
        // Copied into a query map by StoreViewModel.query; the phone number travels separately as
        // the mobile argument.
        request.put("type", "LOGIN");
        viewModel.getSms("" + binding.phoneNumber.getText(), request).observe(this, data -> {
            // Any code from 200 to 299 counts as success, the same test login and getUserInfo
            // apply.
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("验证码已发送");
                // A 60000 ms timer ticking every 1000 ms drives tvCode for 60 ticks; each
                // successful send starts a new timer.
                new CountDownTimerUtils(binding.tvCode, 60000L, 1000L).start();
            } else {
                // Falls back to a fixed text when the reply has no message; login and getUserInfo
                // use the same fallback.
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    private void login() {
        Map<String, String> request = new HashMap<>();
        // The mode decides the second key: code mode sends mobile and captcha, password mode sends
        // mobile and password, never both.
        request.put("mobile", "" + binding.phoneNumber.getText());
        if (isPasswordLogin) {
            request.put("password", "" + binding.password.getText());
        } else {
            request.put("captcha", "" + binding.captcha.getText());
        }
        JSONObject jsonObject = new JSONObject(request);
        // Serialises the map to JSON text and wraps it with the application/json UTF-8 media type
        // through OkHttp's RequestBody.create(MediaType, String).
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The dialog stays up across both requests: it is dismissed here on failure, or in
        // getUserInfo once the profile reply arrives.
        showProgress("登录中...");
        (isPasswordLogin ? viewModel.postLoginPassword(requestBody) : viewModel.postLoginCaptcha(requestBody)).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // The token must be stored before getUserInfo runs, because that call builds its
                // authorization from MMKV through getAuthorization, not from this reply.
                kv.putString(Constants.spToken, data.getData().getToken());
                getUserInfo();
            } else {
                dismissProgress();
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    /**
     * 登录成功后取用户信息存入MMKV，然后返回
     */
    private void getUserInfo() {
        // Uses the token just saved, prefixed with Constants.tokenBear by getAuthorization.
        viewModel.getUserInfo(getAuthorization()).observe(this, data -> {
            dismissProgress();
            if (data.getCode() >= 200 && data.getCode() < 300) {
                saveUserInfo(data.getData());
                ToastUtils.showShort("登录成功");
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
            // Runs on both branches, so the screen also closes after a profile failure, with the
            // token from login still stored.
            finish();
        });
    }

    /**
     * 用户信息存入MMKV（登录、我的页面刷新时）
     */
    public static void saveUserInfo(UserInfoBean bean) {
        // Writes nine profile keys; the token is not among them and is stored by login, and
        // UserInfoBean.id is not saved.
        MMKV kv = MMKV.defaultMMKV();
        kv.putString(Constants.spUserName, bean.getName());
        kv.putString(Constants.spUserMobile, bean.getMobile());
        kv.putString(Constants.spUserAvatar, bean.getAvatar());
        kv.putString(Constants.spUserBirthday, bean.getBirthday());
        kv.putString(Constants.spUserGender, bean.getGender());
        kv.putString(Constants.spUserBalance, bean.getBalance());
        kv.putBoolean(Constants.spUserVip, bean.isVip());
        kv.putBoolean(Constants.spUserIsSetPayPwd, bean.isSetPayPwd());
        kv.putBoolean(Constants.spUserIsSetLoginPwd, bean.isSetLoginPwd());
    }

    /**
     * 清除登录信息（退出登录、注销账号）
     */
    public static void clearUserInfo() {
        // Removes the token plus the same nine keys saveUserInfo writes, ten in all; afterwards
        // isLogin in BaseActivity and BaseFragment reads the empty-string default and returns
        // false.
        MMKV kv = MMKV.defaultMMKV();
        kv.remove(Constants.spToken);
        kv.remove(Constants.spUserName);
        kv.remove(Constants.spUserMobile);
        kv.remove(Constants.spUserAvatar);
        kv.remove(Constants.spUserBirthday);
        kv.remove(Constants.spUserGender);
        kv.remove(Constants.spUserBalance);
        kv.remove(Constants.spUserVip);
        kv.remove(Constants.spUserIsSetPayPwd);
        kv.remove(Constants.spUserIsSetLoginPwd);
    }
}
