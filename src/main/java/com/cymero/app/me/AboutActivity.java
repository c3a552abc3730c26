/*
 * Shows the installed version name and opens WebActivity for each of three document entries. The
 * title is the only extra passed.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.WebActivity;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityAboutBinding;

/**
 * 关于我们：版本号，公司简介、用户服务协议、隐私政策
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        try {
            // The catch is required by the checked exception; if it fires, the version view keeps
            // its layout text.
            binding.version.setText("当前版本 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.backView.setOnClickListener(v -> finish());
        binding.qyjj.setOnClickListener(v -> toWeb("公司简介"));
        binding.yhxy.setOnClickListener(v -> toWeb("用户服务协议"));
        binding.ystk.setOnClickListener(v -> toWeb("隐私政策"));
    }

    private void toWeb(String titleName) {
        Intent intent = new Intent(AboutActivity.this, WebActivity.class);
        // WebActivity receives only this title; no other extra identifies the page.
        intent.putExtra("titleName", titleName);
        startActivity(intent);
    }
}
