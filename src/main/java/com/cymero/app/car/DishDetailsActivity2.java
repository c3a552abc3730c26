/*
 * Shows one dish of a store, lets the user change how many of it are in the cart, and shows this
 * store's cart total with a checkout button. onCreate starts two fetches, and both run again after
 * each successful cart change and each cart event. The dish fetch fills the labels and the stock
 * and quantity state. The store fetch sets the opening and delivery-fee state and then reloads the
 * cart, which feeds sumPrice and then setPriceStatus. The quantity buttons send addCar the whole
 * new count, not a change, and checkout passes this store's checked cart dishes on to
 * OrderPayActivity.
 */
package com.cymero.app.car;

import static com.cymero.app.net.Constants.eventBusCar;
import static com.cymero.app.net.Constants.eventBusCar2;
import static com.cymero.app.utils.CommentUtils.inBusiness;
import static com.cymero.app.utils.CommentUtils.isNotEmpty;
import static com.cymero.app.utils.CommentUtils.multiply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.DishImageAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.CarBean;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.databinding.ActivityDishDetails2Binding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.ResponseData;
import com.cymero.app.utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Holds UI state taken from the last dish and store responses; each refresh overwrites these
 * fields, and the click listeners read them.
 */
public class DishDetailsActivity2 extends BaseActivity {

    private ActivityDishDetails2Binding binding;
    private StoreViewModel viewModel;

    /**
     * Last dish response; null until the first dish fetch succeeds, and read by the more-specs
     * listener.
     */
    DishDetailsBean dishDetailsBean;

    /**
     * id is the dish id from the intent, used for the dish fetch; storeId picks this store's cart
     * entries and is sent with each cart change.
     */
    String id;
    String storeId;
    /**
     * Starts at "1", which setPriceStatus treats as resting, and stays so if the store response
     * carries no status.
     */
    private String businessStatus = "1";
    /**
     * Filled from the dish response and sent as-is by addCar; specId is set only when the dish has
     * exactly one spec and flavorId only when it has exactly one flavor, otherwise they keep their
     * earlier value, empty at first.
     */
    String dishId = "";
    String flavorId = "";
    String specId = "";
    String typeId = "";

    // 未售完
    boolean activated = true;
    // 库存 0 售完
    int stock = 0;
    // 已点 0 没点
    int dishLimit = 0;

    /**
     * Cart for all stores as last fetched; subPriceCarList clears and refills it and checkout
     * reads it.
     */
    List<CarBean> carBeanList = new ArrayList<>();

    // 店铺选中总价
    BigDecimal singleStoreTotalPrice = new BigDecimal("0.00");
    // 店铺非会员总价
    BigDecimal singleStoreRegularTotalPrice = new BigDecimal("0.00");
    // 店铺会员总价
    BigDecimal singleStoreVipTotalPrice = new BigDecimal("0.00");
    /**
     * isBusiness is the result of inBusiness for the store's hours and stays false if the close
     * time is missing or the check throws; isSupportWm is set in setPriceStatus and passed to
     * checkout.
     */
    boolean isBusiness;
    private boolean isSupportWm;
    // 开店时间
    private String openTime = "";
    // 配送状态
    private String deliveryStatus = "1";
    // 起送价
    private BigDecimal deliveryStartFee;

    /**
     * The intent extras are read before initClick and the fetches because both the fetch and click
     * paths use id and storeId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDishDetails2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).transparentStatusBar().init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);

        // Registered before the fetches start, so a cart event that arrives during loading already
        // triggers a refresh.
        EventBus.getDefault().register(this);

        storeId = getIntent().getStringExtra("storeId");
        id = getIntent().getStringExtra("id");

        initClick();
        getStoresInfo();
        getDishInfo();
    }

    /**
     * Either cart event reloads the dish, for its current quantity, and the store, which in turn
     * reloads the cart totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals(eventBusCar2) || event.getMessage().equals(eventBusCar)) {
            getDishInfo();
            getStoresInfo();
        }
    }

    /**
     * Returns RESULT_OK with a "details" extra, the same result as the back view gives, so the
     * caller sees one outcome however the screen is left.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("details", "details");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Pairs with the register in onCreate; without it the bus would keep this activity and keep
     * delivering events to it after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The listeners read the fields when clicked, so they act on the latest dish and store
     * refresh.
     */
    private void initClick() {
        binding.backView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("details", "details");
            setResult(RESULT_OK, intent);
            finish();
        });
        // 去添加
        binding.addDishView.setOnClickListener(v -> {
            // A stock below 1 or the sold-out flag blocks the first add; otherwise the quantity 1
            // is sent.
            if (stock == 0 || !activated || 1 > stock) {
                ToastUtils.showShort("菜品已售完");
                return;
            }
            addCar(1);
        });
        // 减少
        binding.delBtn.setOnClickListener(v -> {
            // Sends the new total, not a change: with dishLimit 3 this sends 2, and at 0 it sends
            // 0 again rather than -1.
            int num = dishLimit - 1;
            addCar(num < 0 ? 0 : num);
        });
        // 增加
        binding.addBtn.setOnClickListener(v -> {
            int num = dishLimit + 1;
            // With stock 5 and dishLimit 5, num is 6, which is more than 5, so the toast shows and
            // nothing is sent.
            if (stock == 0 || !activated || num > stock) {
                ToastUtils.showShort("菜品已售完");
                return;
            }
            addCar(num);
        });
        // 选规格
        binding.moreSpecs.setOnClickListener(v -> {
            // Needs dishDetailsBean, which is set only once a dish fetch has succeeded.
            Intent intent = new Intent(this, SpecsSelectActivity2.class);
            intent.putExtra("id", dishDetailsBean.getDishId() + "");
            startActivity(intent);
        });
        // 结算
        binding.orderSubmitBtn.setOnClickListener(v -> {
            // Copies each cart entry for this store with only its checked dishes and drops entries
            // for other stores, so li holds more than one entry only if the cart lists this store
            // more than once.
            List<CarBean> li = new ArrayList<>();
            for (int ii = 0; ii < carBeanList.size(); ii++) {
                if (storeId.equals(carBeanList.get(ii).getStore().getStoreId() + "")) {
                    // 选中的菜品
                    CarBean car = new CarBean();
                    car.setStore(carBeanList.get(ii).getStore());
                    List<CarBean.DishesBean> list = new ArrayList<>();
                    for (int k = 0; k < carBeanList.get(ii).getDishes().size(); k++) {
                        if (carBeanList.get(ii).getDishes().get(k).isChecked) {
                            list.add(carBeanList.get(ii).getDishes().get(k));
                        }
                    }
                    car.setDishes(list);
                    li.add(car);
                }
            }
            if (li.size() > 1) {
                ToastUtils.showShort("暂不支持多商户下单~");
                return;
            }
            // isSupportWm, as last set by setPriceStatus, tells the payment screen whether the
            // delivery minimum is met.
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("data", (Serializable) li);
            intent.putExtra("isSupportWm", isSupportWm);
            startActivity(intent);
        });
    }

    private void getDishInfo() {
        // A 2xx code with non-empty data refreshes the dish; a 2xx with empty data does nothing,
        // and any other code shows the server message or a generic error.
        viewModel.getDishInfo(getAuthorization(), id).observe(this, dishDetailsBeanResponseData -> {
            if (dishDetailsBeanResponseData.getCode() >= 200 && dishDetailsBeanResponseData.getCode() < 300) {
                if (isNotEmpty(dishDetailsBeanResponseData.getData())) {
                    initData(dishDetailsBeanResponseData.getData());
                }
            } else {
                ToastUtils.showShort(dishDetailsBeanResponseData.getMsg() == null ? "请求出错" : dishDetailsBeanResponseData.getMsg());
            }
        });
    }

    private void initData(DishDetailsBean dishDetailsBean) {
        this.dishDetailsBean = dishDetailsBean;
        // dishId and typeId are kept as strings for addCar.
        dishId = dishDetailsBean.getDishId() + "";
        typeId = dishDetailsBean.getTypeId() + "";
        // Each label is set only for a non-empty value, so a missing field keeps the earlier text.
        if (isNotEmpty(dishDetailsBean.getName()))
            binding.name.setText(dishDetailsBean.getName() + "");

        if (isNotEmpty(dishDetailsBean.getSales()))
            binding.sales.setText("月销售：" + dishDetailsBean.getSales());

        if (isNotEmpty(dishDetailsBean.getFname()))
            binding.fname.setText(dishDetailsBean.getFname() + "");

        if (isNotEmpty(dishDetailsBean.getDescription()))
            binding.description.setText(dishDetailsBean.getDescription() + "");

        // The banner is rebuilt only when images are present; otherwise the earlier banner stays.
        if (isNotEmpty(dishDetailsBean.getImages())) {
            binding.bannerView.setAdapter(new DishImageAdapter())
                    .setLifecycleRegistry(getLifecycle())
                    .setIndicatorSlideMode(5)
                    .setIndicatorStyle(2)
                    .setIndicatorSliderColor(getResources().getColor(R.color.whiteTransparent), getResources().getColor(R.color.white))
                    .create(dishDetailsBean.getImages());
        }
        if (isNotEmpty(dishDetailsBean.getSpecs())) {
            // Several specs, or one spec with several flavors, take this branch: the quick add
            // buttons are hidden, and the prices show the first spec with a "from" suffix; stock,
            // activated, specId and dishLimit are not updated here.
            if (dishDetailsBean.getSpecs().size() > 1 || (isNotEmpty(dishDetailsBean.getFlavors()) && dishDetailsBean.getFlavors().size() > 1)) {
                if (isNotEmpty(dishDetailsBean.getSpecs().get(0))) {
                    DishDetailsBean.SpecsBean specsBean = dishDetailsBean.getSpecs().get(0);
                    if (isNotEmpty(specsBean.getVipPrice()))
                        binding.vipPrice.setText(specsBean.getVipPrice() + "起");
                    if (isNotEmpty(specsBean.getPrice()))
                        binding.price.setText("非会员价¥" + specsBean.getPrice() + "起");
                }
                // Counts units in the cart over all specs through each spec's doubleSelect
                // entries; with limits 2 and 1 the badge shows 3, and a total of 0 hides it.
                int size = 0;
                for (int k = 0; k < dishDetailsBean.getSpecs().size(); k++) {
                    for (int i = 0; i < dishDetailsBean.getSpecs().get(k).getDoubleSelect().size(); i++) {
                        size = size + dishDetailsBean.getSpecs().get(k).getDoubleSelect().get(i).getDishLimit();
                    }
                }
                if (size > 0) {
                    binding.addDishView.setVisibility(View.GONE);
                    binding.singleSpecs.setVisibility(View.GONE);
                    binding.moreSpecs.setVisibility(View.VISIBLE);
                    binding.specNum.setVisibility(View.VISIBLE);
                    binding.specNum.setText(size + "");
                } else if (size == 0) {
                    binding.addDishView.setVisibility(View.GONE);
                    binding.singleSpecs.setVisibility(View.GONE);
                    binding.moreSpecs.setVisibility(View.VISIBLE);
                    binding.specNum.setVisibility(View.GONE);
                }
            } else if (dishDetailsBean.getSpecs().size() == 1) {
                binding.moreSpecs.setVisibility(View.GONE);
                binding.specNum.setVisibility(View.GONE);
                if (isNotEmpty(dishDetailsBean.getSpecs().get(0))) {
                    DishDetailsBean.SpecsBean specsBean = dishDetailsBean.getSpecs().get(0);
                    specId = specsBean.getId() + "";
                    stock = dishDetailsBean.getSpecs().get(0).getStock();// 库存
                    activated = dishDetailsBean.getSpecs().get(0).isActivated();// 未售完
                    // dishLimit 已点数量
                    if (isNotEmpty(specsBean.getDishLimit())) {
                        dishLimit = specsBean.getDishLimit();
                        // A positive count swaps the single add button for the minus, count and
                        // plus group; zero shows the single add button again.
                        if (dishLimit > 0) {
                            binding.addDishView.setVisibility(View.GONE);
                            binding.singleSpecs.setVisibility(View.VISIBLE);
                            binding.dishesNumber.setText(dishLimit + "");
                        } else if (dishLimit == 0) {
                            binding.addDishView.setVisibility(View.VISIBLE);
                            binding.singleSpecs.setVisibility(View.GONE);
                        }
                    }

                    if (isNotEmpty(specsBean.getVipPrice()))
                        binding.vipPrice.setText(specsBean.getVipPrice() + "");
                    if (isNotEmpty(specsBean.getPrice()))
                        binding.price.setText("非会员价¥" + specsBean.getPrice() + "");
                }

            }
        }
        // 口味id
        if (isNotEmpty(dishDetailsBean.getFlavors()) && dishDetailsBean.getFlavors().size() == 1) {
            // With zero or several flavors, flavorId keeps its earlier value.
            flavorId = dishDetailsBean.getFlavors().get(0).getId() + "";
        }
    }

    // 添加购物车
    private void addCar(int num) {
        // Every field is sent as a string, and dishLimit carries the whole quantity wanted.
        Map<String, String> map = new HashMap<>();
        map.put("dishId", dishId + "");
        map.put("dishLimit", num + "");
        map.put("flavorId", flavorId + "");
        map.put("specId", specId + "");
        map.put("storeId", storeId + "");
        map.put("typeId", typeId + "");

        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        // Success reloads both dish and store, so the count and totals follow what the server now
        // holds.
        viewModel.addCar(getAuthorization(), json).observe(this, addCarResponseData -> {
            if (addCarResponseData.getCode() >= 200 && addCarResponseData.getCode() < 300) {
                getDishInfo();
                getStoresInfo();
            } else {
                ToastUtils.showShort(addCarResponseData.getMsg() == null ? "请求出错" : addCarResponseData.getMsg());
            }
        });
    }

    // 获取购物车
    private void subPriceCarList() {
        // The list is cleared before the asynchronous call. sumPrice runs even on a failed
        // response, so the totals then drop to zero instead of showing stale values. Each response
        // clears it again, so overlapping fetches don't add up.
        carBeanList.clear();
        viewModel.getCar(getAuthorization()).observe(this, carBeanResponseData -> {
            carBeanList.clear();
            if (carBeanResponseData.getCode() >= 200 && carBeanResponseData.getCode() < 300) {
                if (isNotEmpty(carBeanResponseData.getData()) && carBeanResponseData.getData().size() > 0) {
                    carBeanList.addAll(carBeanResponseData.getData());
                }
            }
            sumPrice(carBeanList);
        });
    }

    /**
     * Three totals are built for this store only: selected (member or non-member price),
     * non-member and member. With price 12.00, vipPrice 10.00, flavor 2.00 and quantity 3,
     * regularLineTotal = 42.00, vipLineTotal = 36.00 and the discount shown is 6.00.
     */
    private void sumPrice(List<CarBean> dataList) {
        // 店铺选中单价
        BigDecimal singleStorePrice;
        // 店铺非会员总价
        BigDecimal singleStoreRegularPrice;
        // 店铺vip总价
        BigDecimal singleStoreVipPrice;
        // 店铺选中单价相加
        singleStoreTotalPrice = new BigDecimal("0.00");
        // 店铺非会员总价相加
        singleStoreRegularTotalPrice = new BigDecimal("0.00");
        // 店铺会员总价相加
        singleStoreVipTotalPrice = new BigDecimal("0.00");
        // Only cart entries whose store id matches storeId add to the totals.
        for (int i = 0; i < dataList.size(); i++) {
            if (storeId.equals(dataList.get(i).getStore().getStoreId() + "")) {
                // 店铺选中单价
                singleStorePrice = new BigDecimal("0.00");
                // 店铺非会员总价
                singleStoreRegularPrice = new BigDecimal("0.00");
                // 店铺vip总价
                singleStoreVipPrice = new BigDecimal("0.00");
                for (int p = 0; p < dataList.get(i).getDishes().size(); p++) {
                    BigDecimal flavorPrice;
                    BigDecimal quantity;
                    BigDecimal regularPrice;
                    BigDecimal vipPrice;
                    CarBean.DishesBean.SpecBean specBean;
                    specBean = dataList.get(i).getDishes().get(p).getSpec();
                    // A missing flavor or flavor price, quantity or spec price counts as zero, so
                    // such a dish adds only its other parts, or nothing when its quantity is
                    // missing.
                    if (isNotEmpty(dataList.get(i).getDishes().get(p).getFlavor())) {
                        if (isNotEmpty(dataList.get(i).getDishes().get(p).getFlavor().getPrice())) {
                            flavorPrice = new BigDecimal("" + dataList.get(i).getDishes().get(p).getFlavor().getPrice());
                        } else {
                            flavorPrice = new BigDecimal("0.00");
                        }
                    } else {
                        flavorPrice = new BigDecimal("0.00");
                    }
                    if (isNotEmpty(dataList.get(i).getDishes().get(p).getDishLimit())) {
                        quantity = new BigDecimal(dataList.get(i).getDishes().get(p).getDishLimit() + "");
                    } else {
                        quantity = new BigDecimal("0");
                    }
                    if (isNotEmpty(specBean.getPrice())) {
                        regularPrice = new BigDecimal(specBean.getPrice() + "");
                    } else {
                        regularPrice = new BigDecimal("0.00");
                    }
                    if (isNotEmpty(specBean.getVipPrice())) {
                        vipPrice = new BigDecimal(specBean.getVipPrice() + "");
                    } else {
                        vipPrice = new BigDecimal("0.00");
                    }
                    // isVip picks the unit price for the selected total; the regular and member
                    // totals are both always built for the discount label.
                    BigDecimal price = isVip() ? vipPrice : regularPrice;

                    BigDecimal lineTotal = multiply(price.add(flavorPrice), quantity);
                    BigDecimal regularLineTotal = multiply(regularPrice.add(flavorPrice), quantity);
                    BigDecimal vipLineTotal = multiply(vipPrice.add(flavorPrice), quantity);
                    singleStorePrice = singleStorePrice.add(lineTotal);
                    singleStoreRegularPrice = singleStoreRegularPrice.add(regularLineTotal);
                    singleStoreVipPrice = singleStoreVipPrice.add(vipLineTotal);
                }

                singleStoreTotalPrice = singleStoreTotalPrice.add(singleStorePrice);
                singleStoreRegularTotalPrice = singleStoreRegularTotalPrice.add(singleStoreRegularPrice);
                singleStoreVipTotalPrice = singleStoreVipTotalPrice.add(singleStoreVipPrice);
            }
        }

        // Runs after every cart reload, so the button state always follows the latest totals.
        setPriceStatus();
    }

    /**
     * Status "1", or "0" outside opening hours, shows a disabled resting button; "0" within hours
     * enables checkout unless the total text is "0.00", and any other status leaves the button as
     * it was.
     */
    private void setPriceStatus() {
        // 设置总价
        binding.totalPrice.setText(singleStoreTotalPrice + "");

        // 设置优惠价格
        binding.yhjg.setText("会员优惠" + singleStoreRegularTotalPrice.subtract(singleStoreVipTotalPrice) + "元");

        if (businessStatus.equals("1")) {
            binding.orderSubmitBtn.setClickable(false);
            binding.orderSubmitBtn.setText("休息中");
            binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
        } else if (businessStatus.equals("0")) {
            if (isBusiness) {
                if (binding.totalPrice.getText().equals("0.00")) {
                    binding.orderSubmitBtn.setClickable(false);
                    binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
                    binding.orderSubmitBtn.setText("去结算");
                } else {
                    binding.orderSubmitBtn.setClickable(true);
                    binding.orderSubmitBtn.setText("去结算");
                    binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));
                    // deliveryStartFee is always set here, because this runs only through
                    // initData(StoreInfoBean) and then subPriceCarList; with a fee of 20, a total
                    // of 18.50 makes isSupportWm false and 20.00 makes it true.
                    if (singleStoreTotalPrice.compareTo(deliveryStartFee) < 0)
                        isSupportWm = false;
                    else
                        isSupportWm = true;
                }
            } else {
                binding.orderSubmitBtn.setClickable(false);
                binding.orderSubmitBtn.setText("休息中");
                binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
            }
        }
    }


    private void getStoresInfo() {
        // Store info is fetched without the authorization value; on success
        // initData(StoreInfoBean) ends by reloading the cart.
        viewModel.getStoresInfo(storeId).observe(this, new Observer<ResponseData<StoreInfoBean>>() {
            @Override
            public void onChanged(ResponseData<StoreInfoBean> storeInfoBeanResponseData) {
                if (storeInfoBeanResponseData.getCode() >= 200 && storeInfoBeanResponseData.getCode() < 300) {
                    if (isNotEmpty(storeInfoBeanResponseData.getData())) {
                        initData(storeInfoBeanResponseData.getData());
                    }
                } else {
                    ToastUtils.showShort(storeInfoBeanResponseData.getMsg() == null ? "请求出错" : storeInfoBeanResponseData.getMsg());
                }
            }
        });
    }

    private void initData(StoreInfoBean storeInfoBean) {
        // Fields missing from the response keep their earlier values, so a partial response resets
        // neither status nor hours.
        if (isNotEmpty(storeInfoBean.getDeliveryStatus()))
            deliveryStatus = storeInfoBean.getDeliveryStatus() + "";
        if (isNotEmpty(storeInfoBean.getBusinessStatus()))
            businessStatus = storeInfoBean.getBusinessStatus() + "";
        // openTime is set before the close-time check, which passes both times to inBusiness; if
        // only the close time is present, the earlier open time, empty at first, is used.
        if (isNotEmpty(storeInfoBean.getStartTime())) {
            openTime = storeInfoBean.getStartTime() + "";
        }
        if (isNotEmpty(storeInfoBean.getCloseTime())) {
            String closeTime = storeInfoBean.getCloseTime() + "";
            // A failure is only logged, and isBusiness keeps its earlier value.
            try {
                isBusiness = inBusiness(openTime, closeTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing fee falls back to 0, so any total meets the delivery minimum.
        if (isNotEmpty(storeInfoBean.getDeliveryStartFee())) {
            deliveryStartFee = new BigDecimal(storeInfoBean.getDeliveryStartFee() + "");
        } else {
            deliveryStartFee = new BigDecimal("0");
        }
        // 购物车价格计算
        subPriceCarList();
    }
}
