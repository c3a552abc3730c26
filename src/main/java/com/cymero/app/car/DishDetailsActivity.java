/*
 * Shows one dish of one store and lets the user set how many of it sit in the cart, then open the
 * cart or go to payment. onCreate starts three independent loads: the store's selected-item count,
 * the store info and the dish details. Store info in turn reloads the whole cart and recomputes
 * this store's totals, which drive the checkout button. Every successful cart change and every
 * matching EventBus message repeats all three loads, so fields such as stock, dishLimit,
 * businessStatus and the totals are rewritten from the server each time. Quantities are sent as
 * absolute counts, not increments.
 */
package com.cymero.app.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.DishImageAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.CarBean;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.databinding.ActivityDishDetailsBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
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
 * Holds the last loaded dish and store state in fields, and the click handlers check against
 * whatever the most recent response set.
 */
public class DishDetailsActivity extends BaseActivity {
    String id;
    private ActivityDishDetailsBinding binding;
    private StoreViewModel viewModel;
    DishDetailsBean dishDetailsBean;
    private BigDecimal deliveryStartFee;
    String storeId;
    /**
     * Starts as resting, so the checkout button stays disabled until store info reports "0";
     * setPriceStatus leaves the button untouched for any other value.
     */
    private String businessStatus = "1";//营业状态 1休息 0营业

    String dishId = "";
    String flavorId = "";
    String specId = "";
    String typeId = "";
    /**
     * Only set for a single-spec dish; together with stock it gates both add buttons.
     */
    boolean activated = true;//菜品活动状态

    /**
     * Stays 0 until a single-spec dish loads, so the add buttons refuse with a sold-out toast
     * before details arrive and for multi-spec dishes.
     */
    int stock = 0;
    /**
     * Quantity of this dish's single spec already in the cart; the stepper sends it plus or minus
     * one.
     */
    int dishLimit = 0;//添加的数量
    /**
     * Sum of selectCount values from the last count request; reset to 0 before each request, so a
     * failed request leaves 0.
     */
    int selectedNumber = 0;//确实选择的该商户的数量
    boolean isBusiness;
    /**
     * Set by setPriceStatus from comparing the total with the delivery start fee, then handed to
     * the payment screen.
     */
    private boolean isSupportWm;//是否支持外卖

    /**
     * Whole cart across all stores; it is filtered by storeId wherever it is read.
     */
    List<CarBean> carBeanList = new ArrayList<>();
    /**
     * Rebuilt from zero by sumPrice; because the zero has two decimals, adding to it keeps at
     * least two decimals in the displayed sum.
     */
    BigDecimal singleStoreTotalPrice = new BigDecimal("0.00");
    BigDecimal singleStoreRegularTotalPrice = new BigDecimal("0.00");
    BigDecimal singleStoreVipTotalPrice = new BigDecimal("0.00");
    private String openTime = "";
    private String deliveryStatus = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDishDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).transparentStatusBar().init();
        // Created directly from the factory rather than fetched through a ViewModelProvider, so
        // each activity instance gets its own StoreViewModel.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(StoreViewModel.class);
        // Pairs with the unregister in onDestroy; without this registration onMessageEvent never
        // runs.
        EventBus.getDefault().register(this);

        // storeId filters the cart and selects the store info; id is the dish id for the detail
        // request.
        storeId = getIntent().getStringExtra("storeId");
        id = getIntent().getStringExtra("id");


        initClick();
        // The three requests are not chained, so until store info arrives setPriceStatus runs with
        // the default resting status and checkout stays disabled.
        getDashNumber();//获取购物车
        getStoresInfo();//获取商户详情
        getDishInfo();//获取详情
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Either cart event constant triggers the same full reload as a successful addCar.
        if (message.equals(Constants.eventBusCar2) || message.equals(Constants.eventBusCar)) {
            getDashNumber();
            getDishInfo();
            getStoresInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with a "details" extra, the same result the back view gives, so the
        // caller sees one outcome whichever way the user leaves.
        Intent intent = new Intent();
        intent.putExtra("details", "details");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("details", "details");
            setResult(RESULT_OK, intent);
            finish();
        });
        //购物车点击
        binding.gwcView.setOnClickListener(v -> {
            // For each cart entry of this store, builds a copy that holds only the checked dishes.
            List<CarBean> data = new ArrayList<>();
            for (int k = 0; k < carBeanList.size(); k++) {
                if (storeId.equals(carBeanList.get(k).getStore().getStoreId() + "")) {
                    CarBean storeBean = new CarBean();
                    storeBean.setStore(carBeanList.get(k).getStore());
                    List<CarBean.DishesBean> dishesBeans = new ArrayList<>();
                    for (int i = 0; i < carBeanList.get(k).getDishes().size(); i++) {
                        if (carBeanList.get(k).getDishes().get(i).isChecked) {
                            dishesBeans.add(carBeanList.get(k).getDishes().get(i));
                        }
                    }
                    storeBean.setDishes(dishesBeans);
                    data.add(storeBean);
                }
            }

            // Only entries matching this store are collected, so the count exceeds one only when
            // the cart response lists this store more than once.
            if (data.size() > 1) {
                ToastUtils.showShort("暂不支持多商户下单~");
                return;
            }

            // Only the store id is passed to the cart screen.
            Intent intent = new Intent(this, SingleCarActivity.class);
            intent.putExtra("id", "" + storeId);
            startActivity(intent);

        });


        //加菜品
        binding.addDishView.setOnClickListener(v -> {
            //判断库存 和 有没有下架
            if (stock == 0 || !activated) {
                ToastUtils.showShort("菜品已售完");
                return;
            }

            // A stock of zero was already caught above, so this check only rejects a negative
            // stock such as -1.
            if (1 > stock) {
                ToastUtils.showShort("菜品已售完");
                return;
            }


            // Sends an absolute quantity of 1; initData shows this button only while dishLimit is
            // 0.
            addCar(1);

        });

        //菜品数量减
        binding.delBtn.setOnClickListener(v -> {
            // Clamped at 0 so a dishLimit of 0 never sends -1; decreasing needs no stock check.
            int num = dishLimit - 1;
            if (num < 0) {
                num = 0;
            }

            addCar(num);
        });

        //菜品数量增
        binding.addBtn.setOnClickListener(v -> {
            //判断库存 和 有没有下架
            int num = dishLimit + 1;
            if (stock == 0 || !activated) {
                ToastUtils.showShort("菜品已售完");
                return;
            }

            // Example: stock 3 and dishLimit 3 give num 4, which exceeds stock, so nothing is
            // sent.
            if (num > stock) {
                ToastUtils.showShort("菜品已售完");
                return;
            }

            addCar(num);

        });

        //多选规格页面
        binding.moreSpecs.setOnClickListener(v -> {

            // Multi-spec dishes are edited on the spec selection screen; this reads
            // dishDetailsBean, so it needs dish details to have loaded.
            Intent intent = new Intent(this, SpecsSelectActivity2.class);
            intent.putExtra("id", "" + dishDetailsBean.getDishId());
            startActivity(intent);
        });


        // Builds the same per-store list of checked dishes as the cart button.
        binding.orderSubmitBtn.setOnClickListener(v -> {
            List<CarBean> data = new ArrayList<>();
            for (int k = 0; k < carBeanList.size(); k++) {
                if (storeId.equals(carBeanList.get(k).getStore().getStoreId() + "")) {
                    CarBean storeBean = new CarBean();
                    storeBean.setStore(carBeanList.get(k).getStore());
                    List<CarBean.DishesBean> dishesBeans = new ArrayList<>();
                    for (int i = 0; i < carBeanList.get(k).getDishes().size(); i++) {
                        if (carBeanList.get(k).getDishes().get(i).isChecked) {
                            dishesBeans.add(carBeanList.get(k).getDishes().get(i));
                        }
                    }
                    storeBean.setDishes(dishesBeans);
                    data.add(storeBean);
                }
            }

            if (data.size() > 1) {
                ToastUtils.showShort("暂不支持多商户下单~");
                return;
            }


            // Reached only while the button is clickable, which setPriceStatus allows only when
            // the store is open, within hours and with a nonzero total.
            Intent intent = new Intent(this, OrderPayActivity.class);
            // The ArrayList is cast so the extra is written as Serializable; isSupportWm tells the
            // payment screen whether the delivery start fee was reached.
            intent.putExtra("data", (Serializable) data);
            intent.putExtra("isSupportWm", isSupportWm);
            startActivity(intent);


        });
    }


    //获取详情
    private void getDishInfo() {
        // Any code from 200 to 299 counts as success; an empty payload leaves the screen as it
        // was, and failures show the server message or a generic error text.
        viewModel.getDishInfo(getAuthorization(), id).observe(this, dataResponseData -> {
            if (dataResponseData.getCode() >= 200 && dataResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dataResponseData.getData())) {
                    initData(dataResponseData.getData());
                }
            } else {
                ToastUtils.showShort(dataResponseData.getMsg() == null ? "请求出错" : dataResponseData.getMsg());
            }
        });
    }

    /**
     * Chosen by its DishDetailsBean parameter; it only sets fields and views and starts no
     * requests.
     */
    private void initData(DishDetailsBean data) {
        dishDetailsBean = data;
        // Stored as strings because addCar sends every field as a JSON string.
        dishId = data.getDishId() + "";
        typeId = data.getTypeId() + "";
        if (CommentUtils.isNotEmpty(data.getName())) {
            binding.name.setText(data.getName() + "");
        }
        if (CommentUtils.isNotEmpty(data.getSales())) {
            binding.sales.setText("月销售：" + data.getSales());
        }
        if (CommentUtils.isNotEmpty(data.getFname())) {
            binding.fname.setText(data.getFname() + "");
        }
        if (CommentUtils.isNotEmpty(data.getDescription())) {
            binding.description.setText(data.getDescription() + "");
        }

        // The banner is built only when images exist.
        if (CommentUtils.isNotEmpty(data.getImages())) {
            binding.bannerView.setAdapter(new DishImageAdapter())
                    .setLifecycleRegistry(getLifecycle())
                    .setIndicatorSlideMode(5)
                    .setIndicatorStyle(2)
                    .setIndicatorSliderColor(getResources().getColor(R.color.whiteTransparent), getResources().getColor(R.color.white))
                    .create(data.getImages());

        }

        if (CommentUtils.isNotEmpty(data.getSpecs())) {
            // Multi-spec mode applies when there are several specs, or one spec with several
            // flavors; for example, one spec with two flavors shows the spec selector and leaves
            // specId unset.
            if (data.getSpecs().size() > 1 || (CommentUtils.isNotEmpty(data.getFlavors()) && data.getFlavors().size() > 1)) {
                // The first spec's prices are shown with a "from" suffix.
                if (CommentUtils.isNotEmpty(data.getSpecs().get(0))) {
                    DishDetailsBean.SpecsBean dishDetailsBean = data.getSpecs().get(0);
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getVipPrice())) {
                        binding.vipPrice.setText(dishDetailsBean.getVipPrice() + "起");
                    }
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getPrice())) {
                        binding.price.setText("非会员价¥" + dishDetailsBean.getPrice() + "起");
                    }
                }

                //统计所有规格下已选的数量
                int totalNum = 0;
                // Example: one spec with entries of 2 and 1 and another with 0 gives a badge of 3.
                for (int k = 0; k < data.getSpecs().size(); k++) {
                    for (int i = 0; i < data.getSpecs().get(k).getDoubleSelect().size(); i++) {
                        totalNum = totalNum + data.getSpecs().get(k).getDoubleSelect().get(i).getDishLimit();
                    }
                }

                // Both branches hide the single-spec controls; they differ only in whether the
                // count badge shows.
                if (totalNum > 0) {
                    binding.addDishView.setVisibility(View.GONE);
                    binding.singleSpecs.setVisibility(View.GONE);
                    binding.moreSpecs.setVisibility(View.VISIBLE);
                    binding.specNum.setVisibility(View.VISIBLE);
                    binding.specNum.setText("" + totalNum);
                } else if (totalNum == 0) {
                    binding.addDishView.setVisibility(View.GONE);
                    binding.singleSpecs.setVisibility(View.GONE);
                    binding.moreSpecs.setVisibility(View.VISIBLE);
                    binding.specNum.setVisibility(View.GONE);
                }
            } else if (data.getSpecs().size() == 1) {
                //一个规格一个类型
                binding.moreSpecs.setVisibility(View.GONE);
                binding.specNum.setVisibility(View.GONE);
                // Only this path sets specId, stock and activated, so for multi-spec dishes they
                // keep their defaults or last values.
                if (CommentUtils.isNotEmpty(data.getSpecs().get(0))) {
                    DishDetailsBean.SpecsBean dishDetailsBean = data.getSpecs().get(0);
                    specId = "" + dishDetailsBean.getId();
                    stock = data.getSpecs().get(0).getStock();
                    activated = data.getSpecs().get(0).isActivated();
                    // dishLimit is replaced only when present; a positive count shows the stepper
                    // with that number, and zero shows the add button.
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getDishLimit())) {
                        dishLimit = dishDetailsBean.getDishLimit();
                        if (dishLimit > 0) {
                            //隐藏加号 和多选 显示 加减
                            binding.addDishView.setVisibility(View.GONE);
                            binding.singleSpecs.setVisibility(View.VISIBLE);
                            binding.dishesNumber.setText(dishLimit + "");
                        } else if (dishLimit == 0) {
                            binding.addDishView.setVisibility(View.VISIBLE);
                            binding.singleSpecs.setVisibility(View.GONE);
                        }
                    }
                    //设置vip价钱
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getVipPrice())) {
                        binding.vipPrice.setText("" + dishDetailsBean.getVipPrice());
                    }

                    //显示非会员价格
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getPrice())) {
                        binding.price.setText("非会员价¥" + dishDetailsBean.getPrice());
                    }
                }
            }
        }

        // With zero or several flavors, flavorId keeps its current value, which is empty until
        // set.
        if (CommentUtils.isNotEmpty(data.getFlavors())) {//如果只有一个口味 则默认选择它
            if (data.getFlavors().size() == 1) {
                flavorId = "" + data.getFlavors().get(0).getId();
            }
        }
    }


    //设置购物车中该菜品的数量
    private void addCar(int num) {
        // All values are strings, empty when dish details have not set them yet; dishLimit is the
        // new total for this spec, not an increment.
        Map<String, String> map = new HashMap<>();
        map.put("dishId", "" + dishId);
        map.put("dishLimit", "" + num);
        map.put("flavorId", "" + flavorId);
        map.put("specId", "" + specId);
        map.put("storeId", "" + storeId);
        map.put("typeId", "" + typeId);

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // On success all three loads run again, which rereads dishLimit and stock for the stepper
        // and recomputes the totals through store info.
        viewModel.addCar(getAuthorization(), body).observe(this, responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {

                getDashNumber();//获取购物车
                getDishInfo();
                getStoresInfo();
            } else {
                ToastUtils.showShort(responseData.getMsg() == null ? "请求出错" : responseData.getMsg());
            }
        });
    }

    private void getDashNumber() {
        selectedNumber = 0;
        viewModel.getDashLeft(getAuthorization(), storeId).observe(this, dataResponseData -> {
            if (dataResponseData.getCode() >= 200 && dataResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dataResponseData.getData())) {
                    if (dataResponseData.getData().size() > 0) {
                        // Example: two entries with selectCount 1 and 3 show a badge of 4.
                        int total = 0;
                        for (int i = 0; i < dataResponseData.getData().size(); i++) {
                            total = total + dataResponseData.getData().get(i).getSelectCount();
                        }
                        selectedNumber = total;
                        binding.totalNum.setVisibility(View.VISIBLE);
                        binding.totalNum.setText("" + total);
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space in the layout.
                        binding.totalNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.totalNum.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.totalNum.setVisibility(View.INVISIBLE);
                ToastUtils.showShort(dataResponseData.getMsg() == null ? "请求出错" : dataResponseData.getMsg());
            }

            // Runs whether or not the request succeeded, refreshing the checkout button from
            // whatever totals and status are held.
            setPriceStatus();

        });
    }


    /**
     * Cleared before the request, so if it fails the totals are computed from an empty list and
     * become 0.00; cleared again in the response, so overlapping reloads don't add up.
     */
    private void subPriceCarList() {
        carBeanList.clear();
        viewModel.getCar(getAuthorization()).observe(this, dataResponseData -> {
            carBeanList.clear();
            if (dataResponseData.getCode() >= 200 && dataResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dataResponseData.getData())) {
                    if (dataResponseData.getData().size() > 0) {
                        carBeanList.addAll(dataResponseData.getData());
                    }
                }
            }
            sumPrice(carBeanList);
        });
    }


    /**
     * The totals are reset first, so a list without this store gives 0.00.
     */
    private void sumPrice(List<CarBean> data) {

        singleStoreTotalPrice = new BigDecimal("0.00");
        singleStoreRegularTotalPrice = new BigDecimal("0.00");
        singleStoreVipTotalPrice = new BigDecimal("0.00");

        for (int k = 0; k < data.size(); k++) {
            // The store id is turned into a string to compare with storeId; several entries for
            // the same store add into one total.
            if (storeId.equals(data.get(k).getStore().getStoreId() + "")) {
                BigDecimal totalPrice = new BigDecimal("0.00");
                BigDecimal regularTotalPrice = new BigDecimal("0.00");
                BigDecimal vipTotalPrice = new BigDecimal("0.00");
                for (int i = 0; i < data.get(k).getDishes().size(); i++) {

                    CarBean.DishesBean.SpecBean specsBean = data.get(k).getDishes().get(i).getSpec();

                    BigDecimal currentPrice;
                    BigDecimal flavorsPrice;
                    // A missing flavor or flavor price counts as 0.00.
                    if (CommentUtils.isNotEmpty(data.get(k).getDishes().get(i).getFlavor())) {
                        if (CommentUtils.isNotEmpty(data.get(k).getDishes().get(i).getFlavor().getPrice())) {
                            flavorsPrice = new BigDecimal("" + data.get(k).getDishes().get(i).getFlavor().getPrice());
                        } else {
                            flavorsPrice = new BigDecimal("0.00");
                        }
                    } else {
                        flavorsPrice = new BigDecimal("0.00");
                    }


                    BigDecimal quantity;
                    // Quantity comes from the dish's dishLimit; a missing value counts as 0 and
                    // adds nothing.
                    if (CommentUtils.isNotEmpty(data.get(k).getDishes().get(i).getDishLimit())) {
                        quantity = new BigDecimal(data.get(k).getDishes().get(i).getDishLimit() + "");
                    } else {
                        quantity = new BigDecimal("0");
                    }

                    BigDecimal price;
                    if (CommentUtils.isNotEmpty(specsBean.getPrice())) {
                        price = new BigDecimal(specsBean.getPrice() + "");
                    } else {
                        price = new BigDecimal("0.00");
                    }

                    BigDecimal vip;
                    if (CommentUtils.isNotEmpty(specsBean.getVipPrice())) {
                        vip = new BigDecimal(specsBean.getVipPrice() + "");
                    } else {
                        vip = new BigDecimal("0.00");
                    }

                    //当前价格 当前属性价格
                    if (isVip()) {
                        // isVip() picks the price for the main total, while the regular and VIP
                        // totals are both computed on every pass; for example, a non-member with
                        // spec price 12.00, VIP price 10.00 and flavor 2.00 gets unit price 14.00
                        // for the main and regular totals and 12.00 for the VIP total, each then
                        // passed with the quantity to CommentUtils.multiply.
                        currentPrice = vip;
                    } else {
                        currentPrice = price;
                    }

                    //单种商品的总价 +口味之和
                    BigDecimal unitPrice = currentPrice.add(flavorsPrice);
                    //原价
                    BigDecimal regularUnitPrice = price.add(flavorsPrice);
                    //会员价
                    BigDecimal vipUnitPrice = vip.add(flavorsPrice);


                    //单种商品总价 带*数量的购物车方法
                    BigDecimal lineTotal = CommentUtils.multiply(unitPrice, quantity);
                    //单种商品的原价
                    BigDecimal regularLineTotal = CommentUtils.multiply(regularUnitPrice, quantity);
                    //单种商品的会员价
                    BigDecimal vipLineTotal = CommentUtils.multiply(vipUnitPrice, quantity);

                    //单个商户的总价 带数量
                    totalPrice = totalPrice.add(lineTotal);
                    //单个商户的原价 带数量
                    regularTotalPrice = regularTotalPrice.add(regularLineTotal);
                    //单个商户的会员价 带数量
                    vipTotalPrice = vipTotalPrice.add(vipLineTotal);
                }

                // Accumulated across matching entries rather than assigned.
                singleStoreTotalPrice = singleStoreTotalPrice.add(totalPrice);
                singleStoreRegularTotalPrice = singleStoreRegularTotalPrice.add(regularTotalPrice);
                singleStoreVipTotalPrice = singleStoreVipTotalPrice.add(vipTotalPrice);
            }
        }

        setPriceStatus();
    }

    private void setPriceStatus() {
        // The button logic below reads this text back, so it must be set first.
        binding.totalPrice.setText("" + singleStoreTotalPrice);
        // Status "1" disables checkout whatever the cart holds; any value other than "1" or "0"
        // leaves the button as it was.
        if (businessStatus.equals("1")) {//休息中
            binding.orderSubmitBtn.setClickable(false);
            binding.orderSubmitBtn.setText("休息中");
            binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
        } else if (businessStatus.equals("0")) {//营业中
            if (isBusiness) {//是在营业中
                // A total rendered as 0.00 keeps checkout disabled while still showing the
                // checkout label.
                if (binding.totalPrice.getText().equals("0.00")) {
                    binding.orderSubmitBtn.setClickable(false);
                    binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
                    binding.orderSubmitBtn.setText("去结算");
                } else {
                    binding.orderSubmitBtn.setClickable(true);
                    binding.orderSubmitBtn.setText("去结算");
                    binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));

                    // Example: a total of 18.00 against a start fee of 20 gives -1, so isSupportWm
                    // becomes false, while 20.00 gives 0 and sets it true; every other branch
                    // leaves isSupportWm at its last value.
                    int i = singleStoreTotalPrice.compareTo(deliveryStartFee);
                    if (i < 0) {
                        //小于起送价格，不能提交外卖
                        isSupportWm = false;
                    } else {
                        //达到起送价格，可以提交外卖
                        isSupportWm = true;
                    }
                }
            } else {//不在营业中
                // Status open but outside business hours shows the resting label.
                binding.orderSubmitBtn.setClickable(false);
                binding.orderSubmitBtn.setText("休息中");
                binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
            }
        }
    }


    //获取店铺详情
    private void getStoresInfo() {
        // No authorization is passed here, unlike the dish and cart requests.
        viewModel.getStoresInfo(storeId).observe(this, dataResponseData -> {
            if (dataResponseData.getCode() >= 200 && dataResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dataResponseData.getData())) {

                    initData(dataResponseData.getData());
                }
            } else {
                ToastUtils.showShort(dataResponseData.getMsg() == null ? "请求出错" : dataResponseData.getMsg());
            }
        });
    }


    /**
     * Chosen by its StoreInfoBean parameter; it ends by reloading the cart, so the totals are
     * recomputed after every store info response.
     */
    private void initData(StoreInfoBean data) {
        if (CommentUtils.isNotEmpty(data.getDeliveryStatus())) {
            deliveryStatus = data.getDeliveryStatus() + "";
        }

        if (CommentUtils.isNotEmpty(data.getBusinessStatus())) {
            businessStatus = data.getBusinessStatus() + "";
        }


        // Read before the close-time check because inBusiness uses openTime; a missing start time
        // leaves the previous value.
        if (CommentUtils.isNotEmpty(data.getStartTime())) {
            openTime = data.getStartTime() + "";
        }
        if (CommentUtils.isNotEmpty(data.getCloseTime())) {
            String closeTime = data.getCloseTime() + "";
            // If inBusiness throws, isBusiness keeps its previous value, which is false before any
            // successful check.
            try {
                isBusiness = CommentUtils.inBusiness(openTime, closeTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (CommentUtils.isNotEmpty(data.getDeliveryStartFee())) {
            binding.deliveryStartFee.setText("" + data.getDeliveryStartFee());
            deliveryStartFee = new BigDecimal("" + data.getDeliveryStartFee());
        } else {
            // Falls back to 0, so after store info loads the fee is never null and any nonzero
            // total reaches it.
            deliveryStartFee = new BigDecimal("0");
        }
        subPriceCarList();

    }

}
