/*
 * Shows a full-screen nickname editor that slides up from the bottom, prefilled with the name
 * saved in MMKV under Constants.spUserName. A text watcher keeps a character counter in step with
 * the input. The submit button hands the trimmed name back to the caller as the "name" extra with
 * RESULT_OK, then closes; the activity does not store the name itself.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;

import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityDialogNameBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.ToastUtils;

/**
 * 修改昵称（底部弹窗），最多12个字，确定后以"name"返回
 */
public class UserNameActivity extends BaseActivity {

    private ActivityDialogNameBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate so the sheet slides in from the bottom
        // while the screen behind stays still.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        binding = ActivityDialogNameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        binding.noteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText prefill below, because the watcher
                // is added first; a saved 5-character name therefore shows "5/12" at once.
                binding.textNumber.setText(s.length() + "/12");
            }
        });
        binding.noteTextView.setText(MMKV.defaultMMKV().getString(Constants.spUserName, ""));
        binding.noteTextView.setSelection(binding.noteTextView.length());
        binding.noteTextView.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        binding.submitBtn.setOnClickListener(v -> {
            String name = binding.noteTextView.getText().toString().trim();
            // A name made only of spaces trims to empty and is rejected here, so no result is set.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入昵称");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
