/*
 * Account and security screen: it opens the login-password or pay-password screens and handles
 * account deletion. The login-password entry chooses between the first-time set screen and the
 * update screen, based on a flag in the default MMKV store. Deletion asks for confirmation, calls
 * the view model with the stored authorization, and on a 2xx code clears local user info, returns
 * RESULT_OK and finishes. SetActivity watches for that result to close itself as well.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.cymero.app.LoginActivity;
import com.cymero.app.R;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivitySecurityBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.ToastUtils;
import com.cymero.app.view.dialog.RxDialogSureCancel;

/**
 * 账号与安全：登录密码（设置或修改）、支付密码、注销账号。注销后以RESULT_OK返回
 */
public class SecurityActivity extends BaseActivity {
    private ActivitySecurityBinding binding;

    private StoreViewModel viewModel;

    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySecurityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The factory creates a new view model directly rather than through a ViewModelProvider
        // store, so the instance is not kept across configuration changes.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        initClick();
    }

    private void initClick() {
        binding.backView.setOnClickListener(view -> finish());
        binding.loginPassword.setOnClickListener(view -> {
            // 未设置登录密码时设置，已设置时修改
            if (kv.getBoolean(Constants.spUserIsSetLoginPwd, false)) {
                startActivity(new Intent(SecurityActivity.this, LoginPasswordUpdateActivity.class));
            } else {
                startActivity(new Intent(SecurityActivity.this, LoginPasswordActivity.class));
            }
        });
        binding.payPassword.setOnClickListener(view -> startActivity(new Intent(SecurityActivity.this, PayPasswordActivity.class)));
        binding.zxzh.setOnClickListener(view -> {
            RxDialogSureCancel dialog = new RxDialogSureCancel(SecurityActivity.this);
            dialog.setContent("注销后账号信息将无法恢复，确定注销账号吗？");
            dialog.getSureView().setOnClickListener(v -> {
                // The dialog is dismissed before the request, so it does not stay over the result
                // toast.
                dialog.dismiss();
                delUser();
            });
            dialog.getCancelView().setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        });
    }

    private void delUser() {
        viewModel.delUser(getAuthorization()).observe(this, data -> {
            // Any code from 200 to 299 is success. Otherwise the server message or a generic text
            // is shown, and the local login is kept.
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("账号已注销");
                // Local user data is cleared only after the server confirms the deletion.
                LoginActivity.clearUserInfo();
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
}
