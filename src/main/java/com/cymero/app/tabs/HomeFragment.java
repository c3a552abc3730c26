/*
 * Builds the home tab: a banner carousel, the saved city name, and a paged list of nearby stores.
 * Once the device location is known, it fills latitude and longitude. Those feed the
 * reverse-geocoding call that stores and shows the city, and every store-page request. page is
 * shared state: refresh, a permission grant and a fresh location fix reset it to 1, and load-more
 * increments it. getNet uses it both as the request's "current" value and to decide whether
 * results replace or extend the list. The search and more-stores screens receive the current
 * coordinates, which may still be empty.
 */
package com.cymero.app.tabs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cymero.app.R;
import com.cymero.app.adapter.BannerAdapter;
import com.cymero.app.adapter.HomeStoreAdapter;
import com.cymero.app.api.MapApi;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseFragment;
import com.cymero.app.bean.TxMapBean;
import com.cymero.app.databinding.FragmentHomeBinding;
import com.cymero.app.home.DishSelectedActivity;
import com.cymero.app.home.HomeSearchActivity;
import com.cymero.app.home.MoreStoreActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.net.RetrofitManagement;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.LogUtils;
import com.cymero.app.utils.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页：轮播图、定位城市、附近商家（带距离，分页）
 */
public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;
    private StoreViewModel viewModel;
    HomeStoreAdapter homeStoreAdapter;
    int page = 1;
    /**
     * Empty until a location is found; while empty, store requests go out without lat and lng, and
     * getLocation's callback treats empty as no fix yet.
     */
    private String latitude = "";
    private String longitude = "";
    MMKV kv = MMKV.defaultMMKV();

    // 定位权限：同意后定位并按距离重新加载
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                // getLocation returns true only when a cached location was found at once. When it
                // returns false it has already started a current-location request whose own
                // callback reloads, so nothing is reloaded here.
                if (granted && getLocation()) {
                    page = 1;
                    getNet();
                }
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StoreViewModel.class);
        initView();
        initClick();
        getBanner();
        // With permission already held, a cached location is read synchronously, so the getNet
        // below can already include coordinates. Without it, the request dialog opens, getNet runs
        // first without coordinates, and it runs again from the launcher callback once permission
        // is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        getNet();
        return binding.getRoot();
    }

    private void initView() {
        if (CommentUtils.isNotEmpty(kv.getString(Constants.spCity, ""))) {
            binding.positionText.setText(kv.getString(Constants.spCity, ""));
        }
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        homeStoreAdapter = new HomeStoreAdapter();
        binding.recycleView.setAdapter(homeStoreAdapter);

        // Load-more fetches the next page; getNet then calls loadMoreComplete or loadMoreEnd to
        // end the loading state.
        homeStoreAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            homeStoreAdapter.getLoadMoreModule().setEnableLoadMore(true);
            getNet();
        });
        homeStoreAdapter.getLoadMoreModule().setAutoLoadMore(true);
        homeStoreAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh reloads the banner and the first store page; the spinner is stopped
            // in getNet's observer.
            page = 1;
            getBanner();
            getNet();
        });
    }

    private void initClick() {
        binding.searchView.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), HomeSearchActivity.class);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            startActivity(intent);
        });
        binding.moreBtn.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), MoreStoreActivity.class);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            startActivity(intent);
        });
        homeStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireActivity(), DishSelectedActivity.class);
            intent.putExtra("id", "" + homeStoreAdapter.getData().get(position).getStoreId());
            startActivity(intent);
        });
    }

    /**
     * 取设备已有的位置（有则返回true）；没有时请求一次当前位置，定位到后按距离重新加载
     */
    @SuppressLint("MissingPermission")
    private boolean getLocation() {
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are returned; the first one with a cached fix wins.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                setLocation(location);
                return true;
            }
        }
        // With no cached fix, each non-passive enabled provider is asked for one current fix, and
        // each answer arrives on the main thread through the main executor.
        for (String provider : providers) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                LocationManagerCompat.getCurrentLocation(locationManager, provider, null, ContextCompat.getMainExecutor(requireContext()), location -> {
                    // Several providers may answer; only the first non-null fix, while latitude is
                    // still empty, is used, so the list reloads once.
                    if (location != null && !CommentUtils.isNotEmpty(latitude)) {
                        setLocation(location);
                        page = 1;
                        getNet();
                    }
                });
            }
        }
        return false;
    }

    private void setLocation(Location location) {
        latitude = "" + location.getLatitude();
        longitude = "" + location.getLongitude();
        getCity();
    }

    /**
     * 逆地址解析得到城市名，保存并显示
     */
    private void getCity() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", Constants.MAP_KEY);
        // The map service takes a single "lat,lng" string, e.g. "31.2,121.5".
        map.put("location", latitude + "," + longitude);
        RetrofitManagement.getInstance().createMap(MapApi.class, Constants.mapUrl).getMapInfo(map).enqueue(new Callback<TxMapBean>() {
            @Override
            public void onResponse(Call<TxMapBean> call, Response<TxMapBean> response) {
                TxMapBean data = response.body();
                // Status 0 is the only value treated as success; any other status or a missing
                // body is just logged and the shown city stays as before.
                if (data != null && data.getStatus() == 0) {
                    String city = data.getResult().getAddress_component().getCity();
                    // The city is saved so initView can show it at once on the next start, before
                    // any location is found.
                    kv.putString(Constants.spCity, city);
                    binding.positionText.post(() -> binding.positionText.setText(city));
                } else {
                    LogUtils.d("getMapInfo: " + (data == null ? response.code() : data.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<TxMapBean> call, Throwable t) {
                LogUtils.d("getMapInfo: " + t.getMessage());
            }
        });
    }

    private void getBanner() {
        viewModel.getBanner().observe(this, data -> {
            // Only codes 200 to 299 count as success; any other code shows the message carried
            // with the data, or a fixed text when it has none.
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (CommentUtils.isNotEmpty(data.getData())) {
                    // An empty or null banner list leaves the carousel as it was.
                    binding.bannerView.setAdapter(new BannerAdapter())
                            .setLifecycleRegistry(getLifecycle())
                            .setIndicatorSlideMode(5)
                            .setIndicatorStyle(2)
                            .setIndicatorSliderColor(getResources().getColor(R.color.whiteTransparent), getResources().getColor(R.color.white))
                            .create(data.getData());
                }
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        // Coordinates are sent only when both are known, so before a fix the server gets just the
        // page number.
        if (CommentUtils.isNotEmpty(latitude) && CommentUtils.isNotEmpty(longitude)) {
            map.put("lat", latitude);
            map.put("lng", longitude);
        }
        viewModel.getStoresPage(map).observe(this, data -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // Page 1 replaces the list, as after a refresh or a new location; later pages
                // append.
                if (page == 1) {
                    homeStoreAdapter.setList(data.getData().getRecords());
                } else {
                    homeStoreAdapter.addData(data.getData().getRecords());
                }
                if (homeStoreAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
                // The list stops offering more once its size equals total. With total 25 and 10
                // records per page, sizes 10 and 20 call loadMoreComplete, and 25 calls
                // loadMoreEnd.
                if (homeStoreAdapter.getData().size() != data.getData().getTotal()) {
                    homeStoreAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    homeStoreAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                // On failure the list is hidden and the empty view shown, even when earlier pages
                // were already loaded.
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
}
