/*
 * Shows the message settings screen with a white status bar and dark status icons; the only
 * behaviour wired here is the back view, which closes the screen.
 */
package com.cymero.app.me;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityMessageSetBinding;

/**
 * 消息设置
 */
public class MessageSetActivity extends BaseActivity {
    private ActivityMessageSetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        binding.backView.setOnClickListener(view -> finish());
    }
}
