/*
 * Lets the user set a login password by typing it twice, and also offers an SMS code request for
 * an 11-character phone number. initClick wires the buttons: the code button calls getSms, and the
 * login button checks both password fields before setLoginPassword posts the password as JSON with
 * the current authorization. On a 2xx result, the MMKV flag Constants.spUserIsSetLoginPwd is set
 * to true and the screen closes.
 */
package com.cymero.app.me;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityLoginPasswordBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CountDownTimerUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPasswordActivity extends BaseActivity {

    private ActivityLoginPasswordBinding binding;
    private StoreViewModel viewModel;
    /**
     * Default MMKV instance, where the login-password flag is written after a successful request.
     */
    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);

        initClick();
    }

    private void initClick() {
        binding.backView.setOnClickListener(view -> finish());

        binding.tvCode.setOnClickListener(view -> {
            // Only the length is checked, so any 11-character text passes, while empty, 10- or
            // 12-character input shows a toast and sends no request.
            if (TextUtils.isEmpty(binding.phoneNumber.getText()) || binding.phoneNumber.getText().toString().length() != 11) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }
            getSms();
        });

        binding.loginBtn.setOnClickListener(v -> {
            // The checks run in order (first field empty, confirmation empty, then mismatch), and
            // only the first failure is reported. The request goes out only when both fields are
            // non-empty and equal as strings.
            if (TextUtils.isEmpty(binding.payPassword.getText())) {
                ToastUtils.showShort("请输入密码");
            } else {
                if (TextUtils.isEmpty(binding.payPassword2.getText())) {
                    ToastUtils.showShort("请确认密码");
                } else {
                    if (!binding.payPassword.getText().toString().equals(binding.payPassword2.getText().toString())) {
                        ToastUtils.showShort("两次密码输入不正确");
                    } else {
                        setLoginPassword();
                    }
                }
            }
        });

    }

    private void setLoginPassword() {

        Map<String, String> map = new HashMap<>();
        map.put("password", "" + binding.payPassword.getText());
        // The one-entry map becomes a body such as {"password":"abc123"}, sent with a UTF-8 JSON
        // media type.
        String jsonStr = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        viewModel.setLoginPassword(getAuthorization(), body).observe(this, result -> {
            if (result.getCode() >= 200 && result.getCode() < 300) {
                ToastUtils.showShort("登录密码设置成功");
                // The flag is written only on success, so a failed request leaves the stored value
                // unchanged.
                kv.putBoolean(Constants.spUserIsSetLoginPwd, true);
                finish();
            } else {
                ToastUtils.showShort(result.getMsg() == null ? "请求出错" : result.getMsg());
            }
        });

    }

    private void getSms() {
        Map<String, String> map = new HashMap<>();
        // The code request always carries type "REGISTER" as a query value, with the phone number
        // passed separately.
        map.put("type", "REGISTER");

        viewModel.getSms("" + binding.phoneNumber.getText(), map).observe(this, result -> {
            // On success, a CountDownTimerUtils bound to tvCode is started with 60000 ms in total
            // and a 1000 ms step.
            if (result.getCode() >= 200 && result.getCode() < 300) {
                ToastUtils.showShort("验证码已发送");
                //开始计时
                new CountDownTimerUtils(binding.tvCode, 60000, 1000).start();
            } else {
                // The server message is shown when present, and a fixed fallback text when msg is
                // null.
                ToastUtils.showShort(result.getMsg() == null ? "请求出错" : result.getMsg());
            }
        });
    }


}
