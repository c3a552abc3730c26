package com.cymero.app.car;

import android.os.Bundle;

import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivitySingleCarBinding;

public class SingleCarActivity extends BaseActivity {
    private ActivitySingleCarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySingleCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
