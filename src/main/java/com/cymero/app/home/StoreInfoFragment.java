package com.cymero.app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cymero.app.base.BaseFragment;
import com.cymero.app.databinding.FragmentStoreInfoBinding;

public class StoreInfoFragment extends BaseFragment {
    private FragmentStoreInfoBinding binding;

    public static StoreInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        StoreInfoFragment fragment = new StoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
