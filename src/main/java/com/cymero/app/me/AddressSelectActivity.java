/*
 * Shows the user's saved delivery addresses for one store as a full-screen list and returns the
 * chosen one to the caller. onCreate reads the storeId and consumer extras and wires the list and
 * buttons, while onResume reloads the list through StoreViewModel.getAddress. After each
 * successful load, initTipView marks the entry whose id matches consumer as checked, but only if
 * that entry is selectable. Tapping chooseBtn on a selectable row ends the screen with RESULT_OK
 * and the address under the "address" extra, while the xg child opens AddressAddActivity with that
 * row.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cymero.app.R;
import com.cymero.app.adapter.AddressSelectAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityDialogAddressBinding;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddressSelectActivity extends BaseActivity {

    private ActivityDialogAddressBinding binding;
    private StoreViewModel viewModel;

    /**
     * storeId is sent as the only query parameter when loading, and consumer is compared as text
     * against each address id to preselect one; either is null when its extra is absent.
     */
    private String storeId, consumer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(com.cymero.app.R.anim.bottom_in, com.cymero.app.R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        binding = ActivityDialogAddressBinding.inflate(getLayoutInflater());
        // AndroidViewModelFactory.create builds a new StoreViewModel on each call instead of
        // taking one from the activity's ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.storeId = getIntent().getStringExtra("storeId");
        this.consumer = getIntent().getStringExtra("consumer");
        // initView must run before initClick, because initClick registers a listener on
        // addressSelectAdapter, which initView creates; in the other order that call would throw a
        // NullPointerException.
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate reloads the list on first display and each time the
        // screen returns to the front, for example after adding or editing an address.
        getNet();
    }

    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        addressSelectAdapter = new AddressSelectAdapter();
        binding.recycleView.setAdapter(addressSelectAdapter);
    }

    private void initClick() {
        binding.textQx.setOnClickListener(view -> finish());
        binding.addBtn.setOnClickListener(view -> {
            Intent intent = new Intent(AddressSelectActivity.this, AddressAddActivity.class);
            // Type "0" opens AddressAddActivity for a new address; the edit action below sends "1"
            // plus the row under "data".
            intent.putExtra("type", "0");
            startActivity(intent);
        });

        addressSelectAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.chooseBtn) {
                // Rows outside the delivery range stay listed, but a tap on chooseBtn only shows a
                // toast and leaves the screen open.
                if (!addressSelectAdapter.getData().get(position).isCanSelect()) {
                    ToastUtils.showShort("该地址超出配送范围不可选择");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("address", addressSelectAdapter.getData().get(position));
                setResult(RESULT_OK, intent);
                finish();
            } else if (view.getId() == R.id.xg) {
                Intent intent = new Intent(AddressSelectActivity.this, AddressAddActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("data", addressSelectAdapter.getData().get(position));
                startActivity(intent);
            }
        });

    }

    /**
     * Created in initView and read by the click listeners, getNet and initTipView.
     */
    AddressSelectAdapter addressSelectAdapter;

    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId);
        viewModel.getAddress(getAuthorization(), map).observe(this, result -> {
            // Any code from 200 to 299 counts as success: 204 fills the list, while 300 or 404
            // takes the error branch.
            if (result.getCode() >= 200 && result.getCode() < 300) {
                dismissProgress();
                addressSelectAdapter.setList(result.getData());

                // An empty result hides the list and shows emptyView instead, and a non-empty one
                // reverses that.
                if (addressSelectAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }

                initTipView();

            } else {
                // On failure the list is hidden, and the server message is shown, or a fixed
                // fallback text when msg is null.
                dismissProgress();
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(result.getMsg() == null ? "请求出错" : result.getMsg());
            }
        });
    }

    private void initTipView() {

        // A row with id 12 is checked when consumer is "12", because the id is compared through
        // String.valueOf, but it stays unchecked if isCanSelect is false. tipView is hidden once
        // at least one selectable address exists; otherwise its visibility is left as it was.
        for (int i = 0; i < addressSelectAdapter.getData().size(); i++) {
            if (addressSelectAdapter.getData().get(i).isCanSelect()) {
                if (CommentUtils.isNotEmpty(consumer)) {
                    if (String.valueOf(addressSelectAdapter.getData().get(i).getId()).equals(consumer)) {
                        addressSelectAdapter.getData().get(i).setChecked(true);
                    }
                }
                binding.tipView.setVisibility(View.GONE);
            }
        }

        // Passing the adapter's own list back through setList makes it redraw, so the checked
        // flags set above appear.
        addressSelectAdapter.setList(addressSelectAdapter.getData());

    }


}
