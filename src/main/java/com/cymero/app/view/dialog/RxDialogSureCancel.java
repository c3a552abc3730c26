package com.cymero.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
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
        setContentView(binding.getRoot());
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
