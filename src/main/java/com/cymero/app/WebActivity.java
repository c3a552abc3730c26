/*
 * Shows a titled WebView page picked by the "titleName" intent extra; the same string fills the
 * title bar and selects the URL.
 */
package com.cymero.app;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityWebBinding;
import com.cymero.app.net.Constants;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    String titleName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Callers must pass this extra, because a null value makes the String switch in initWeb
        // throw NullPointerException.
        titleName=getIntent().getStringExtra("titleName");
        binding.titleName.setText(titleName);
        binding.backView.setOnClickListener(v -> {
            finish();
        });
        initWeb();
    }
    private void initWeb(){
        WebSettings  settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Matching is exact on four fixed titles, each mapped to a URL constant; any other title
        // loads nothing and leaves the page blank.
        switch (titleName){
            case "公司简介":
                binding.webView.loadUrl(Constants.companyInfoUrl);
                break;
            case "用户服务协议":
                binding.webView.loadUrl(Constants.appLicenseUrl);
                break;
            case "隐私政策":
                binding.webView.loadUrl(Constants.privatePolicyUrl);
                break;
            case "充值服务条款":
                binding.webView.loadUrl(Constants.moneyPolicyUrl);
                break;

        }
    }
}
