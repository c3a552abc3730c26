/*
 * Feedback form that submits text, a contact phone number and the URLs of up to three uploaded
 * images. Each picked image is uploaded right away through the avatar upload call, and the
 * returned ImageBean is appended to the adapter. The adapter's data then supplies the image URL
 * array when the form is sent. An "add image" tile sits as a footer of the adapter; it is hidden
 * once three images are present and shown again after any removal. Submitting needs non-blank
 * content, sends a JSON body, and a 2xx reply closes the screen.
 */
package com.cymero.app.me;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.util.DensityUtil;
import com.cymero.app.R;
import com.cymero.app.adapter.ImageUpAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.ImageBean;
import com.cymero.app.databinding.ActivitySuggestionBinding;
import com.cymero.app.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈：内容、联系电话、最多3张图片（选择后即上传）
 */
public class SuggestionActivity extends BaseActivity {
    private ActivitySuggestionBinding binding;

    private StoreViewModel viewModel;

    /**
     * Its data is the list of uploaded images, and that order is the order of the URLs in the
     * request.
     */
    private ImageUpAdapter imageUpAdapter;

    /**
     * 添加图片按钮，图片满3张时隐藏
     */
    private TextView addView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySuggestionBinding.inflate(getLayoutInflater());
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
     * 系统相册选择图片
     */
    public ActivityResultLauncher<String> imageLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            uploadImage(uri);
        }
    });

    private void initView() {
        // The phone field is prefilled with the stored user phone, and the submitted value is
        // whatever the field holds at send time.
        binding.mobile.setText(getUserPhone());
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageUpAdapter = new ImageUpAdapter();
        addView = new TextView(this);
        // A 72dp square tile with 4dp top and left margins, converted to pixels for the current
        // display.
        int size = DensityUtil.dip2px(this, 72);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(DensityUtil.dip2px(this, 4), DensityUtil.dip2px(this, 4), 0, 0);
        addView.setLayoutParams(params);
        addView.setBackgroundResource(R.drawable.upimg_icon_add);
        addView.setGravity(Gravity.CENTER);
        addView.setText("+\n添加图片");
        addView.setTextColor(getResources().getColor(R.color.color_888));
        // Added as a footer laid out horizontally, so the tile sits after the uploaded images in
        // the horizontal list.
        imageUpAdapter.addFooterView(addView, -1, LinearLayout.HORIZONTAL);
        binding.recycleView.setAdapter(imageUpAdapter);
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        binding.noteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only shows the current length against 200, for example 15 characters
                // display as "15/200".
                binding.textNumber.setText(s.length() + "/200");
            }
        });
        addView.setOnClickListener(v -> imageLauncher.launch("image/*"));
        imageUpAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delBtn) {
                // Removing any image leaves fewer than three, so the add tile is shown again.
                imageUpAdapter.removeAt(position);
                addView.setVisibility(View.VISIBLE);
            }
        });
        binding.loginBtn.setOnClickListener(v -> {
            // Content made only of whitespace counts as empty.
            if (TextUtils.isEmpty(binding.noteTextView.getText().toString().trim())) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            addSuggestion();
        });
    }

    private void uploadImage(Uri uri) {
        List<MultipartBody.Part> parts;
        try {
            // Reuses UserInfoActivity's builder: the whole file is read into memory and sent as
            // the "file" part. A read failure stops here with a toast.
            parts = UserInfoActivity.imageParts(this, uri);
        } catch (IOException e) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        // Progress is shown only after the file was read, so a read failure never leaves a dialog
        // open.
        showProgress("上传中...");
        viewModel.uploadAvatar(getAuthorization(), parts).observe(this, data -> {
            dismissProgress();
            if (data.getCode() >= 200 && data.getCode() < 300) {
                imageUpAdapter.addData(data.getData());
                // For example, after the third successful upload the size is 3 and the tile is
                // hidden.
                addView.setVisibility(imageUpAdapter.getData().size() < 3 ? View.VISIBLE : View.GONE);
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    private void addSuggestion() {
        JSONArray images = new JSONArray();
        for (ImageBean imageBean : imageUpAdapter.getData()) {
            // Only each image's URL goes into the request.
            images.put(imageBean.getUrl());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", binding.noteTextView.getText().toString().trim());
            jsonObject.put("mobile", "" + binding.mobile.getText());
            jsonObject.put("images", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON with the keys content, mobile and images.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        viewModel.addSuggestion(getAuthorization(), requestBody).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("提交成功，感谢您的反馈");
                // On failure the screen stays open with its content, so the user can try again.
                finish();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
}
