/*
 * Launch screen that gates startup on a one-time agreement. When nothing is stored under
 * Constants.spFirst, it launches XyActivity for a result and starts the timer only once that
 * result carries a non-empty "code" extra. Otherwise it starts SplashTimerUtils at once.
 */
package com.cymero.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivitySplashBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.SplashTimerUtils;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    /**
     * MMKV.defaultMMKV requires MMKV to be initialized before this activity is created.
     */
    MMKV kv= MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.splash_bg_color)
                .navigationBarColor(R.color.splash_bg_color)
                .init();
        if(!CommentUtils.isNotEmpty(kv.getString(Constants.spFirst,null))){
            Intent intent = new Intent(this,XyActivity.class);
            intentActivityResultLauncher.launch(intent);
        }else {
           initView();
        }
    }
    private void initView(){
        SplashTimerUtils splashTimerUtils=new SplashTimerUtils(this,binding.splashBtn, 2000, 1000);
        splashTimerUtils.start();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. If XyActivity closes without data, for example on a back
     * press, initView never runs and the splash screen stays.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
        Intent intent = result.getData();
        if(CommentUtils.isNotEmpty(intent)){
            if(CommentUtils.isNotEmpty(intent.getStringExtra("code"))){
                initView();
            }
        }
    });
}
