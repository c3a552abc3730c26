/*
 * Shows the user's orders on three tabbed pages. Each page is an OrderFragment filtered by a
 * status code: an empty code, "UNPAID" and "CLOSED". initView builds the fragment list and hands
 * it to a ViewPagerAdapter on the view pager, with the tab layout linked to that pager. It then
 * writes a title onto each tab by position, so the titles and the fragments must stay in the same
 * order.
 */
package com.cymero.app.me;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityOrderBinding;
import com.cymero.app.view.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {

    private ActivityOrderBinding binding;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    /**
     * Matched by index to the fragments added in initView. A title with no tab at its index makes
     * requireNonNull throw.
     */
    private String[] titles = {"全部订单", "待支付", "已关闭"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        initView();
        initClick();
    }

    private void initClick() {
        binding.backView.setOnClickListener(view -> finish());
    }


    private void initView() {
        fragments.add(new OrderFragment(""));
        fragments.add(new OrderFragment("UNPAID"));
        fragments.add(new OrderFragment("CLOSED"));

        binding.tabLayout.addTab(binding.tabLayout.newTab());
        // The tab layout is linked before the adapter is set, and it fills its tabs from the
        // adapter once that adapter is attached. The title loop below relies on those tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        //设置每个tab的标题
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = Objects.requireNonNull(binding.tabLayout.getTabAt(i));
            tab.setText(this.titles[i]);
        }

    }
}
