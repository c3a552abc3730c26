package com.cymero.app.me;

import android.os.Bundle;

import com.cymero.app.base.BaseActivity;
import com.cymero.app.databinding.ActivityAddressAddBinding;

public class AddressAddActivity extends BaseActivity {
    private ActivityAddressAddBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
