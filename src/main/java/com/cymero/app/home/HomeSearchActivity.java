/*
 * Searches stores by keyword, with paging, and shows past and suggested keywords as tappable chips
 * while the box is empty. Each text change, search tap or IME search resets to page 1 and calls
 * getNet, while load-more raises page first. getNet sends the keyword, the page and, when present,
 * the coordinates, ignores replies whose keyword no longer matches the box, and switches between
 * the keyword panel, the result list and the empty view. Tapping a store opens its ordering page
 * if the user is logged in, and the login screen otherwise.
 */
package com.cymero.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.cymero.app.LoginActivity;
import com.cymero.app.R;
import com.cymero.app.adapter.HomeStoreAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityHomeSearchBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSearchActivity extends BaseActivity {


    private ActivityHomeSearchBinding binding;
    HomeStoreAdapter homeStoreAdapter;
    private StoreViewModel viewModel;
    List<String> searchHistoryList = new ArrayList<>();
    List<String> searchHotList = new ArrayList<>();

    /**
     * Shared by every request path: new searches set it to 1 before getNet, load-more raises it,
     * and getNet reads it when the reply arrives to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Read from the "lat" and "lng" extras and sent only when CommentUtils.isNotEmpty accepts
     * both.
     */
    private String latitude = "";
    private String longitude = "";
    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bar_F7F5F4)
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        initAdapter();
        initData();
        initHotData();
        initClick();
    }

    private void initAdapter() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(HomeSearchActivity.this));
        homeStoreAdapter = new HomeStoreAdapter();
        binding.recycleView.setAdapter(homeStoreAdapter);
        // Each scroll to the end requests the next page for the text now in the box.
        homeStoreAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            getNet();
        });
        // The store id goes on as a string in the "id" extra, which DishSelectedActivity reads.
        homeStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()) {
                Intent intent = new Intent(HomeSearchActivity.this, DishSelectedActivity.class);
                intent.putExtra("id", "" + homeStoreAdapter.getData().get(position).getStoreId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(HomeSearchActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        binding.searchText.addTextChangedListener(watcher);
        // Clears the in-memory list, stores an empty string under Constants.spSearch in MMKV, and
        // removes the chips.
        binding.delHistorySearch.setOnClickListener(v -> {
            searchHistoryList.clear();
            kv.putString(Constants.spSearch, "");
            binding.flowLayout.removeAllViews();
        });
        // An empty box does nothing. Otherwise the keyword is recorded, the chips are rebuilt to
        // show it, and page 1 is fetched.
        binding.searchView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.searchText.getText())) {
                CommentUtils.historyInsert(binding.searchText.getText() + "");
                initData();
                page = 1;
                getNet();
            }
        });
        binding.del.setOnClickListener(v -> {
            binding.searchText.setText("");
            binding.searchText.setHint("请输入关键字搜索");
        });
        // Returns true for the search action even when the box is empty, so the keyboard's own
        // handling does not run; other actions return false and go on to the system.
        binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(binding.searchText.getText().toString())) {
                    return true;
                }
                CommentUtils.historyInsert(binding.searchText.getText() + "");
                initData();
                page = 1;
                getNet();
                return true;
            }
            return false;
        });
    }


    /**
     * Reloads the whole history from CommentUtils and rebuilds every chip, so it can run again
     * after each insert.
     */
    private void initData() {
        searchHistoryList = CommentUtils.historyList();
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(10, 5, 10, 5);
        binding.flowLayout.removeAllViews();

        for (int i = 0; i < searchHistoryList.size(); i++) {
            TextView tv = new TextView(HomeSearchActivity.this);
            tv.setPadding(28, 15, 28, 15);
            tv.setText(searchHistoryList.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.home_bar_history);
            tv.setLayoutParams(mLayoutParams);
            binding.flowLayout.addView(tv, mLayoutParams);
            // Setting the text fires the watcher, which fetches page 1; a chip tap does not add to
            // history.
            tv.setOnClickListener(v -> binding.searchText.setText("" + tv.getText()));
        }

    }

    /**
     * Adds the entry on each call, so the list would repeat if it were called more than once;
     * onCreate calls it once.
     */
    private void initHotData() {
        searchHotList.add("示例小馆");

        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(10, 5, 10, 5);
        binding.flowLayoutHot.removeAllViews();

        for (int i = 0; i < searchHotList.size(); i++) {
            TextView tv = new TextView(HomeSearchActivity.this);
            tv.setPadding(28, 15, 28, 15);
            tv.setText(searchHotList.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.home_bar_history);
            tv.setLayoutParams(mLayoutParams);
            binding.flowLayoutHot.addView(tv, mLayoutParams);
            tv.setOnClickListener(v -> binding.searchText.setText("" + tv.getText()));
        }

    }


    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty box brings back the keyword panel and hides both the results and the empty
            // view.
            if (binding.searchText.getText().toString().isEmpty()) {
                page = 1;
                binding.del.setVisibility(View.INVISIBLE);
                binding.searchText.setHint("请输入关键字搜索");
                binding.searchContentView.setVisibility(View.VISIBLE);
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.del.setVisibility(View.VISIBLE);
                page = 1;
                // A request goes out on every keystroke; getNet drops a reply for an older keyword.
                getNet();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        map.put("key", "" + binding.searchText.getText());
        if (CommentUtils.isNotEmpty(latitude) && CommentUtils.isNotEmpty(longitude)) {
            map.put("lat", latitude);
            map.put("lng", longitude);
        }


        viewModel.getStoresPage(map).observe(this, dataResponseData -> {
            // The key was captured when the request was built, so a reply for text the user has
            // since changed is dropped.
            if (!map.get("key").equals("" + binding.searchText.getText())) {
                return;
            }
            if (dataResponseData.getCode() >= 200 && dataResponseData.getCode() < 300) {
                // Page 1 replaces the list, later pages append to it.
                if (page == 1) {
                    homeStoreAdapter.setList(dataResponseData.getData().getRecords());
                } else {
                    homeStoreAdapter.addData(dataResponseData.getData().getRecords());
                }
                // The empty view shows only when the adapter holds nothing after the replace or
                // append.
                if (homeStoreAdapter.getData().size() == 0) {
                    binding.searchContentView.setVisibility(View.GONE);
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.searchContentView.setVisibility(View.GONE);
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }

                // Loading stops once the adapter size equals the server total: with a total of 25,
                // holding 20 keeps it going, and holding 25 ends it.
                if (homeStoreAdapter.getData().size() != dataResponseData.getData().getTotal()) {
                    homeStoreAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    homeStoreAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                // On failure the keyword panel returns and the list is hidden, but the adapter
                // keeps its earlier rows.
                binding.searchContentView.setVisibility(View.VISIBLE);
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                ToastUtils.showShort(dataResponseData.getMsg() == null ? "请求出错" : dataResponseData.getMsg());
            }
        });
    }


}
