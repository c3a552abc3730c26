/*
 * Shows the wallet transaction records as a paged list with pull-to-refresh and automatic
 * load-more. The page field is shared by the refresh listener, the load-more listener and getNet:
 * refresh sets it to 1, load-more raises it, and getNet requests that page and either replaces or
 * extends the list. Each response is checked against the page it asked for, so answers that arrive
 * after page has changed are ignored.
 */
package com.cymero.app.me;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.WalletRecordAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityWalletListBinding;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WalletListActivity  extends BaseActivity {

    private ActivityWalletListBinding binding;

    private StoreViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Calling the factory's create directly gives this activity instance its own new
        // StoreViewModel.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(StoreViewModel.class);

        initView();
        initClick();
        getNet();
    }
    WalletRecordAdapter walletRecordAdapter;
    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        walletRecordAdapter = new WalletRecordAdapter();
        binding.recycleView.setAdapter(walletRecordAdapter);

        // page is increased before the request and is rolled back if the request fails, so a
        // failed page is asked for again on the next load.
        walletRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            walletRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
            getNet();
        });
        // Loads the next page automatically when the end of the list is scrolled into view, and
        // also when the first page does not fill the screen.
        walletRecordAdapter.getLoadMoreModule().setAutoLoadMore(true);
        walletRecordAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color); // 设置 下拉刷新的颜色
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh goes back to page 1, whose response replaces the list instead of appending
            // to it.
            page = 1;
            showProgress("");
            getNet();
        });
    }


    private void initClick() {
        //返回
        binding.backView.setOnClickListener(v -> {
            finish();
        });


    }
    /**
     * One-based page number, sent as the "current" request value.
     */
    int  page = 1;
    private void getNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", page + "");
        // Captured so the callback can tell whether page changed while this request was in flight.
        int current = page;
        viewModel.getWalletRecord(getAuthorization(),map).observe(this, data -> {
            // A response to an older page (a load-more answered after a refresh) is dropped.
            if (current != page) {
                return;
            }
            if (data.getCode() >= 200 && data.getCode() < 300) {
                dismissProgress();
                binding.swipeRefreshLayout.setRefreshing(false);
                if (page == 1) {
                    //清空旧数据，
                    walletRecordAdapter.setList(data.getData().getRecords());
                } else {
                    //添加数据
                    walletRecordAdapter.addData(data.getData().getRecords());
                }
                if (walletRecordAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
                // Load-more ends once the item count reaches the server total, also when records
                // change between pages so the two never match.
                if (walletRecordAdapter.getData().size() < data.getData().getTotal()) {
                     // Example: with a server total of 25 and 20 records shown, loadMoreComplete
                     // lets another page load; once 25 are shown, loadMoreEnd stops further loads.
                     walletRecordAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    walletRecordAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else{
                dismissProgress();
                // A failed load-more keeps the earlier pages shown and can be tried again; any other
                // failure hides the list.
                if (page > 1) {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again.
                    page--;
                    walletRecordAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }


}
