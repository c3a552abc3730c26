/*
 * Manages the user's delivery addresses. getNet reloads the list on every resume and on
 * pull-to-refresh. That reload also shows the results of AddressAddActivity, which this screen
 * opens with type "0" to add an address, or with type "1" plus the tapped AddressBean to edit one.
 * The delete button revealed by a swipe asks for confirmation in a dialog, then calls delAddress,
 * which reloads the list on success.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.AddressAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityAddressBinding;
import com.cymero.app.utils.ToastUtils;
import com.cymero.app.view.dialog.RxDialogSureCancel;

import java.util.HashMap;

/**
 * 收货地址：列表、编辑（点一行）、左滑删除、新增
 */
public class AddressActivity extends BaseActivity {

    private ActivityAddressBinding binding;
    private StoreViewModel viewModel;
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        initView();
        initClick();
    }

    /**
     * 每次回到本页都刷新，新增、编辑后的地址随之显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNet();
    }

    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new AddressAdapter();
        binding.recycleView.setAdapter(addressAdapter);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color); // 设置 下拉刷新的颜色
        // Pull-to-refresh runs the same load as onResume.
        binding.swipeRefreshLayout.setOnRefreshListener(this::getNet);

        //编辑
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(AddressActivity.this, AddressAddActivity.class);
            intent.putExtra("type", "1");
            // The AddressBean goes as a Serializable extra; AddressAddActivity reads it with
            // getSerializableExtra.
            intent.putExtra("data", addressAdapter.getData().get(position));
            startActivity(intent);
        });
        //左滑出的删除
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cancelCollection) {
                // 收回滑开的行：列表刷新后这一行的视图会显示别的地址
                ((View) view.getParent()).scrollTo(0, 0);
                // The id is taken before the dialog opens, so the delete targets this address even
                // if the list reloads while the dialog is up.
                int id = addressAdapter.getData().get(position).getId();
                RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(AddressActivity.this);
                dialogSureCancel.setContent("确定删除该收货地址？");
                dialogSureCancel.getSureView().setOnClickListener(v -> {
                    delAddress(id);
                    dialogSureCancel.cancel();
                });
                dialogSureCancel.getCancelView().setOnClickListener(v -> dialogSureCancel.cancel());
                dialogSureCancel.show();
            }
        });
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        binding.addBtn.setOnClickListener(v -> {
            Intent intent = new Intent(AddressActivity.this, AddressAddActivity.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        });
    }

    private void getNet() {
        // An empty map, so no query parameters are sent.
        viewModel.getAddress(getAuthorization(), new HashMap<String, String>()).observe(this, result -> {
            // The spinner stops on success and on failure alike.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (result.getCode() >= 200 && result.getCode() < 300) {
                addressAdapter.setList(result.getData());
                if (addressAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
            } else {
                // On failure the list is hidden and the empty view shown, even if rows were
                // already loaded.
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(result.getMsg() == null ? "请求出错" : result.getMsg());
            }
        });
    }

    private void delAddress(int id) {
        // The id is sent as a string; a successful delete reloads the list instead of removing the
        // row locally.
        viewModel.delAddress(getAuthorization(), "" + id).observe(this, result -> {
            if (result.getCode() >= 200 && result.getCode() < 300) {
                ToastUtils.showShort("删除成功");
                getNet();
            } else {
                ToastUtils.showShort(result.getMsg() == null ? "请求出错" : result.getMsg());
            }
        });
    }
}
