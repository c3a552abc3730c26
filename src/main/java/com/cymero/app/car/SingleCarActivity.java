/*
 * Shows the cart for one store. On resume (when logged in) and on pull-to-refresh, it fetches the
 * whole cart and keeps only rows whose store id matches the "id" extra. It then selects everything
 * unless edit mode is on. Every selection change passes through controlGoods and checkedStore to
 * controlAllChecked, which updates the select-all radio and calls sumAllPrice. sumAllPrice
 * rebuilds the total, the item count and dishIds, and enables or disables the buttons. dishIds is
 * what delCar sends for deletion. isSupportWm, which is set only when checkout is allowed, goes to
 * OrderPayActivity.
 */
package com.cymero.app.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cymero.app.R;
import com.cymero.app.adapter.CarAdapter1;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.CarBean;
import com.cymero.app.databinding.ActivitySingleCarBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;
import com.cymero.app.view.dialog.RxDialogSureCancel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 单店铺购物车（店铺页、菜品详情页进入，extra "id" 为店铺id）：与购物车页 GoodsFragment 相同的选择、
 * 编辑删除、合计与结算，只显示这一家店铺。
 */
public class SingleCarActivity extends BaseActivity implements CarCallback {
    private ActivitySingleCarBinding binding;
    private StoreViewModel viewModel;
    private CarAdapter1 carAdapter1;
    private String id;
    private boolean isEdit;
    /**
     * True only while every store row is checked; the select-all button flips the selection to the
     * opposite of this value.
     */
    private boolean isAllChecked = true;
    /**
     * Written only in the last branch of sumAllPrice, so in the other branches it keeps whatever
     * value it had before.
     */
    private boolean isSupportWm;
    /**
     * Cart ids of the checked dishes, rebuilt on every sumAllPrice; delCar sends exactly this
     * list.
     */
    List<Integer> dishIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySingleCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        // Compared as a string with "" + storeId in getCarList, so an int store id 7 matches the
        // extra "7".
        id = getIntent().getStringExtra("id");
        initView();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request needs the authorization header, so it is skipped when logged out; reloading
        // on every resume picks up cart changes made on other screens.
        if (isLogin()) {
            getCarList();
        }
    }

    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        carAdapter1 = new CarAdapter1(this);
        binding.recycleView.setAdapter(carAdapter1);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        binding.swipeRefreshLayout.setOnRefreshListener(this::getCarList);
    }

    //全选/取消全选：店铺和它的菜品
    private void isSelectAllStore(boolean selectAll) {
        for (CarBean data : carAdapter1.getData()) {
            carAdapter1.controlGoods("" + data.getStore().getStoreId(), selectAll);
            checkedStore("" + data.getStore().getStoreId(), selectAll);
        }
        controlAllChecked();
    }

    //店铺是否选中（菜品勾选变化时由 CarAdapter1 回调）
    @Override
    public void checkedStore(String storeId, boolean selected) {
        // Every matching row is updated, and the adapter is refreshed for each match;
        // controlAllChecked then re-derives the select-all state and the prices.
        for (CarBean data : carAdapter1.getData()) {
            if (storeId.equals("" + data.getStore().getStoreId())) {
                data.isChecked = selected;
                carAdapter1.notifyDataSetChanged();
            }
        }
        controlAllChecked();
    }

    /**
     * For an empty list nothing clears the flag, so it stays true; one unchecked store row makes
     * it false.
     */
    private void controlAllChecked() {
        isAllChecked = true;
        for (CarBean data : carAdapter1.getData()) {
            if (!data.isChecked) {
                isAllChecked = false;
            }
        }
        binding.allChecked.setBackground(getResources().getDrawable(isAllChecked ? R.drawable.basic_radio_selected : R.drawable.basic_radio_unselected));
        // Every selection path ends here, so the totals and button states always follow the latest
        // checkboxes.
        sumAllPrice();
    }

    private void initClick() {
        binding.backView.setOnClickListener(v -> finish());

        carAdapter1.setOnItemChildClickListener((adapter, view, position) -> {
            // The store checkbox toggles relative to the row's current state: the dishes are set
            // first, then the row, both to !isChecked.
            if (view.getId() == R.id.chooseBtn) {
                CarBean carBean = carAdapter1.getData().get(position);
                carAdapter1.controlGoods("" + carBean.getStore().getStoreId(), !carBean.isChecked);
                checkedStore("" + carBean.getStore().getStoreId(), !carBean.isChecked);
            }
        });

        binding.allChecked.setOnClickListener(v -> isSelectAllStore(!isAllChecked));

        //编辑：进入时全部不选（删除需要勾选），退出时全部选中
        binding.editBtn.setOnClickListener(v -> {
            isEdit = !isEdit;
            // isEdit is flipped before isSelectAllStore because sumAllPrice reads it to decide the
            // button state.
            showEditMode();
            isSelectAllStore(!isEdit);
        });

        binding.orderDelBtn.setOnClickListener(v -> {
            RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(this);
            // Reachable only when orderDelBtn is clickable, which sumAllPrice allows only when
            // dishIds is non-empty.
            dialogSureCancel.setContent("确定删除选中的购物车商品？");
            dialogSureCancel.getSureView().setOnClickListener(view -> {
                delCar();
                dialogSureCancel.cancel();
            });
            dialogSureCancel.getCancelView().setOnClickListener(view -> dialogSureCancel.cancel());
            dialogSureCancel.show();
        });

        //去结算：这家店铺勾选的菜品
        binding.orderSubmitBtn.setOnClickListener(v -> {
            // New CarBean copies are built so the adapter rows keep all their dishes. A store with
            // no checked dish is still added, with an empty dish list.
            List<CarBean> data = new ArrayList<>();
            for (CarBean carBean : carAdapter1.getData()) {
                CarBean bean = new CarBean();
                bean.setStore(carBean.getStore());
                List<CarBean.DishesBean> dishes = new ArrayList<>();
                for (CarBean.DishesBean dishesBean : carBean.getDishes()) {
                    if (dishesBean.isChecked) {
                        dishes.add(dishesBean);
                    }
                }
                bean.setDishes(dishes);
                data.add(bean);
            }
            Intent intent = new Intent(this, OrderPayActivity.class);
            // The list travels as a Serializable extra, so CarBean and its nested beans must be
            // serializable too.
            intent.putExtra("data", (Serializable) data);
            // Whatever the last sumAllPrice decided; it is meaningful only when that call reached
            // the checkout branch.
            intent.putExtra("isSupportWm", isSupportWm);
            startActivity(intent);
        });
    }

    /**
     * Edit mode hides the count line and the submit button and shows the delete button; leaving
     * edit mode reverses each of these.
     */
    private void showEditMode() {
        binding.editBtn.setText(isEdit ? "取消" : "编辑");
        binding.p1.setText(isEdit ? "全选" : "总");
        binding.dishLimit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.p2.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.p3.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.orderSubmitBtn.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.orderDelBtn.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    //删除选中的购物车菜品，成功后退出编辑并刷新
    private void delCar() {
        // Body is a JSON array of cart ids, e.g. [12,15], taken from the last sumAllPrice.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < dishIds.size(); i++) {
            jsonArray.put(dishIds.get(i));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());
        viewModel.delCar(getAuthorization(), body).observe(this, response -> {
            if (response.getCode() >= 200 && response.getCode() < 300) {
                ToastUtils.showShort("删除成功");
                // Cleared before getCarList so the reload selects every row again instead of
                // leaving them unselected.
                isEdit = false;
                showEditMode();
                // Tells other cart views that subscribe to this key to reload.
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                getCarList();
            } else {
                ToastUtils.showShort(response.getMsg() == null ? "请求出错" : response.getMsg());
            }
        });
    }

    //购物车列表中只取这家店铺，默认全选
    private void getCarList() {
        showProgress("");
        // dishIds is emptied at once; sumAllPrice rebuilds it after the response is applied.
        dishIds.clear();
        carAdapter1.getData().clear();
        viewModel.getCar(getAuthorization()).observe(this, response -> {
            dismissProgress();
            binding.swipeRefreshLayout.setRefreshing(false);
            List<CarBean> data = new ArrayList<>();
            if (response.getCode() >= 200 && response.getCode() < 300) {
                if (CommentUtils.isNotEmpty(response.getData())) {
                    for (CarBean carBean : response.getData()) {
                        if (("" + carBean.getStore().getStoreId()).equals(id)) {
                            data.add(carBean);
                        }
                    }
                }
            } else {
                ToastUtils.showShort(response.getMsg() == null ? "请求出错" : response.getMsg());
            }
            // Applied on failure too, with an empty list, so an error leaves the empty view
            // showing.
            carAdapter1.setList(data);
            binding.recycleView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
            binding.emptyView.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
            // Freshly loaded rows start fully selected, except in edit mode, where they start
            // unselected.
            isSelectAllStore(!isEdit);
        });
    }

    /**
     * 与 GoodsFragment.sumAllPrice 相同的规则：(规格价或会员价 + 口味加价) × 数量；结算需店铺营业中
     * （businessStatus "0" 且在营业时间内）并选了菜品；合计达到起送价才支持外卖。
     */
    private void sumAllPrice() {
        // With several rows, the store values would come from the last row; here getCarList leaves
        // rows of only one store. businessStatus starts as "1", so a store without a status counts
        // as closed.
        dishIds.clear();
        BigDecimal allLimit = new BigDecimal("0");
        BigDecimal allPrice = new BigDecimal("0.00");
        BigDecimal deliveryStartFee = new BigDecimal("0.00");
        String businessStatus = "1";
        boolean isBusiness = false;
        for (CarBean carBean : carAdapter1.getData()) {
            CarBean.StoreBean store = carBean.getStore();
            if (CommentUtils.isNotEmpty(store.getBusinessStatus())) {
                businessStatus = "" + store.getBusinessStatus();
            }
            if (CommentUtils.isNotEmpty(store.getDeliveryStartFee())) {
                deliveryStartFee = new BigDecimal("" + store.getDeliveryStartFee());
            }
            // If the time check throws, isBusiness stays false and the button shows the closed
            // state.
            try {
                isBusiness = CommentUtils.inBusiness("" + store.getStartTime(), "" + store.getEndTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (CarBean.DishesBean dishesBean : carBean.getDishes()) {
                if (dishesBean.isChecked) {
                    dishIds.add(dishesBean.getCarId());
                    CarBean.DishesBean.SpecBean specBean = dishesBean.getSpec();
                    // A missing flavor or flavor price adds 0.00.
                    BigDecimal flavorPrice = CommentUtils.isNotEmpty(dishesBean.getFlavor()) && CommentUtils.isNotEmpty(dishesBean.getFlavor().getPrice())
                            ? new BigDecimal("" + dishesBean.getFlavor().getPrice()) : new BigDecimal("0.00");
                    BigDecimal dishLimit = CommentUtils.isNotEmpty(dishesBean.getDishLimit()) ? new BigDecimal("" + dishesBean.getDishLimit()) : new BigDecimal("0");
                    // Members are charged the spec's vip price, other users the regular price; an
                    // empty price counts as 0.00.
                    String price = isVip() ? specBean.getVipPrice() : specBean.getPrice();
                    BigDecimal marketPrice = CommentUtils.isNotEmpty(price) ? new BigDecimal(price) : new BigDecimal("0.00");
                    // e.g. price 12.50, flavor 2.00 and quantity 3 add 43.50 to allPrice and 3 to
                    // allLimit.
                    allPrice = allPrice.add(CommentUtils.multiply(marketPrice.add(flavorPrice), dishLimit));
                    allLimit = allLimit.add(dishLimit);
                }
            }
        }
        binding.totalPrice.setText("" + allPrice);
        binding.dishLimit.setText("" + allLimit);
        // Branch order matters. Nothing checked disables both buttons. Edit mode enables them even
        // when the store is closed, so deletion works. Otherwise a closed store disables checkout.
        if (dishIds.size() == 0) {
            setPriceUiEmpty();
            binding.orderSubmitBtn.setText("去结算");
        } else if (isEdit) {
            setPriceUiNormal();
        } else if (!businessStatus.equals("0") || !isBusiness) {
            setPriceUiEmpty();
            binding.orderSubmitBtn.setText("休息中");
        } else {
            setPriceUiNormal();
            binding.orderSubmitBtn.setText("去结算");
            // Reaching the minimum counts: 43.50 against a start fee of 20.00 gives true, and
            // exactly 20.00 also gives true.
            isSupportWm = allPrice.compareTo(deliveryStartFee) >= 0;
        }
    }

    /**
     * Both buttons are styled together; showEditMode keeps only one of them visible at a time.
     */
    private void setPriceUiEmpty() {
        binding.orderSubmitBtn.setClickable(false);
        binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
        binding.orderDelBtn.setClickable(false);
        binding.orderDelBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
    }

    private void setPriceUiNormal() {
        binding.orderSubmitBtn.setClickable(true);
        binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));
        binding.orderDelBtn.setClickable(true);
        binding.orderDelBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));
    }
}
