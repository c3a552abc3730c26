/*
 * Full-screen pay-password entry that opens with the keyboard raised and returns the typed code as
 * soon as the input view reports it complete. onCreate keeps the payType extra and focuses the
 * input, and the completion callback sends both values back with RESULT_OK and closes the screen.
 */
package com.cymero.app.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityDialogPayPasswordBinding;
import com.wynsbin.vciv.VerificationCodeInputView;

public class InputPayPasswordActivity extends BaseActivity {

    private ActivityDialogPayPasswordBinding binding;
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(com.cymero.app.R.anim.bottom_in, com.cymero.app.R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        binding = ActivityDialogPayPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        binding.edit.setFocusable(true);
        binding.edit.setFocusableInTouchMode(true);
        binding.edit.requestFocus();
        // Focus on edit together with SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the system to show the
        // keyboard when the window gains focus; showInputMethod then also requests it directly for
        // numberPassword.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        payType = getIntent().getStringExtra("payType");
        showInputMethod(InputPayPasswordActivity.this, binding.numberPassword);
        initClick();
    }

    /**
     * With SHOW_IMPLICIT, showSoftInput is only a request, and the system may ignore it, for
     * example when the view does not hold focus yet.
     */
    public static void showInputMethod(Activity activity, VerificationCodeInputView view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initClick() {
        binding.numberPassword.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                Intent intent = new Intent();
                // The "" + prefix turns both extras into strings, so a missing payType is sent
                // back as the text "null".
                intent.putExtra("payPassword", "" + content);
                intent.putExtra("payType", "" + payType);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onInput() {

            }
        });
    }

}
