/*
 * Bottom-sheet style picker for a delivery time slot and its fee. The caller passes the current
 * time and fee, plus consumer and storeId, which are sent to the view model to fetch the slots.
 * The returned slots are shown with one row checked. Tapping a row moves the check and updates the
 * pending time and fee; confirm returns them as string extras with RESULT_OK, and cancel just
 * finishes. finish is overridden so that every exit uses the slide-down animation.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cymero.app.R;
import com.cymero.app.adapter.TimeAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityDialogTimeBinding;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择配送时间：列出所选地址到店铺的配送时段和配送费，确定后以 "time" 和 "fee" 返回
 * （第一项为 "立即送出"）。
 */
public class TimeSelectActivity extends BaseActivity {
    private ActivityDialogTimeBinding binding;
    private StoreViewModel viewModel;
    private TimeAdapter timeAdapter;
    private String time, fee, consumer, storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate, so it applies as the screen opens.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        binding = ActivityDialogTimeBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        setContentView(binding.getRoot());
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The incoming time and fee are kept as the pending values, so confirming before the list
        // loads returns them unchanged.
        time = getIntent().getStringExtra("time");
        fee = getIntent().getStringExtra("fee");
        consumer = getIntent().getStringExtra("consumer");
        storeId = getIntent().getStringExtra("storeId");
        initView();
        initClick();
        getTime();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new TimeAdapter();
        binding.recycleView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < timeAdapter.getData().size(); i++) {
                timeAdapter.getData().get(i).setChecked(i == position);
            }
            // Concatenating with "" turns whatever type the row holds into the string form that
            // confirm returns.
            time = "" + timeAdapter.getData().get(position).getTime();
            fee = "" + timeAdapter.getData().get(position).getFee();
            // Resubmitting the same list redraws the rows with their new checked states.
            timeAdapter.setList(timeAdapter.getData());
        });
    }

    private void initClick() {
        binding.textQx.setOnClickListener(v -> finish());
        binding.textQd.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("time", "" + time);
            intent.putExtra("fee", "" + fee);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    //获取配送时间和费用
    private void getTime() {
        Map<String, String> map = new HashMap<>();
        map.put("consumer", "" + consumer);
        map.put("storeId", "" + storeId);
        viewModel.getTime(getAuthorization(), map).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // A missing or empty slot list leaves the list blank and keeps the incoming time
                // and fee.
                if (CommentUtils.isNotEmpty(data.getData()) && CommentUtils.isNotEmpty(data.getData().getTimeFees())
                        && data.getData().getTimeFees().size() > 0) {
                    timeAdapter.setList(data.getData().getTimeFees());
                    // 选中当前时间；下单页的预计送达时间不在列表里，对应第一项（立即送出）
                    int checked = 0;
                    // Picks the last row whose time text equals the incoming time, or row 0 if
                    // none does. For example, an incoming time matching row 3 checks row 3, while
                    // an estimated time not in the list falls back to row 0.
                    for (int i = 0; i < timeAdapter.getData().size(); i++) {
                        if (("" + timeAdapter.getData().get(i).getTime()).equals(time)) {
                            checked = i;
                        }
                    }
                    timeAdapter.getData().get(checked).setChecked(true);
                    // Time and fee are reset from the checked row, so confirming without a tap
                    // returns a value from the list, for example row 0's time and fee after a
                    // fallback.
                    time = "" + timeAdapter.getData().get(checked).getTime();
                    fee = "" + timeAdapter.getData().get(checked).getFee();
                    timeAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
}
