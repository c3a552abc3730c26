/*
 * Settings screen linking to account security, message settings and logout. Security is opened
 * through a result launcher: when it returns RESULT_OK after an account deletion, this screen
 * passes RESULT_OK on to its own caller and closes too. Logout calls the server, then always
 * clears local user info and returns RESULT_OK, whatever code came back, so the user ends up
 * logged out on the device even if the call fails.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.LoginActivity;
import com.cymero.app.R;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivitySetBinding;
import com.cymero.app.utils.ToastUtils;

/**
 * 设置：账号与安全、消息设置、退出登录。退出登录（或在账号与安全中注销账号）后以RESULT_OK返回
 */
public class SetActivity extends BaseActivity {
    private ActivitySetBinding binding;

    private StoreViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        initClick();
    }

    /**
     * 账号注销后返回RESULT_OK
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Any other result, such as leaving security with back, keeps this screen open.
        if (result.getResultCode() == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    });

    private void initClick() {
        binding.backView.setOnClickListener(view -> finish());
        binding.zhaq.setOnClickListener(view -> intentActivityResultLauncher.launch(new Intent(SetActivity.this, SecurityActivity.class)));
        // Message settings returns nothing, so a plain start is enough.
        binding.messageSet.setOnClickListener(view -> startActivity(new Intent(SetActivity.this, MessageSetActivity.class)));
        binding.loginOutBtn.setOnClickListener(view -> loginOut());
    }

    private void loginOut() {
        viewModel.postLoginOut(getAuthorization()).observe(this, data -> {
            // Only the toast depends on the code; everything after the if/else runs in both cases.
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("已退出登录");
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
            // 本地登录信息总是清除
            LoginActivity.clearUserInfo();
            setResult(RESULT_OK);
            finish();
        });
    }
}
