/*
 * Sets the user's payment password after SMS verification. The phone field is prefilled with the
 * stored user phone. Tapping tvCode requests a code of type "PAY" for the entered phone and starts
 * a 60-second countdown when the request succeeds. loginBtn checks the inputs, then setPayPassword
 * posts the captcha, mobile and password as JSON. On success it records in MMKV that a pay
 * password exists and closes the screen.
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
import com.cymero.app.databinding.ActivityPayBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.CountDownTimerUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PayPasswordActivity extends BaseActivity {
    private ActivityPayBinding binding;

    private StoreViewModel viewModel;

    /**
     * Default MMKV store. Constants.spUserIsSetPayPwd is set true here only after the server
     * accepts the password.
     */
    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        initClick();
    }

    private void initClick() {

        if (CommentUtils.isNotEmpty(getUserPhone())) {
            binding.phoneNumber.setText(getUserPhone());
        }


        binding.backView.setOnClickListener(view -> {
            finish();
        });
        binding.tvCode.setOnClickListener(view -> {
            // Only the length is checked: 11 characters pass whether or not they are digits.
            if (TextUtils.isEmpty(binding.phoneNumber.getText()) || binding.phoneNumber.getText().toString().length() != 11) {
                ToastUtils.showShort("请输入正确的手机号码");
            } else getSms();
        });

        binding.loginBtn.setOnClickListener(view -> {
            // The checks run in order and stop at the first failure: phone present, captcha
            // present, password at least 6 characters, confirmation at least 6, then both equal.
            // For example, "123456" and "123457" pass the length checks but fail the match. The
            // phone length is not checked here.
            if (TextUtils.isEmpty(binding.phoneNumber.getText())) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(binding.captcha.getText())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(binding.payPassword.getText())) {
                ToastUtils.showShort("请输入密码");
                return;
            }
            if (binding.payPassword.getText().toString().length() < 6) {
                ToastUtils.showShort("支付密码不能小于6位数");
                return;
            }


            if (TextUtils.isEmpty(binding.payPassword2.getText())) {
                ToastUtils.showShort("请输入确认密码");
                return;
            }
            if (binding.payPassword2.getText().toString().length() < 6) {
                ToastUtils.showShort("支付密码不能小于6位数");
                return;
            }

            if (!binding.payPassword.getText().toString().equals(binding.payPassword2.getText().toString())) {
                ToastUtils.showShort("两次密码输入不正确");
                return;
            }

            setPayPassword();
        });

    }

    private void setPayPassword() {
        Map<String, String> request = new HashMap<>();
        request.put("captcha", "" + binding.captcha.getText());
        request.put("mobile", "" + binding.phoneNumber.getText());
        request.put("password", "" + binding.payPassword.getText());


        // JSONObject(Map) gives an object with keys captcha, mobile and password, each a string.
        // It is sent as a UTF-8 JSON body.
        JSONObject jsonObject = new JSONObject(request);// 首先转变成json格式的字符串
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        viewModel.setPayPassword(getAuthorization(), requestBody).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("支付密码设置成功");
                kv.putBoolean(Constants.spUserIsSetPayPwd, true);
                finish();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    private void getSms() {
        Map<String, String> request = new HashMap<>();
        request.put("type", "PAY");
        // The phone number is passed apart from the map, which carries only the code type.
        viewModel.getSms("" + binding.phoneNumber.getText(), request).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("验证码已发送");
                // A new timer is started on each success, counting down 60000 ms on tvCode in
                // steps of 1000 ms.
                new CountDownTimerUtils(binding.tvCode, 60000L, 1000L).start();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());

            }
        });
    }
}
