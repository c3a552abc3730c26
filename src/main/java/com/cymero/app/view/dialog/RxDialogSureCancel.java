package com.cymero.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymero.app.R;
import com.cymero.app.databinding.DialogSureFalseBinding;

/**
 * 确认/取消对话框
 */
public class RxDialogSureCancel extends Dialog {

    private final DialogSureFalseBinding binding;

    public RxDialogSureCancel(Context context) {
        super(context, R.style.MyDialog);
        binding = DialogSureFalseBinding.inflate(LayoutInflater.from(context));
        // Inflated with no parent, the root's 280dp width is lost; give it back here.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                (int) (280 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content) {
        binding.tvContent.setText(content);
    }

    public TextView getSureView() {
        return binding.tvSure;
    }

    public TextView getCancelView() {
        return binding.tvCancel;
    }
}
