/*
 * Changes the login password. The user enters the old password and the new one twice, and the
 * login button checks these fields in order before updateLoginPassword posts oldPass and newPass
 * as JSON with the current authorization. On a 2xx result, the MMKV flag
 * Constants.spUserIsSetLoginPwd is set to true and the screen closes. The code button separately
 * requests an SMS code through getSms for an 11-character phone number.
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
import com.cymero.app.databinding.ActivityLoginPasswordUpdateBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CountDownTimerUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPasswordUpdateActivity extends BaseActivity {

    private ActivityLoginPasswordUpdateBinding binding;
    private StoreViewModel viewModel;
    /**
     * Default MMKV instance, where the login-password flag is written after a successful change.
     */
    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginPasswordUpdateBinding.inflate(getLayoutInflater());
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
            // Four checks run in order: old password empty, new password empty, confirmation
            // empty, then mismatch. Only the first failure is shown, and the request is sent only
            // when all three fields are filled and both new entries match exactly.
            if (TextUtils.isEmpty(binding.oldPassword.getText())) {
                ToastUtils.showShort("请输入旧密码");
            } else {
                if (TextUtils.isEmpty(binding.newPassword1.getText())) {
                    ToastUtils.showShort("请输入新密码");
                } else {
                    if (TextUtils.isEmpty(binding.newPassword2.getText())) {
                        ToastUtils.showShort("请确认新密码");
                    } else {
                        if (!binding.newPassword1.getText().toString().equals(binding.newPassword2.getText().toString())) {
                            ToastUtils.showShort("两次新密码输入不正确");
                        } else {
                            updateLoginPassword();
                        }
                    }
                }
            }
        });

    }

    private void updateLoginPassword() {

        Map<String, String> map = new HashMap<>();
        // newPass is read from the confirmation field. The click handler calls this only when both
        // new fields are equal, so either field gives the same value.
        map.put("newPass", "" + binding.newPassword2.getText());
        map.put("oldPass", "" + binding.oldPassword.getText());
        // The body is a JSON object with the two keys newPass and oldPass, sent with a UTF-8 JSON
        // media type.
        String jsonStr = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        viewModel.updateLoginPassword(getAuthorization(), body).observe(this, result -> {
            if (result.getCode() >= 200 && result.getCode() < 300) {
                ToastUtils.showShort("登录密码修改成功");
                // The same flag the set-password screen writes is set to true here, and only after
                // a 2xx result.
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
