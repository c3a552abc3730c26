/*
 * Hosts the app's three bottom tabs and swaps their fragments inside the single container
 * R.id.main. initView adds the home fragment and wires the three tab rows to onClick. Each click
 * restyles the status bar, resets every tab icon and label through resetTabBtn, and highlights the
 * chosen tab. It then, in one transaction, hides every fragment already added and shows or lazily
 * creates the chosen one. The three fragment fields are the only record of what has been added,
 * which is why saved state is not restored, and back presses go through a two-press exit timer.
 */
package com.cymero.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityMainBinding;
import com.cymero.app.tabs.GoodsFragment;
import com.cymero.app.tabs.HomeFragment;
import com.cymero.app.tabs.MeFragment;
import com.cymero.app.utils.FinishActivityManager;
import com.cymero.app.utils.ToastUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener{
    private ActivityMainBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       // Restored tab fragments would not be held by the fields below, so none are restored and
       // the home tab starts again.
       super.onCreate(null);
       binding=ActivityMainBinding.inflate(getLayoutInflater());
       setContentView(binding.getRoot());
       initView();
    }
    private void initView(){
        binding.rl1.setOnClickListener(this);
        binding.rl2.setOnClickListener(this);
        binding.rl3.setOnClickListener(this);
        // The home fragment is added without calling resetTabBtn or highlighting a tab, so the tab
        // bar starts with whatever icons and colors the layout declares.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        homeFragment=new HomeFragment();
        fragmentTransaction.add(R.id.main, homeFragment);
        fragmentTransaction.commit();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.home_bg_color)
                .fitsSystemWindows(true)
                .init();

    }

    /**
     * Each stays null until its tab is first opened; hideFragment and onClick treat null as never
     * added to the container.
     */
    HomeFragment homeFragment;
    GoodsFragment goodsFragment;
    MeFragment meFragment;
    /**
     * Only queues hide operations on the caller's transaction. The caller must then add its own
     * show or add and commit, so the switch happens in a single commit.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (goodsFragment != null) {
            transaction.hide(goodsFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * Sets all three tabs to their unselected images and color; each caller then marks exactly one
     * tab as selected.
     */
    protected void resetTabBtn() {
        binding.im1.setImageResource(R.drawable.tab1_2);
        binding.im2.setImageResource(R.drawable.tab2_2);
        binding.im3.setImageResource(R.drawable.tab3_2);

        binding.tv1.setTextColor(getResources().getColor(R.color.bottom_color2));
        binding.tv2.setTextColor(getResources().getColor(R.color.bottom_color2));
        binding.tv3.setTextColor(getResources().getColor(R.color.bottom_color2));
    }

    @Override
    public void onClick(View view) {
        // One transaction per click, committed by whichever tab case runs.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        switch (view.getId()) {
            case R.id.rl1:
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.home_bg_color)
                        .fitsSystemWindows(true)
                        .init();
                resetTabBtn();
                binding.im1.setImageResource(R.drawable.tab1_1);
                binding.tv1.setTextColor(getResources().getColor(R.color.bottom_color1));
                hideFragment(transaction);
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment=new HomeFragment();
                    transaction.add(R.id.main, homeFragment);
                }
                transaction.commit();
                break;
            case R.id.rl2:
                // The second tab needs a login. Without one, LoginActivity opens and the method
                // returns before any restyle or commit, so the current tab stays visible.
                if(!isLogin()){
                  startActivity(new Intent(MainActivity.this, LoginActivity.class));
                  return;
                }
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.basic_color)
                        .fitsSystemWindows(true)
                        .init();
                resetTabBtn();
                binding.im2.setImageResource(R.drawable.tab2_1);
                binding.tv2.setTextColor(getResources().getColor(R.color.bottom_color1));
                hideFragment(transaction);
                if (goodsFragment != null) {
                    transaction.show(goodsFragment);
                } else {
                    goodsFragment=new GoodsFragment();
                    transaction.add(R.id.main, goodsFragment);
                }
                transaction.commit();
                break;
            case R.id.rl3:
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.basic_color)
                        .fitsSystemWindows(true)
                        .init();
                resetTabBtn();
                binding.im3.setImageResource(R.drawable.tab3_1);
                binding.tv3.setTextColor(getResources().getColor(R.color.bottom_color1));
                hideFragment(transaction);
                if (meFragment != null) {
                    transaction.show(meFragment);
                } else {
                    meFragment=new MeFragment();
                    transaction.add(R.id.main, meFragment);
                }
                transaction.commit();
                break;
        }
    }

    /**
     * Time of the last back press that showed the prompt. Its starting value of 0 means the first
     * press always shows the prompt.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default handling never finishes this
        // activity. Repeat events from holding the key are ignored; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitApp();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    /**
     * Exits only when two presses fall within 2000 ms. Example: a press at 10000 shows the toast
     * and stores 10000. A press at 11500 (gap 1500) then exits through FinishActivityManager,
     * while a press at 12500 (gap 2500) shows the toast again and restarts the window.
     */
    private void exitApp() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            FinishActivityManager.getAppManager().exitApp();
        }
    }
}
