/*
 * Lets the user pick a place around their current position and hands it back to the caller. On
 * create it builds the map service, then locates at once if fine-location permission is held, or
 * asks for it first. A fix, either the cached last known position of an enabled provider or the
 * first live update, stores lat and lng and starts two requests: reverse geocoding for the city
 * label and a nearby query with no keyword. Typing in the search box queries again with that
 * keyword into a second list. Tapping a row in either list passes its fields to choose, which
 * returns RESULT_OK with seven string extras and finishes.
 */
package com.cymero.app.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.MapAdapter;
import com.cymero.app.adapter.MapSearchAdapter;
import com.cymero.app.api.MapApi;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.MapBean;
import com.cymero.app.bean.PoiInfo;
import com.cymero.app.bean.TxMapBean;
import com.cymero.app.databinding.ActivityMapSelectBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.net.RetrofitManagement;
import com.cymero.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地图选点：定位附近的地点（MapApi 周边推荐），按关键字搜索，城市名来自逆地址解析。
 * 选中后返回 name、address、lat、lng、province、city、district。
 * 没有地图SDK：layoutMapView 只是布局里的容器。
 */
public class MapSelectActivity extends BaseActivity {

    private ActivityMapSelectBinding binding;
    private MapApi mapApi;
    private LocationManager locationManager;
    MapAdapter mapAdapter;
    MapSearchAdapter mapSearchAdapter;

    /**
     * Latitude and longitude of the device fix as decimal strings. They stay null until
     * setLocation runs, and getPlaces returns early while lat is null, so anything typed before a
     * fix sends no request.
     */
    private String lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // The map service gets its own base URL, Constants.mapUrl, and every request to it carries
        // Constants.MAP_KEY.
        mapApi = RetrofitManagement.getInstance().createMap(MapApi.class, Constants.mapUrl);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        initView();
        initClick();
        // Locating waits for permission: if it is not yet granted, the launcher asks and its
        // callback calls getLocation on approval.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Registered as a field initializer so it already exists when onCreate launches it. If
     * permission is denied, a toast is the only outcome, and both lists stay empty because no fix
     * ever arrives.
     */
    public ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    getLocation();
                } else {
                    ToastUtils.showShort("请开启定位权限");
                }
            });

    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        mapAdapter = new MapAdapter();
        binding.recycleView.setAdapter(mapAdapter);
        // The tapped row becomes the only checked one, and that place is returned at once through
        // choose.
        mapAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mapAdapter.getData().size(); i++) {
                mapAdapter.getData().get(i).isChecked = i == position;
            }
            mapAdapter.notifyDataSetChanged();
            MapBean.DataBean item = mapAdapter.getData().get(position);
            choose(item.getTitle(), item.getAddress(), item.getLocation().getLat(), item.getLocation().getLng(),
                    item.getAd_info().getProvince(), item.getAd_info().getCity(), item.getAd_info().getDistrict());
        });

        binding.recycleSearchView.setLayoutManager(new LinearLayoutManager(this));
        mapSearchAdapter = new MapSearchAdapter();
        binding.recycleSearchView.setAdapter(mapSearchAdapter);
        // Search rows are the flattened PoiInfo copies built in getPlaces, so their fields are
        // read directly.
        mapSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiInfo item = mapSearchAdapter.getData().get(position);
            choose(item.name, item.address, item.lat, item.lng, item.province, item.city, item.district);
        });
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        // The button only moves focus to the field; the requests themselves are driven by the text
        // watcher.
        binding.searchButton.setOnClickListener(v -> binding.searchEditText.requestFocus());
        // Setting empty text fires afterTextChanged, which hides the search list and the delete
        // and cancel views without sending a request.
        binding.textDel.setOnClickListener(v -> binding.searchEditText.setText(""));
        // Cancel also drops focus and hides the soft keyboard, returning the screen to the nearby
        // list.
        binding.cancelView.setOnClickListener(v -> {
            binding.searchEditText.setText("");
            binding.searchEditText.clearFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
        });
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有关键字时显示搜索结果，清空后回到附近地点
                boolean searching = s.length() > 0;
                binding.textDel.setVisibility(searching ? View.VISIBLE : View.GONE);
                binding.cancelView.setVisibility(searching ? View.VISIBLE : View.GONE);
                binding.recycleSearchView.setVisibility(searching ? View.VISIBLE : View.GONE);
                // Empty text sends nothing and does not clear the old search results; they are
                // only hidden.
                if (searching) {
                    getPlaces(s.toString());
                }
            }
        });
    }

    /**
     * 已有位置直接用；没有时等第一次定位
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        // First pass: the first enabled provider that has a cached fix wins, and no live updates
        // are requested.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                setLocation(location);
                return;
            }
        }
        // Second pass: subscribe to every enabled provider with zero time and distance thresholds,
        // so whichever answers first sets the location. If no provider is enabled, nothing is
        // requested and the lists stay empty.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Unregistering before setLocation keeps the other providers from starting duplicate
            // requests after the first fix.
            locationManager.removeUpdates(this);
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private void setLocation(Location location) {
        // String concatenation turns each double into text, for example 31.23 becomes "31.23",
        // ready for the "lat,lng" request parameters.
        lat = "" + location.getLatitude();
        lng = "" + location.getLongitude();
        // Both requests run independently, so the city label and the nearby list can fill in
        // either order.
        getCity();
        getPlaces("");
    }

    @Override
    protected void onDestroy() {
        // Covers leaving before any fix arrived, while updates are still registered.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * 逆地址解析：显示所在城市
     */
    private void getCity() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", Constants.MAP_KEY);
        // Reverse geocoding takes a single "lat,lng" pair.
        map.put("location", lat + "," + lng);
        mapApi.getMapInfo(map).enqueue(new Callback<TxMapBean>() {
            @Override
            public void onResponse(Call<TxMapBean> call, Response<TxMapBean> response) {
                TxMapBean bean = response.body();
                // Only status 0 counts as success. Any other status, a missing body or a failed
                // call leaves the city label unchanged without a message.
                if (bean != null && bean.getStatus() == 0) {
                    runOnUiThread(() -> binding.cityName.setText(bean.getResult().getAddress_component().getCity()));
                }
            }

            @Override
            public void onFailure(Call<TxMapBean> call, Throwable t) {
            }
        });
    }

    /**
     * 周边地点：keyword 为空时填附近列表，否则填搜索结果
     */
    private void getPlaces(String keyword) {
        if (lat == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("key", Constants.MAP_KEY);
        // The search area is a circle of radius 1000 around the current fix, written as
        // "nearby(lat,lng,1000)".
        map.put("boundary", "nearby(" + lat + "," + lng + ",1000)");
        if (keyword.length() > 0) {
            map.put("keyword", keyword);
        }
        // Only the first page of at most 20 places is fetched; there is no paging beyond it.
        map.put("page_size", 20);
        map.put("page_index", 1);
        mapApi.getMapList(map).enqueue(new Callback<MapBean>() {
            @Override
            public void onResponse(Call<MapBean> call, Response<MapBean> response) {
                MapBean bean = response.body();
                runOnUiThread(() -> {
                    // Both the nearby list and the search results show this error toast for a
                    // missing body or a non-zero status.
                    if (bean == null || bean.getStatus() != 0) {
                        ToastUtils.showShort(bean == null ? "请求出错" : bean.getMessage());
                        return;
                    }
                    // An empty keyword fills the nearby list. Otherwise the reply is used only if
                    // its keyword still equals the box text: typing "ca" then "caf" sends two
                    // requests, and a late "ca" reply is ignored.
                    if (keyword.length() == 0) {
                        mapAdapter.setList(bean.getData());
                    } else if (keyword.equals(binding.searchEditText.getText().toString())) {
                        // 只显示当前关键字的结果
                        List<PoiInfo> list = new ArrayList<>();
                        // Each result is copied into a flat PoiInfo, the row type the search
                        // adapter shows.
                        for (MapBean.DataBean item : bean.getData()) {
                            PoiInfo poiInfo = new PoiInfo();
                            poiInfo.name = item.getTitle();
                            poiInfo.address = item.getAddress();
                            poiInfo.lat = item.getLocation().getLat();
                            poiInfo.lng = item.getLocation().getLng();
                            poiInfo.province = item.getAd_info().getProvince();
                            poiInfo.city = item.getAd_info().getCity();
                            poiInfo.district = item.getAd_info().getDistrict();
                            list.add(poiInfo);
                        }
                        mapSearchAdapter.setList(list);
                    }
                });
            }

            @Override
            public void onFailure(Call<MapBean> call, Throwable t) {
                // Transport failures show a toast; neither list is changed.
                runOnUiThread(() -> ToastUtils.showShort("网络连接失败"));
            }
        });
    }

    /**
     * Every extra is a string. lat and lng are those of the chosen place, not the device fix.
     */
    private void choose(String name, String address, String lat, String lng, String province, String city, String district) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("address", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        setResult(RESULT_OK, intent);
        finish();
    }
}
