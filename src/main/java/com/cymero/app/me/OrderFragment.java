package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cymero.app.R;
import com.cymero.app.adapter.OrderAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseFragment;
import com.cymero.app.databinding.FragmentOrderBinding;
import com.cymero.app.event.ItemEvent;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */

public class OrderFragment extends BaseFragment {

    private FragmentOrderBinding binding;
    private StoreViewModel viewModel;
    OrderAdapter orderAdapter;

    /**
     * 1-based page index sent as "current". It is reset to 1 when the view is made, on refresh and
     * on a payment, incremented before each load-more request and rolled back when that fails.
     */
    int page = 1;

    /**
     * Value sent as orderStatus. An empty string lists every status.
     */
    String codeName;

    public OrderFragment() {
    }

    public OrderFragment(String codeName) {
        Bundle args = new Bundle();
        args.putString("codeName", codeName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentOrderBinding.inflate(inflater, container, false);
        codeName = requireArguments().getString("codeName");
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StoreViewModel.class);

        // onCreateView can run again when the view is recreated, so registering twice is avoided
        // here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initClick();
        getNet();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemEvent event) {
        if (event.getMessage().equals("wx_pay_order_success")) {
            EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
            page = 1;
            getNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        page = 1;
        orderAdapter = new OrderAdapter();
        binding.recycleView.setAdapter(orderAdapter);


        // page is advanced before the request. A failed request rolls it back, so the next
        // load-more asks for the same page again.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            orderAdapter.getLoadMoreModule().setEnableLoadMore(true);
            getNet();
        });
        orderAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more can fire even when the first page does not fill the screen. The end check in
        // getNet stops it.
        orderAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        //设置刷新样式
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        //设置刷新监听
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            showProgress("");
            // Refresh restarts from page 1, so the result replaces the list instead of being
            // appended.
            page = 1;
            getNet();
        });
    }

    private void initClick() {
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), OrderDetailsActivity.class);
            // The id is turned into a string, because OrderDetailsActivity reads it with
            // getStringExtra. A record without an order has none to open.
            if (CommentUtils.isNotEmpty(orderAdapter.getData().get(position).getOrder())) {
                intent.putExtra("id", "" + orderAdapter.getData().get(position).getOrder().getId());
                startActivity(intent);
            }
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), OrderDetailsActivity.class);
            if (CommentUtils.isNotEmpty(orderAdapter.getData().get(position).getOrder())) {
                intent.putExtra("id", "" + orderAdapter.getData().get(position).getOrder().getId());
                startActivity(intent);
            }
        });
    }


    private void getNet() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("current", "" + page);
        hashMap.put("orderStatus", "" + codeName);
        int current = page;
        // Observed with the view as lifecycle owner, so the observer goes with this fragment's view.
        viewModel.getOrder(getAuthorization(), hashMap).observe(getViewLifecycleOwner(), data -> {
            // A response to an older page (a load-more answered after a refresh) is dropped.
            if (current != page) {
                return;
            }
            if (data.getCode() >= 200 && data.getCode() < 300) {
                dismissProgress();
                binding.swipeRefreshLayout.setRefreshing(false);
                // Page 1 replaces the list. Later pages are appended.
                if (page == 1) {
                    orderAdapter.setList(data.getData().getRecords());
                } else {
                    orderAdapter.addData(data.getData().getRecords());
                }
                // 数据为空时，显示空布局
                if (orderAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
                // Paging ends when the loaded count reaches the server total. For example, 20
                // loaded of total 20 calls loadMoreEnd, while 10 of 20 allows another page.
                if (orderAdapter.getData().size() < data.getData().getTotal()) {
                    orderAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    orderAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                dismissProgress();
                // A failed load-more keeps the pages shown and can be tried again; any other
                // failure hides the list.
                if (page > 1) {
                    page--;
                    orderAdapter.getLoadMoreModule().loadMoreFail();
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
