package com.cymero.app.car;

import android.os.Bundle;

import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivitySpecsDialog2Binding;

public class SpecsSelectActivity2 extends BaseActivity {
    private ActivitySpecsDialog2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecsDialog2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
