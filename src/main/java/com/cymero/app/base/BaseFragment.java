/*
 * Fragment counterpart of BaseActivity, with the same MMKV login checks and loading dialog but no
 * activity tracking. The dialog is dismissed whenever the fragment's view is destroyed.
 */
package com.cymero.app.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.databinding.LoadingDialogLayoutBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

public class BaseFragment extends Fragment {

    private Dialog progressDialog;
    private LoadingDialogLayoutBinding progressBinding;

    @Override
    public void onDestroyView() {
        // Runs on each view teardown, while the fragment object may live on and show the same
        // dialog again later.
        dismissProgress();
        super.onDestroyView();
    }

    /**
     * 是否登录（已保存token）
     */
    public boolean isLogin() {
        return CommentUtils.isNotEmpty(MMKV.defaultMMKV().getString(Constants.spToken, ""));
    }

    /**
     * 请求头 authorization
     */
    public String getAuthorization() {
        // Same format as BaseActivity.getAuthorization, so StoreViewModel.hasToken treats tokens
        // from both the same way.
        return Constants.tokenBear + MMKV.defaultMMKV().getString(Constants.spToken, "");
    }

    public boolean isVip() {
        return MMKV.defaultMMKV().getBoolean(Constants.spUserVip, false);
    }

    /**
     * 加载框，msg为空时显示默认文字
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressBinding = LoadingDialogLayoutBinding.inflate(getLayoutInflater());
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the first call must come while attached; the dialog stays bound to that activity
            // afterwards.
            progressDialog = new Dialog(requireActivity(), R.style.loading_dialog);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressBinding.mMessageTextView.setText(CommentUtils.isNotEmpty(msg) ? msg : getString(R.string.dialog_loading_msg));
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
