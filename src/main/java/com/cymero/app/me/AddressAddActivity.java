/*
 * Creates or edits one delivery address. In edit mode the passed AddressBean fills the form and
 * the location fields. The map screen, opened through mapResultLauncher, overwrites those fields
 * when it returns RESULT_OK. save checks name, phone and address, then builds a JSON body from the
 * form and the location fields, adding the id when editing. It posts the body to updateAddress or
 * addAddress and finishes on a 2xx response. The tag and the location fields are the state shared
 * between these steps.
 */
package com.cymero.app.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.AddressBean;
import com.cymero.app.bean.BaseBean;
import com.cymero.app.databinding.ActivityAddressAddBinding;
import com.cymero.app.net.ResponseData;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新增（"type"="0"）或编辑（"type"="1"，"data"为AddressBean）收货地址；地址在地图页选择
 */
public class AddressAddActivity extends BaseActivity {
    private ActivityAddressAddBinding binding;
    private StoreViewModel viewModel;

    /**
     * Only "1" means edit; any other value, including null, means add.
     */
    private String type;
    /**
     * Set only in edit mode; save reads its id only in that case.
     */
    private AddressBean addressBean;
    /**
     * 标签：Home / Company / School，未选为""
     */
    private String tag = "";
    // 地图页选中的地点
    private String provinceName, cityName, districtName, address, lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        type = getIntent().getStringExtra("type");
        // Written as "1".equals(type), so a missing extra gives add mode instead of an exception.
        if ("1".equals(type)) {
            addressBean = (AddressBean) getIntent().getSerializableExtra("data");
            initData();
        }
        initClick();
    }

    /**
     * 编辑：显示原地址
     */
    private void initData() {
        binding.name.setText(addressBean.getName());
        binding.phone.setText(addressBean.getPhone());
        binding.des.setText(addressBean.getDes());
        // Only "MaAm" selects radioButton2; any other value, including null, selects radioButton1.
        if ("MaAm".equals(addressBean.getNamed())) {
            binding.radioButton2.setChecked(true);
        } else {
            binding.radioButton1.setChecked(true);
        }
        binding.switchView.setChecked(addressBean.isDefault());
        provinceName = addressBean.getProvinceName();
        cityName = addressBean.getCityName();
        districtName = addressBean.getDistrictName();
        address = addressBean.getAddress();
        lat = addressBean.getLat();
        lng = addressBean.getLng();
        binding.address.setText(address);
        // Falls back to "" because setTag calls equals on the tag and would throw on null.
        setTag(CommentUtils.isNotEmpty(addressBean.getTag()) ? addressBean.getTag() : "");
    }

    /**
     * Selects at most one of the three labels; "" deselects all of them, and tapping the current
     * label again keeps it selected.
     */
    private void setTag(String tag) {
        this.tag = tag;
        binding.bq1.setSelected(tag.equals("Home"));
        binding.bq2.setSelected(tag.equals("Company"));
        binding.bq3.setSelected(tag.equals("School"));
    }

    /**
     * 地图页返回选中的地点
     */
    public ActivityResultLauncher<Intent> mapResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // On cancel or without data, the earlier location stays unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    provinceName = data.getStringExtra("province");
                    cityName = data.getStringExtra("city");
                    districtName = data.getStringExtra("district");
                    // The place name from the map becomes the address text.
                    address = data.getStringExtra("name");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    binding.address.setText(address);
                }
            });

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());
        binding.mapChooseView.setOnClickListener(v -> mapResultLauncher.launch(new Intent(AddressAddActivity.this, MapSelectActivity.class)));
        binding.bq1.setOnClickListener(v -> setTag("Home"));
        binding.bq2.setOnClickListener(v -> setTag("Company"));
        binding.bq3.setOnClickListener(v -> setTag("School"));
        binding.addBtn.setOnClickListener(v -> save());
    }

    private void save() {
        // The checks run in order; the first failure shows a toast and stops the save.
        if (TextUtils.isEmpty(binding.name.getText())) {
            ToastUtils.showShort("请填写收货人的姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.phone.getText())) {
            ToastUtils.showShort("请填写收货人手机号码");
            return;
        }
        // The only location field that is checked; the province, city, district and coordinates
        // are not validated.
        if (!CommentUtils.isNotEmpty(address)) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        Map<String, Object> request = new HashMap<>();
        if ("1".equals(type)) {
            // With an id the request updates that address; without one it creates a new address.
            request.put("id", addressBean.getId());
        }
        request.put("name", "" + binding.name.getText());
        // Uses the same MaAm/Sir mapping that initData reads back.
        request.put("named", binding.radioButton2.isChecked() ? "MaAm" : "Sir");
        request.put("phone", "" + binding.phone.getText());
        request.put("tag", tag);
        // Sent as a JSON boolean, not a string.
        request.put("isDefault", binding.switchView.isChecked());
        request.put("provinceName", provinceName);
        request.put("cityName", cityName);
        request.put("districtName", districtName);
        request.put("address", address);
        // Prefixed with "" so the value is a string even when the description is empty.
        request.put("des", "" + binding.des.getText());
        request.put("lat", lat);
        request.put("lng", lng);
        JSONObject jsonObject = new JSONObject(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // The endpoint follows type, the same value that decided whether the id was added.
        LiveData<ResponseData<BaseBean>> call = "1".equals(type)
                ? viewModel.updateAddress(getAuthorization(), requestBody)
                : viewModel.addAddress(getAuthorization(), requestBody);
        call.observe(this, result -> {
            if (result.getCode() >= 200 && result.getCode() < 300) {
                ToastUtils.showShort("保存成功");
                // Finishing returns to AddressActivity, whose onResume reloads the list.
                finish();
            } else {
                ToastUtils.showShort(result.getMsg() == null ? "请求出错" : result.getMsg());
            }
        });
    }
}
