/*
 * Edits an order remark of at most 50 characters in a full-screen panel that slides up from the
 * bottom with the keyboard shown. A remark passed in under "remarks" is filled in first and cut to
 * 50 characters, and a counter follows each edit. Confirm returns the text under "remarks" with
 * RESULT_OK, while cancel closes without setting a result.
 */
package com.cymero.app.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;

import com.cymero.app.R;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityDialogRemarksBinding;
import com.cymero.app.utils.CommentUtils;

public class RemarksActivity extends BaseActivity {

    private ActivityDialogRemarksBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slides in from the bottom; the finish override plays the matching slide-out.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        super.onCreate(savedInstanceState);
        binding = ActivityDialogRemarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fills the window, then focuses the text field and keeps the keyboard visible so typing
        // can start at once.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        binding.noteTextView.setFocusable(true);
        binding.noteTextView.setFocusableInTouchMode(true);
        binding.noteTextView.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if (CommentUtils.isNotEmpty(getIntent().getStringExtra("remarks"))) {
            binding.noteTextView.setText(getIntent().getStringExtra("remarks"));
            String editable = binding.noteTextView.getText().toString();
            int len = editable.length();
            // The text watcher is added later in initClick, so this first counter is set here and
            // capped: a 60-character remark shows 50/50 and is cut to its first 50 characters with
            // the cursor at the end.
            binding.textNumber.setText(Math.min(len, 50) + "/50");
            //如果用户输入超过50个字符
            if (len > 50) {
                binding.noteTextView.setText(editable.substring(0, 50));
                binding.noteTextView.setSelection(50);
            }
        }
        initClick();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    private void initClick() {
        binding.noteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length first; over 50, setText runs this method again with 50
                // characters, so the counter ends at 50/50.
                String editable = binding.noteTextView.getText().toString();
                int len = editable.length();
                binding.textNumber.setText(len + "/50");
                //如果用户输入超过50个字符
                if (len > 50) {
                    binding.noteTextView.setText(editable.substring(0, 50));
                    binding.noteTextView.setSelection(50);
                }
            }
        });
        // Cancel finishes without setResult, so the caller receives RESULT_CANCELED and no text.
        binding.textQx.setOnClickListener(v -> finish());
        binding.textQd.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("remarks", binding.noteTextView.getText() + "");
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
