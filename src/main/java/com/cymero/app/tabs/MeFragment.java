/*
 * Renders the profile tab from user fields cached in MMKV and refreshes them from the server each
 * time the tab becomes visible. It does this through both onResume and onHiddenChanged, because a
 * fragment shown or hidden with transaction show/hide calls gets only the latter. showUser always
 * draws from MMKV; getUserInfo draws at once, then, when logged in, fetches the user, saves it
 * through LoginActivity.saveUserInfo and draws again. Entries that need an account go through
 * toLogin, which opens the login screen instead. The version row compares a version file fetched
 * from Constants.cosUrl with the installed versionCode and offers a download.
 */
package com.cymero.app.tabs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.cymero.app.LoginActivity;
import com.cymero.app.R;
import com.cymero.app.api.MapApi;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseFragment;
import com.cymero.app.bean.VersionBean;
import com.cymero.app.databinding.FragmentMeBinding;
import com.cymero.app.me.AboutActivity;
import com.cymero.app.me.AddressActivity;
import com.cymero.app.me.OrderActivity;
import com.cymero.app.me.SetActivity;
import com.cymero.app.me.SuggestionActivity;
import com.cymero.app.me.UserInfoActivity;
import com.cymero.app.me.WalletActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.net.RetrofitManagement;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;
import com.cymero.app.view.dialog.RxDialogSureCancel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的：用户信息、余额、会员状态，以及各功能入口
 */
public class MeFragment extends BaseFragment {
    private FragmentMeBinding binding;

    private StoreViewModel viewModel;

    MMKV kv = MMKV.defaultMMKV();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StoreViewModel.class);
        initClick();
        // The installed versionName is shown until a version check replaces it with the newer one.
        binding.version.setText("V" + packageInfo().versionName);
        return binding.getRoot();
    }

    /**
     * 每次显示本页都刷新用户信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden among sibling tabs, so the refresh is
        // skipped then and left to onHiddenChanged.
        if (!isHidden()) {
            getUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }

    /**
     * 设置页退出登录或注销账号后返回RESULT_OK：点底部“首页”回到首页。首页布局里也有id为rl1的控件，
     * 所以经由底部栏独有的im1找到它的父控件rl1
     */
    public ActivityResultLauncher<Intent> setActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Other result codes, such as backing out of settings, leave the Me tab showing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((View) requireActivity().findViewById(R.id.im1).getParent()).performClick();
        }
    });

    private void initClick() {
        binding.loginView.setOnClickListener(v -> {
            // When already logged in, tapping the header does nothing.
            if (!isLogin()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        binding.set.setOnClickListener(v -> {
            // Settings is opened for a result so the launcher above can switch tabs after logout.
            if (toLogin()) return;
            setActivityResultLauncher.launch(new Intent(getActivity(), SetActivity.class));
        });
        binding.orderView.setOnClickListener(v -> toActivity(OrderActivity.class));
        binding.qbView.setOnClickListener(v -> toActivity(WalletActivity.class));
        binding.moneyView.setOnClickListener(v -> toActivity(WalletActivity.class));
        binding.cwhy.setOnClickListener(v -> toActivity(WalletActivity.class));
        binding.addressView.setOnClickListener(v -> toActivity(AddressActivity.class));
        binding.userInfoSet.setOnClickListener(v -> toActivity(UserInfoActivity.class));
        binding.avatar.setOnClickListener(v -> toActivity(UserInfoActivity.class));
        binding.suggestionView.setOnClickListener(v -> toActivity(SuggestionActivity.class));
        // About and the version check are the entries open without login.
        binding.aboutView.setOnClickListener(v -> startActivity(new Intent(getActivity(), AboutActivity.class)));
        binding.versionView.setOnClickListener(v -> checkVersion());
    }

    /**
     * 未登录时打开登录页并返回true
     */
    private boolean toLogin() {
        // The caller must stop when this returns true, as every caller here does with an early
        // return.
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 需要登录的入口：未登录先登录
     */
    private void toActivity(Class<?> cls) {
        if (toLogin()) return;
        startActivity(new Intent(getActivity(), cls));
    }

    private void getUserInfo() {
        // Drawing first means a logged-out user, or one waiting for the request, sees the cached
        // state at once.
        showUser();
        if (!isLogin()) return;
        // The observer is tied to the view lifecycle, so a result arriving after the view is
        // destroyed is not delivered.
        viewModel.getUserInfo(getAuthorization()).observe(getViewLifecycleOwner(), data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // Saving before showUser matters: showUser reads only MMKV, so the fresh data
                // appears only after it is stored.
                LoginActivity.saveUserInfo(data.getData());
                showUser();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    /**
     * 按MMKV中保存的用户信息显示；未登录显示“立即登录”
     */
    private void showUser() {
        boolean login = isLogin();
        binding.userInfoSet.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.noLogin1.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.noLogin2.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.userName.setText(kv.getString(Constants.spUserName, ""));
        binding.vipText.setText(isVip() ? "VIP会员" : "普通用户");
        binding.isVipView.setVisibility(isVip() ? View.VISIBLE : View.GONE);
        binding.notVipView1.setVisibility(isVip() ? View.GONE : View.VISIBLE);
        String balance = kv.getString(Constants.spUserBalance, "");
        // An empty stored balance shows as "0.00".
        binding.balance.setText(CommentUtils.isNotEmpty(balance) ? balance : "0.00");
        String avatar = kv.getString(Constants.spUserAvatar, "");
        if (CommentUtils.isNotEmpty(avatar)) {
            // The stored avatar is a path appended to Constants.cosUrl and drawn as a circle, with
            // the default icon shown while it loads.
            Glide.with(this)
                    .load(Constants.cosUrl + avatar)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.user_icon))
                    .into(binding.avatar);
        } else {
            // Clearing the Glide request first stops an earlier load, e.g. one started before
            // logout, from replacing the default icon.
            Glide.with(this).clear(binding.avatar);
            binding.avatar.setImageResource(R.drawable.user_icon);
        }
    }

    private PackageInfo packageInfo() {
        try {
            return requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty PackageInfo is returned, whose versionCode is
            // 0.
            return new PackageInfo();
        }
    }

    /**
     * 检查版本更新：存储上的版本文件与本机versionCode比较，有新版本时提示更新（下载安装交给系统）
     */
    private void checkVersion() {
        RetrofitManagement.getInstance().createMap(MapApi.class, Constants.cosUrl).getVersion().enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                VersionBean version = response.body();
                // The result is handled through the view's message queue, so the UI work runs on
                // the main thread.
                binding.version.post(() -> {
                    if (version == null) {
                        ToastUtils.showShort("检查更新失败");
                    } else {
                        showVersion(version);
                    }
                });
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                binding.version.post(() -> ToastUtils.showShort("检查更新失败"));
            }
        });
    }

    private void showVersion(VersionBean version) {
        // Only a strictly higher remote versionCode counts as new: remote 12 against installed 11
        // shows the dialog, while 11 against 11 reports up to date.
        if (version.getVersionCode() > packageInfo().versionCode) {
            binding.jcbbgx.setText("发现新版本");
            binding.version.setText("V" + version.getVersionName());
            RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(requireActivity());
            dialogSureCancel.setContent("发现新版本V" + version.getVersionName() + "\n" + version.getContent());
            dialogSureCancel.getSureView().setOnClickListener(view -> {
                // The download path is relative to Constants.cosUrl and is handed to whatever app
                // handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.cosUrl + version.getDownloadUrl())));
                dialogSureCancel.cancel();
            });
            dialogSureCancel.getCancelView().setOnClickListener(view -> dialogSureCancel.cancel());
            dialogSureCancel.show();
        } else {
            binding.jcbbgx.setText("已是最新版本");
            ToastUtils.showShort("已是最新版本");
        }
    }
}
