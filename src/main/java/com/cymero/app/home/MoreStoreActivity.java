/*
 * Lists all stores page by page. getNet requests the current page and adds lat and lng only when
 * both extras are non-empty. Page 1 replaces the list, later pages append to it. Comparing the
 * loaded count with the server total tells the load-more module whether more pages remain.
 * Pull-to-refresh resets page to 1, and reaching the list end increments it. Tapping a store opens
 * DishSelectedActivity with its id.
 */
package com.cymero.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.HomeStoreAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityMoreStoreBinding;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 全部商家：分页加载、下拉刷新；有位置（extras lat/lng）时带距离
 */
public class MoreStoreActivity extends BaseActivity {

    private ActivityMoreStoreBinding binding;
    private StoreViewModel viewModel;
    HomeStoreAdapter homeStoreAdapter;
    /**
     * 1-based page number, sent as "current"; getNet uses it to choose between replacing and
     * appending.
     */
    int page = 1;
    private String latitude = "";
    private String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMoreStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        // The extras may be absent; getNet sends the location only when CommentUtils.isNotEmpty
        // accepts both values.
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        initView();
        initClick();
        getNet();
    }

    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        homeStoreAdapter = new HomeStoreAdapter();
        binding.recycleView.setAdapter(homeStoreAdapter);

        homeStoreAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advanced before the request so getNet asks for the next page.
            page++;
            homeStoreAdapter.getLoadMoreModule().setEnableLoadMore(true);
            getNet();
        });
        homeStoreAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets loading continue even when the first page does not fill the screen.
        homeStoreAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            showProgress("");
            getNet();
        });
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        homeStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MoreStoreActivity.this, DishSelectedActivity.class);
            // The store id goes over as a string extra "id".
            intent.putExtra("id", "" + homeStoreAdapter.getData().get(position).getStoreId());
            startActivity(intent);
        });
    }

    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        if (CommentUtils.isNotEmpty(latitude) && CommentUtils.isNotEmpty(longitude)) {
            map.put("lat", latitude);
            map.put("lng", longitude);
        }
        viewModel.getStoresPage(map).observe(this, data -> {
            dismissProgress();
            binding.swipeRefreshLayout.setRefreshing(false);
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // Page 1 replaces the list, so a refresh drops the earlier pages.
                if (page == 1) {
                    homeStoreAdapter.setList(data.getData().getRecords());
                } else {
                    homeStoreAdapter.addData(data.getData().getRecords());
                }
                if (homeStoreAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
                // e.g. with a total of 25: 20 loaded gives loadMoreComplete, which allows another
                // request, and 25 loaded gives loadMoreEnd.
                if (homeStoreAdapter.getData().size() != data.getData().getTotal()) {
                    homeStoreAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    homeStoreAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                // A failed request hides the whole list, including pages that loaded earlier.
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
}
