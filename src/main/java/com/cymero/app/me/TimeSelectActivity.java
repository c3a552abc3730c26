package com.cymero.app.me;

import android.os.Bundle;

import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityDialogTimeBinding;

public class TimeSelectActivity extends BaseActivity {
    private ActivityDialogTimeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
