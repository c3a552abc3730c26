/*
 * Base for activities: it registers each instance with FinishActivityManager for its lifetime,
 * reads login state and cached profile flags from MMKV, and owns one reusable loading dialog that
 * is dismissed before the activity is destroyed.
 */
package com.cymero.app.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.databinding.LoadingDialogLayoutBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.FinishActivityManager;

public class BaseActivity extends AppCompatActivity {

    private Dialog progressDialog;
    private LoadingDialogLayoutBinding progressBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy; a subclass is tracked only if it calls
        // super.onCreate.
        FinishActivityManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a showing dialog is not left attached to the window
        // of a finished activity.
        dismissProgress();
        FinishActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 是否登录（已保存token）
     */
    public boolean isLogin() {
        // The empty-string default makes a missing key and an empty stored token both count as
        // logged out.
        return CommentUtils.isNotEmpty(MMKV.defaultMMKV().getString(Constants.spToken, ""));
    }

    /**
     * 请求头 authorization
     */
    public String getAuthorization() {
        // Never null: with no stored token the result is exactly Constants.tokenBear, which
        // StoreViewModel.hasToken reads as no token.
        return Constants.tokenBear + MMKV.defaultMMKV().getString(Constants.spToken, "");
    }

    public boolean isVip() {
        return MMKV.defaultMMKV().getBoolean(Constants.spUserVip, false);
    }

    public boolean isSetPayPwd() {
        return MMKV.defaultMMKV().getBoolean(Constants.spUserIsSetPayPwd, false);
    }

    public String getUserPhone() {
        return MMKV.defaultMMKV().getString(Constants.spUserMobile, "");
    }

    /**
     * 加载框，msg为空时显示默认文字
     */
    public void showProgress(String msg) {
        // Built on first use and then reused, so later calls only change the text and show the
        // same dialog again.
        if (progressDialog == null) {
            progressBinding = LoadingDialogLayoutBinding.inflate(getLayoutInflater());
            progressDialog = new Dialog(this, R.style.loading_dialog);
            progressDialog.setContentView(progressBinding.getRoot());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressBinding.mMessageTextView.setText(CommentUtils.isNotEmpty(msg) ? msg : getString(R.string.dialog_loading_msg));
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing when no dialog was ever built or it is already hidden, so onDestroy can
        // call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
