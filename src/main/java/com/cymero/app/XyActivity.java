/*
 * First-run agreement screen that shows the privacy policy page with two buttons. Declining exits
 * the whole app through FinishActivityManager. Accepting stores "ok" under Constants.spFirst, so
 * SplashActivity skips this screen on later launches, and returns a "code" extra that lets
 * SplashActivity start its timer.
 */
package com.cymero.app;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.tencent.mmkv.MMKV;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityXyBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.FinishActivityManager;

public class XyActivity extends BaseActivity{
    private ActivityXyBinding binding;
    MMKV kv= MMKV.defaultMMKV();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityXyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initWeb();
    }
    private void initWeb(){
        WebSettings  settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        binding.webView.loadUrl(Constants.privatePolicyUrl);
        binding.btj.setOnClickListener(view -> {
            FinishActivityManager.getAppManager().exitApp();
        });
        binding.tj.setOnClickListener(view -> {
            kv.putString(Constants.spFirst,"ok");
            Intent intent = new Intent();
            intent.putExtra("code","1");
            // SplashActivity ignores the result code and checks only that the
            // "code" extra is non-empty.
            XyActivity.this.setResult(RESULT_OK,intent);
            finish();
        });
    }
}
