/*
 * Profile screen that shows avatar, nickname, phone and birthday from the default MMKV store and
 * lets the user change the avatar, nickname and birthday. Every change ends in updateUser, which
 * sends a one-field JSON body. On a 2xx reply it writes the value under its MMKV key and redraws
 * the whole screen from MMKV, so the screen always shows what is stored there. An avatar change
 * first uploads the picked image and then saves the returned URL. imageParts is also called by
 * SuggestionActivity for its uploads.
 */
package com.cymero.app.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityUserInfoBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import org.json.JSONObject;

/**
 * 个人资料：头像、昵称、手机号、生日
 */
public class UserInfoActivity extends BaseActivity {
    private ActivityUserInfoBinding binding;

    private StoreViewModel viewModel;

    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        // The first display comes from the local MMKV cache only; no profile request is made here.
        showUser();
        initClick();
    }

    /**
     * 修改昵称页返回新昵称
     */
    public ActivityResultLauncher<Intent> nameActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The new nickname is sent only when the child screen returned OK with a result intent.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            updateUser("name", result.getData().getStringExtra("name"), Constants.spUserName);
        }
    });

    /**
     * 系统相册选择头像
     */
    public ActivityResultLauncher<String> avatarLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            uploadAvatar(uri);
        }
    });

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        binding.layoutAvatar.setOnClickListener(v -> avatarLauncher.launch("image/*"));
        binding.nameLayout.setOnClickListener(v -> nameActivityResultLauncher.launch(new Intent(UserInfoActivity.this, UserNameActivity.class)));
        binding.updateBirthday.setOnClickListener(v -> showBirthdayDialog());
    }

    private void showUser() {
        // Missing keys show as empty text.
        binding.userName.setText(kv.getString(Constants.spUserName, ""));
        binding.mobile.setText(getUserPhone());
        binding.birthday.setText(kv.getString(Constants.spUserBirthday, ""));
        String avatar = kv.getString(Constants.spUserAvatar, "");
        if (CommentUtils.isNotEmpty(avatar)) {
            // The stored avatar is a path appended to Constants.cosUrl and cropped to a circle.
            // When the path is empty, nothing is loaded and the view keeps its layout image.
            Glide.with(this)
                    .load(Constants.cosUrl + avatar)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.user_icon))
                    .into(binding.avatar);
        }
    }

    private void showBirthdayDialog() {
        // The picker has day precision and non-cyclic wheels, and its maximum is the current time,
        // so a future birthday cannot be chosen.
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    // The picked instant is formatted as yyyy-MM-dd in the device's default time
                    // zone before it is saved.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    updateUser("birthday", sdf.format(new Date(millseconds)), Constants.spUserBirthday);
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择生日")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.main_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.main_color))
                .setWheelItemTextSize(12)
                .build();
        dialog.show(getSupportFragmentManager(), "birthday");
    }

    /**
     * 图片上传的表单项：字段名file
     */
    static List<MultipartBody.Part> imageParts(Context context, Uri uri) throws IOException {
        // The whole image is read into memory before the request body is built.
        byte[] bytes;
        // try-with-resources closes the stream even if reading fails. The IOException goes to the
        // caller, which shows a toast.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bytes = Okio.buffer(Okio.source(in)).readByteArray();
        }
        String type = context.getContentResolver().getType(uri);
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/*" : type), bytes);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The part uses the field name "file", and its file name is the last segment of the URI
        // path.
        parts.add(MultipartBody.Part.createFormData("file", uri.getLastPathSegment(), body));
        return parts;
    }

    private void uploadAvatar(Uri uri) {
        List<MultipartBody.Part> parts;
        try {
            parts = imageParts(this, uri);
        } catch (IOException e) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        // Progress appears only once the file was read, and it is dismissed as soon as any reply
        // arrives.
        showProgress("上传中...");
        viewModel.uploadAvatar(getAuthorization(), parts).observe(this, data -> {
            dismissProgress();
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // The upload's returned URL becomes the avatar value; the screen shows it later
                // behind Constants.cosUrl.
                updateUser("avatar", data.getData().getUrl(), Constants.spUserAvatar);
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    /**
     * 保存一项资料，成功后存入MMKV并显示
     */
    private void updateUser(String key, String value, String spKey) {
        Map<String, String> request = new HashMap<>();
        // One field per request: for a nickname change, key "name" gives a body of {"name":
        // newNickname}.
        request.put(key, value);
        JSONObject jsonObject = new JSONObject(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        viewModel.updateUser(getAuthorization(), requestBody).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                ToastUtils.showShort("修改成功");
                // MMKV is written only after the server accepts, so on failure the old value stays
                // both stored and displayed.
                kv.putString(spKey, value);
                showUser();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
}
