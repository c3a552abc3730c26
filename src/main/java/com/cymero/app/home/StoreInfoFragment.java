/*
 * Shows one store's details. newInstance puts the store id into the arguments, and onCreate reads
 * it back. onCreateView builds the view and fetches the store info. Its non-empty fields fill the
 * text views, the logo and a three-column grid of food-safety images. Empty fields are skipped, so
 * those views keep their layout defaults. The phone button dials whatever number the phone view
 * currently shows.
 */
package com.cymero.app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cymero.app.adapter.ImageListAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseFragment;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.databinding.FragmentStoreInfoBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

/**
 * 商家信息：名称、地址、营业时间、电话、食品安全档案
 */
public class StoreInfoFragment extends BaseFragment {
    private FragmentStoreInfoBinding binding;
    private StoreViewModel viewModel;
    private ImageListAdapter imageListAdapter;
    /**
     * Null when the fragment has no arguments; it is passed to getStoresInfo as is.
     */
    String id;

    /**
     * The id goes into the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static StoreInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        StoreInfoFragment fragment = new StoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments() != null ? getArguments().getString("id") : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreInfoBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StoreViewModel.class);
        initView();
        // Fetched every time the view is created, e.g. when the fragment comes back from the back
        // stack.
        getStoresInfo();
        return binding.getRoot();
    }

    private void initView() {
        binding.recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        imageListAdapter = new ImageListAdapter();
        binding.recycleView.setAdapter(imageListAdapter);
        //拨打商家电话
        binding.telPhone.setOnClickListener(v -> {
            if (CommentUtils.isNotEmpty(binding.phoneNumber.getText().toString())) {
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.phoneNumber.getText())));
            }
        });
    }

    private void getStoresInfo() {
        // Bound to the view lifecycle, so updates stop once the view, and with it the binding, is
        // destroyed.
        viewModel.getStoresInfo(id).observe(getViewLifecycleOwner(), responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {
                // A success without data leaves the screen unchanged.
                if (CommentUtils.isNotEmpty(responseData.getData())) {
                    initData(responseData.getData());
                }
            } else {
                ToastUtils.showShort(responseData.getMsg() == null ? "请求出错" : responseData.getMsg());
            }
        });
    }

    private void initData(StoreInfoBean data) {
        if (CommentUtils.isNotEmpty(data.getName())) {
            binding.name.setText("" + data.getName());
        }
        if (CommentUtils.isNotEmpty(data.getAddress())) {
            binding.address.setText("" + data.getAddress());
        }
        if (CommentUtils.isNotEmpty(data.getStartTime())) {
            binding.startTime.setText("" + data.getStartTime());
        }
        if (CommentUtils.isNotEmpty(data.getCloseTime())) {
            // The store's close time goes into the endTime view.
            binding.endTime.setText("" + data.getCloseTime());
        }
        if (CommentUtils.isNotEmpty(data.getPhone())) {
            binding.phoneNumber.setText("" + data.getPhone());
        }
        if (CommentUtils.isNotEmpty(data.getLogo())) {
            // The logo path is appended to Constants.cosUrl, center-cropped, then given 10-pixel
            // rounded corners.
            Glide.with(this)
                    .load(Constants.cosUrl + data.getLogo())
                    .apply(RequestOptions.centerCropTransform().transform(new RoundedCorners(10)))
                    .into(binding.logo);
        }
        //食品安全档案
        if (CommentUtils.isNotEmpty(data.getFoodSafetyImgList())) {
            // Shown in the three-column grid set up in initView.
            imageListAdapter.setList(data.getFoodSafetyImgList());
        }
    }
}
