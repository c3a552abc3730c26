/*
 * Shows one store's ordering page: two tabs built from fragments for the store id, a header filled
 * from the store-info request, and a bottom bar with the cart badge, the total price and a submit
 * button. Loading runs getStoresInfo, then initData, which starts subPriceCarList and sumPrice,
 * then getDashNumber. Each of these ends by calling setPriceStatus or sumPrice, which read the
 * shared fields businessStatus, isBusiness, selectedNumber and deliveryStartFee. A cart-change
 * event on EventBus, posted by other screens or by this one after a search returns, reruns the
 * count and price requests so the bar catches up.
 */
package com.cymero.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.R;
import com.cymero.app.adapter.PagerAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.CarBean;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.car.OrderPayActivity;
import com.cymero.app.car.SingleCarActivity;
import com.cymero.app.databinding.ActivityDishSelectedBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.LogUtils;
import com.cymero.app.utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DishSelectedActivity extends BaseActivity {
    private ActivityDishSelectedBinding binding;
    private StoreViewModel viewModel;
    /**
     * Written only by sumPrice, true when this store's cart total reaches deliveryStartFee; it is
     * passed to OrderPayActivity as the "isSupportWm" extra.
     */
    private boolean isSupportWm;
    /**
     * Indexed by pager position in initPager, so the order must match the fragments added to list.
     */
    private final String[] tabTitle_list = {"点菜", "商家"};
    List<Fragment> list = new ArrayList<>();
    /**
     * Holds the whole cart from getCar, across all stores; each reader keeps only the entries
     * whose store id equals id.
     */
    List<CarBean> carBeanList = new ArrayList<>();
    /**
     * Store id from the "id" extra, compared as a string with getStoreId; the cart filters call
     * id.equals, so the extra must be present.
     */
    String id;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. A search result that carries a non-empty "details" extra posts the cart event,
     * which onMessageEvent below also receives.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Intent data = result.getData();
                if (CommentUtils.isNotEmpty(data)) {
                    if (CommentUtils.isNotEmpty(data.getStringExtra("details"))) {
                        EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                    }
                }
            });
    /**
     * Starts as "1", so setPriceStatus shows the disabled rest state until initData replaces it
     * with the server's value.
     */
    private String businessStatus = "1";
    private String deliveryStatus = "1";

    /**
     * Zero, as for a store without a minimum, until initData sets it; sumPrice compares against
     * it.
     */
    private BigDecimal deliveryStartFee = new BigDecimal("0");

    private String openTime = "";
    /**
     * Set from the open and close times in initData; it stays false when the close time is missing
     * or the check throws, which also leaves the button in the rest state.
     */
    boolean isBusiness;

    /**
     * Total of the per-dish select counts from getDashLeft; setPriceStatus enables checkout only
     * when it is non-zero.
     */
    int selectedNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDishSelectedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).transparentStatusBar().init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        // Matched by the unregister in onDestroy, so the subscriber stops getting events once the
        // activity is gone.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        initPager();
        initClick();
        carBeanList.clear();
        // Starts the load chain; the count and price requests follow from its response, not from
        // here.
        getStoresInfo();
    }

    private void initClick() {
        binding.searchBtn.setOnClickListener(v -> {
            Intent intent = new Intent(DishSelectedActivity.this, DishSearchActivity.class);
            intent.putExtra("id", "" + id);
            intentActivityResultLauncher.launch(intent);
        });
        // Builds a per-store list of checked dishes only for the multi-store check; the cart
        // screen itself gets just the store id.
        binding.gwcView.setOnClickListener(v -> {
            List<CarBean> data = new ArrayList<>();
            for (int j = 0; j < carBeanList.size(); j++) {
                if (id.equals("" + carBeanList.get(j).getStore().getStoreId())) {
                    CarBean carBean = new CarBean();
                    carBean.setStore(carBeanList.get(j).getStore());
                    List<CarBean.DishesBean> dishesBeanList = new ArrayList<>();
                    for (int p = 0; p < carBeanList.get(j).getDishes().size(); p++) {
                        if (carBeanList.get(j).getDishes().get(p).isChecked) {
                            dishesBeanList.add(carBeanList.get(j).getDishes().get(p));
                        }
                    }
                    carBean.setDishes(dishesBeanList);
                    data.add(carBean);
                }
            }
            // data has one entry per cart entry whose store id equals id, so this fires only when
            // the cart holds more than one such entry.
            if (data.size() > 1) {
                ToastUtils.showShort("暂不支持多商户下单~");
                return;
            }
            Intent intent = new Intent(DishSelectedActivity.this, SingleCarActivity.class);
            intent.putExtra("id", "" + id);
            startActivity(intent);
        });
        // Same filter as the cart button, but the filtered list is sent on to payment.
        // setPriceStatus turns clickability off in the rest state and when nothing is selected.
        binding.orderSubmitBtn.setOnClickListener(v -> {
            List<CarBean> data = new ArrayList<>();
            for (int j = 0; j < carBeanList.size(); j++) {
                if (id.equals("" + carBeanList.get(j).getStore().getStoreId())) {
                    CarBean carBean = new CarBean();
                    carBean.setStore(carBeanList.get(j).getStore());
                    List<CarBean.DishesBean> dishesBeanList = new ArrayList<>();
                    for (int p = 0; p < carBeanList.get(j).getDishes().size(); p++) {
                        if (carBeanList.get(j).getDishes().get(p).isChecked) {
                            dishesBeanList.add(carBeanList.get(j).getDishes().get(p));
                        }
                    }
                    carBean.setDishes(dishesBeanList);
                    data.add(carBean);
                }
            }
            if (data.size() > 1) {
                ToastUtils.showShort("暂不支持多商户下单~");
                return;
            }
            Intent intent = new Intent(DishSelectedActivity.this, OrderPayActivity.class);
            // Carries only the dishes with isChecked set, grouped under this store.
            intent.putExtra("data", (Serializable) data);
            intent.putExtra("isSupportWm", isSupportWm);
            startActivity(intent);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reruns both the count and the cart requests; setPriceStatus follows from the count
        // response.
        if (event.getMessage().equals(Constants.eventBusCar)) {
            LogUtils.d("首页更新价格");
            carBeanList.clear();
            getDashNumber();
            subPriceCarList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The two fragments get the same store id; the tab mediator labels tab n with
     * tabTitle_list[n].
     */
    private void initPager() {
        binding.backView.setOnClickListener(v -> finish());
        list.add(DashInfoFragment.newInstance(id));
        list.add(StoreInfoFragment.newInstance(id));
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle(), list);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive, so switching between the two tabs does not rebuild
        // the other fragment.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setUserInputEnabled(true);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabTitle_list[position]));
        mediator.attach();
    }

    private void getStoresInfo() {
        viewModel.getStoresInfo(id).observe(this, dataResponseData -> {
            // Any code outside 200–299 counts as failure and shows the server message, or a fixed
            // fallback when it is null.
            if (!(dataResponseData.getCode() >= 200 && dataResponseData.getCode() < 300)) {
                ToastUtils.showShort(dataResponseData.getMsg() == null ? "请求出错" : dataResponseData.getMsg());
            } else {
                if (CommentUtils.isNotEmpty(dataResponseData.getData())) {
                    initData(dataResponseData.getData());
                    // Runs after initData, so the count response sees the business fields it has
                    // just set.
                    getDashNumber();
                }
            }
        });
    }

    private void initData(StoreInfoBean data) {
        // "0" shows the no-delivery banner, "1" or an empty value hides it, and any other value
        // leaves it as it was.
        if (CommentUtils.isNotEmpty(data.getDeliveryStatus())) {
            deliveryStatus = "" + data.getDeliveryStatus();
            if (data.getDeliveryStatus().equals("0")) {
                binding.noWmView.setVisibility(View.VISIBLE);
            } else if (data.getDeliveryStatus().equals("1")) {
                binding.noWmView.setVisibility(View.GONE);
            }
        } else {
            binding.noWmView.setVisibility(View.GONE);
        }
        if (CommentUtils.isNotEmpty(data.getName())) {
            binding.name.setText("" + data.getName());
        }
        if (CommentUtils.isNotEmpty(data.getBusinessStatus())) {
            businessStatus = "" + data.getBusinessStatus();
        }
        // The open time is stored first because the close-time check below reads openTime; if the
        // start time is missing it stays "".
        if (CommentUtils.isNotEmpty(data.getStartTime())) {
            openTime = "" + data.getStartTime();
        }
        if (CommentUtils.isNotEmpty(data.getCloseTime())) {
            String closeTime = "" + data.getCloseTime();
            try {
                // If inBusiness throws, the error is printed and isBusiness keeps its previous
                // value.
                isBusiness = CommentUtils.inBusiness(openTime, closeTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (CommentUtils.isNotEmpty(data.getDeliveryStartFee())) {
            binding.deliveryStartFee.setText(data.getDeliveryStartFee() + "");
            // Built from the value's string form so the amount keeps its exact decimal digits for
            // the comparison in sumPrice.
            deliveryStartFee = new BigDecimal("" + data.getDeliveryStartFee());
        } else {
            deliveryStartFee = new BigDecimal("0");
        }
        if (CommentUtils.isNotEmpty(data.getDeliveryFee())) {
            binding.deliveryFee.setText("" + data.getDeliveryFee());
        }
        if (CommentUtils.isNotEmpty(data.getLogo())) {
            // Caching is off in memory and on disk, so the logo is fetched on every load; the
            // current drawable serves as placeholder so the old image stays until the new one
            // arrives.
            RequestOptions requestOptions = RequestOptions.centerCropTransform()
                    .transform(new RoundedCorners(10))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(binding.logo.getDrawable());
            Glide.with(DishSelectedActivity.this)
                    .load(Constants.cosUrl + data.getLogo())
                    .apply(requestOptions)
                    .into(binding.logo);
        }
        if (CommentUtils.isNotEmpty(data.getStoreImg())) {
            // Same fetch rules as the logo, but all four corner radii are zero, so the cover keeps
            // square corners.
            RequestOptions requestOptions = RequestOptions.centerCropTransform()
                    .transform(new GranularRoundedCorners(0, 0, 0, 0))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(binding.cover.getDrawable());
            Glide.with(DishSelectedActivity.this)
                    .load(Constants.cosUrl + data.getStoreImg())
                    .apply(requestOptions)
                    .into(binding.cover);
        }


        // The start fee is already set here, so the cart total is compared against this store's
        // minimum, not the zero default.
        subPriceCarList();
        setPriceStatus();
    }

    private void getDashNumber() {
        // Reset before the request, so setPriceStatus, if it runs before the reply, sees no
        // selection and keeps checkout disabled.
        selectedNumber = 0;
        viewModel.getDashLeft(getAuthorization(), id).observe(this, responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(responseData.getData())) {
                    // Sums getSelectCount over the returned items; counts 2 and 3 give a badge of
                    // 5.
                    if (responseData.getData().size() > 0) {
                        int totalNumber = 0;
                        binding.totalNum.setVisibility(View.VISIBLE);
                        for (int i = 0; i < responseData.getData().size(); i++) {
                            totalNumber = totalNumber + responseData.getData().get(i).getSelectCount();
                        }
                        selectedNumber = totalNumber;
                        binding.totalNum.setText("" + totalNumber);
                    } else {
                        binding.totalNum.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.totalNum.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.totalNum.setVisibility(View.INVISIBLE);
                ToastUtils.showShort(responseData.getMsg() == null ? "请求出错" : responseData.getMsg());
            }
            // Runs on every outcome, so a failed or empty reply leaves selectedNumber at 0 and the
            // button disabled.
            setPriceStatus();
        });
    }

    /**
     * Clearing first means that a failed or empty reply reaches sumPrice with an empty list, which
     * gives 0.00.
     */
    private void subPriceCarList() {
        carBeanList.clear();
        viewModel.getCar(getAuthorization()).observe(this, responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(responseData.getData())) {
                    if (responseData.getData().size() > 0) {
                        carBeanList.clear();
                        carBeanList.addAll(responseData.getData());
                    }
                }
            }
            sumPrice(carBeanList);
        });
    }

    BigDecimal singleStoreTotalPrice = new BigDecimal("0.00");

    /**
     * Adds up, for cart entries of this store only, (spec price + flavor price) × getDishLimit per
     * dish, with the VIP spec price used instead of the normal one for VIP users.
     */
    private void sumPrice(List<CarBean> car) {
        singleStoreTotalPrice = new BigDecimal("0.00");
        for (int j = 0; j < car.size(); j++) {
            if (id.equals("" + car.get(j).getStore().getStoreId())) {
                BigDecimal storePrice = new BigDecimal("0.00");
                for (int k = 0; k < car.get(j).getDishes().size(); k++) {
                    CarBean.DishesBean.SpecBean specBean = car.get(j).getDishes().get(k).getSpec();//规格
                    BigDecimal flavorPrice;//菜品口味价格
                    if (CommentUtils.isNotEmpty(car.get(j).getDishes().get(k).getFlavor())) {
                        if (CommentUtils.isNotEmpty(car.get(j).getDishes().get(k).getFlavor().getPrice())) {
                            flavorPrice = new BigDecimal("" + car.get(j).getDishes().get(k).getFlavor().getPrice());
                        } else {
                            flavorPrice = new BigDecimal("0.00");
                        }
                    } else {
                        flavorPrice = new BigDecimal("0.00");
                    }
                    BigDecimal dishNumber;
                    // getDishLimit serves as the quantity here; a missing value counts as 0, so
                    // that dish adds nothing.
                    if (CommentUtils.isNotEmpty(car.get(j).getDishes().get(k).getDishLimit())) {
                        dishNumber = new BigDecimal("" + car.get(j).getDishes().get(k).getDishLimit());
                    } else {
                        dishNumber = new BigDecimal("0");
                    }
                    BigDecimal specPrice, specPriceVip;
                    if (CommentUtils.isNotEmpty(specBean.getPrice())) {
                        specPrice = new BigDecimal("" + specBean.getPrice());
                    } else {
                        specPrice = new BigDecimal("0.00");
                    }

                    if (CommentUtils.isNotEmpty(specBean.getVipPrice())) {
                        specPriceVip = new BigDecimal("" + specBean.getVipPrice());
                    } else {
                        specPriceVip = new BigDecimal("0.00");
                    }
                    // A VIP with no VIP price set gets 0.00 as the spec price, since specPriceVip
                    // defaults to zero.
                    if (isVip()) {
                        specPrice = specPriceVip;
                    }
                    BigDecimal unitPrice = specPrice.add(flavorPrice);
                    // Example: VIP price 10.00, flavor 2.00, getDishLimit 3 gives a unit price of
                    // 12.00 and a line total of 36.00.
                    BigDecimal lineTotal = CommentUtils.multiply(unitPrice, dishNumber);
                    storePrice = storePrice.add(lineTotal);
                }
                singleStoreTotalPrice = singleStoreTotalPrice.add(storePrice);
            }
        }
        binding.totalPrice.setText("" + singleStoreTotalPrice);
        // compareTo ignores scale, so a total of 40.00 against a fee of 40 counts as reaching it;
        // 36.00 against 40 sets isSupportWm false.
        if (singleStoreTotalPrice.compareTo(deliveryStartFee) < 0) {
            isSupportWm = false;
        } else {
            isSupportWm = true;
        }
    }

    /**
     * Rest state when businessStatus is "1" or the store is outside its hours; otherwise "去结算",
     * enabled only when selectedNumber is non-zero. Both initData and the count response call it,
     * so whichever finishes last decides.
     */
    private void setPriceStatus() {
        if (businessStatus.equals("1")) {
            binding.orderSubmitBtn.setClickable(false);
            binding.orderSubmitBtn.setText("休息中");
            binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
        } else {
            if (isBusiness) {
                LogUtils.d("总个数：", "" + selectedNumber);
                if (selectedNumber == 0) {
                    binding.orderSubmitBtn.setClickable(false);
                    binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
                    binding.orderSubmitBtn.setText("去结算");
                } else {
                    binding.orderSubmitBtn.setClickable(true);
                    binding.orderSubmitBtn.setText("去结算");
                    binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));
                }
            } else {
                binding.orderSubmitBtn.setClickable(false);
                binding.orderSubmitBtn.setText("休息中");
                binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
            }
        }
    }

}
