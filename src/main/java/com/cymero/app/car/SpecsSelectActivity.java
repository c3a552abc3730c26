/*
 * Shows one dish, loaded by the "id" intent extra, as two three-column grids of specs and flavors,
 * lets the user pick one of each, and adds that combination to the cart. The dish response fills
 * the ids sent with cart requests and both lists; initData then restores the remembered
 * selections, derives dishLimit and calls sumSinglePrice to show the unit price. Spec and flavor
 * clicks update the shared selection fields and rerun the same dishLimit lookup and price step.
 * The add, minus and plus buttons send the resulting count through addCar. Each successful cart
 * update posts a cart event and reloads the dish, so the shown count is rebuilt from the server's
 * data.
 */
package com.cymero.app.car;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cymero.app.adapter.FlavorAdapter1;
import com.cymero.app.adapter.SpecsAdapter1;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.databinding.ActivitySpecsDialogBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 选单选规格
 */
public class SpecsSelectActivity extends BaseActivity {
    private ActivitySpecsDialogBinding binding;
    private StoreViewModel viewModel;
    private SpecsAdapter1 specsAdapter1;
    private FlavorAdapter1 flavorAdapter1;


    /**
     * dishId, storeId and typeId come from the dish response, while flavorId and specsId follow
     * the current selection; addCar sends all five, and they stay empty until a load or a click
     * sets them.
     */
    String dishId = "";
    String flavorId = "";
    String specsId = "";
    String storeId = "";
    String typeId = "";
    /**
     * Dish key read from the intent; getDishInfo sends it on the first load and on every reload.
     */
    String id;


    /**
     * Stock and active flag of the selected spec; the add and plus buttons refuse to add when the
     * spec is inactive, stock is 0, or the count would pass stock.
     */
    boolean activated = true;
    int stock = 0;
    /**
     * Set to the dishLimit of the selected spec's doubleSelect entry whose flavor id matches
     * flavorId, or 0 when none matches; 0 shows the add button, anything above shows the stepper
     * with this number.
     */
    int dishLimit = 0;//菜品选择的数量


    /**
     * Indices into the adapters' lists, kept across reloads so initData can re-check the same spec
     * and flavor after a cart update.
     */
    private int specsSelectPosition = 0;
    private int flavorsSelectPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider.AndroidViewModelFactory(
                getApplication()).create(StoreViewModel.class);

        id = getIntent().getStringExtra("id");
        // initView must run before initClick, which registers listeners on the adapters initView
        // creates; both lists stay empty until the getDishInfo response arrives.
        initView();
        initClick();
        getDishInfo();//获取菜品信息
    }

    private void initClick() {
        //规格点击
        specsAdapter1.setOnItemClickListener((adapter, view, position) -> {
            specsSelectPosition = position;

            // The spec's stock, active flag and id replace the shared fields, so later button
            // checks and cart requests use this spec.
            specsId = specsAdapter1.getData().get(position).getId() + "";
            stock = specsAdapter1.getData().get(position).getStock();
            activated = specsAdapter1.getData().get(position).isActivated();

            //设置样式
            for (int j = 0; j < specsAdapter1.getData().size(); j++) {
                // Exactly one spec ends up checked; setList with the same list makes the adapter
                // redraw the new marks.
                specsAdapter1.getData().get(j).setChecked(j == position);
            }
            specsAdapter1.setList(specsAdapter1.getData());
            binding.specsName.setText(specsAdapter1.getData().get(position).getName() + "");

            //判断规格下面的口味是否有限定单品菜
            dishLimit = 0;
            // Looks for the doubleSelect entry of the current flavor: each entry's flavor id goes
            // through CommentUtils.subZeroAndDot and is compared as text with flavorId, and if
            // several entries match, the last one wins.
            if (specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size() > 0) {
                for (int i = 0; i < specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size(); i++) {
                    String mFlavorId = specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().get(i).getFlavorId() + "";
                    if (flavorId.equals(CommentUtils.subZeroAndDot(mFlavorId))) {
                        dishLimit = specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().get(i).getDishLimit();
                    }
                }
            } else {
                dishLimit = 0;
            }
            // A nonzero count hides the add button and shows the stepper with that number; zero
            // does the reverse.
            if (dishLimit > 0) {
                binding.addDishView.setVisibility(View.GONE);
                binding.singleSpecs.setVisibility(View.VISIBLE);
                binding.dishesNumber.setText(dishLimit + "");
            } else if (dishLimit == 0) {
                binding.addDishView.setVisibility(View.VISIBLE);
                binding.singleSpecs.setVisibility(View.GONE);
            }


            // The price is recomputed for the new spec with the current flavor.
            sumSinglePrice();
        });
        //口味点击
        flavorAdapter1.setOnItemClickListener((adapter, view, position) -> {
            flavorsSelectPosition = position;
            // Changing the flavor changes which doubleSelect entry applies, so dishLimit is looked
            // up again under the current spec.
            flavorId = flavorAdapter1.getData().get(position).getId() + "";

            //设置样式
            for (int j = 0; j < flavorAdapter1.getData().size(); j++) {
                flavorAdapter1.getData().get(j).setChecked(j == position);
            }
            flavorAdapter1.setList(flavorAdapter1.getData());
            binding.flavorsName.setText(flavorAdapter1.getData().get(position).getName() + "");


            //判断规格下面的口味是否有限定单品菜
            dishLimit = 0;
            // The size check covers a dish that has flavors but no specs, where
            // get(specsSelectPosition) would fail.
            if (specsAdapter1.getData().size() > 0 && specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size() > 0) {
                for (int i = 0; i < specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size(); i++) {
                    String mFlavorId = specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().get(i).getFlavorId() + "";
                    if (flavorId.equals(CommentUtils.subZeroAndDot(mFlavorId))) {
                        dishLimit = specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().get(i).getDishLimit();
                    }
                }
            } else {
                dishLimit = 0;
            }
            if (dishLimit > 0) {
                binding.addDishView.setVisibility(View.GONE);
                binding.singleSpecs.setVisibility(View.VISIBLE);
                binding.dishesNumber.setText(dishLimit + "");
            } else if (dishLimit == 0) {
                binding.addDishView.setVisibility(View.VISIBLE);
                binding.singleSpecs.setVisibility(View.GONE);
            }

            sumSinglePrice();
        });
        //增加点击
        binding.addDishView.setOnClickListener(v -> {
            // The add button is shown only when the count is 0, so it always starts the
            // combination at 1; with stock 0 or an inactive spec, only the sold-out toast appears.
            dishLimit = 1;
            if (stock != 0 && activated && dishLimit <= stock) {
                addCar(1);
            } else {
                ToastUtils.showShort("菜品已售完");
            }
        });
        binding.delBtn.setOnClickListener(v -> {
            // Clamped at 0 and sent without a stock check, so a count of 0 is still posted to the
            // cart.
            dishLimit--;
            if (dishLimit < 0) dishLimit = 0;
            addCar(dishLimit);
        });
        binding.addBtn.setOnClickListener(v -> {
            // The count goes up first and is rolled back when it would pass stock: with stock 3
            // and count 3 it becomes 4, fails 4 <= 3, returns to 3 and shows the sold-out toast
            // without a request.
            dishLimit++;
            if (stock != 0 && activated && dishLimit <= stock) {
                addCar(dishLimit);
            } else {
                dishLimit--;
                ToastUtils.showShort("菜品已售完");
            }
        });
    }

    /**
     * Sends the absolute count num for the current dish, spec and flavor, not a change, as a JSON
     * object of string values. A 2xx code posts the cart event and reloads the dish; any other
     * code toasts the server message, or a default one when it is null.
     */
    private void addCar(int num) {
        Map<String, String> map = new HashMap<>();
        map.put("dishId", dishId + "");
        map.put("dishLimit", num + "");
        map.put("flavorId", flavorId + "");
        map.put("specId", specsId + "");
        map.put("storeId", storeId + "");
        map.put("typeId", typeId + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        viewModel.addCar(getAuthorization(), body).observe(SpecsSelectActivity.this, responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                // Reloading reruns initData with the kept positions, so the shown count and
                // stepper follow the server's doubleSelect data rather than the local dishLimit.
                getDishInfo();
            } else {
                String msg = "请求出错";
                if (responseData.getMsg() != null) msg = responseData.getMsg();
                ToastUtils.showShort(msg);
            }
        });
    }


    private void initView() {
        binding.leftRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rightRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        specsAdapter1 = new SpecsAdapter1();
        binding.leftRecycleView.setAdapter(specsAdapter1);
        flavorAdapter1 = new FlavorAdapter1();
        binding.rightRecycleView.setAdapter(flavorAdapter1);

    }

    /**
     * 获取菜品信息
     */
    private void getDishInfo() {
        // Each call registers a new observer for its own response. A 2xx code with data calls
        // initData with the remembered positions, and a 2xx code with empty data changes nothing.
        viewModel.getDishInfo(getAuthorization(), id).observe(SpecsSelectActivity.this, responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(responseData.getData()))
                    initData(responseData.getData(), specsSelectPosition, flavorsSelectPosition);
            } else {
                String msg = "请求出错";
                if (responseData.getMsg() != null) msg = responseData.getMsg();
                ToastUtils.showShort(msg);
            }
        });
    }


    /**
     * 计算单菜价格
     */
    private void sumSinglePrice() {
        //规格价格
        BigDecimal specPrice = new BigDecimal("0.00");
        BigDecimal specVipPrice = new BigDecimal("0.00");
        // Spec price and VIP price default to 0.00 when empty or when there is no spec. The flavor
        // surcharge is added to both.
        if (specsAdapter1.getData().size() > 0 && CommentUtils.isNotEmpty(specsAdapter1.getData().get(specsSelectPosition).getPrice())) {
            specPrice = new BigDecimal(specsAdapter1.getData().get(specsSelectPosition).getPrice() + "");
        }
        if (specsAdapter1.getData().size() > 0 && CommentUtils.isNotEmpty(specsAdapter1.getData().get(specsSelectPosition).getVipPrice())) {
            specVipPrice = new BigDecimal(specsAdapter1.getData().get(specsSelectPosition).getVipPrice() + "");
        }
        //口味价格
        BigDecimal flavorsAmount = new BigDecimal("0.00");
        // A dish without flavors has no surcharge.
        if (flavorAdapter1.getData().size() > 0 && CommentUtils.isNotEmpty(flavorAdapter1.getData().get(flavorsSelectPosition).getPrice())) {
            flavorsAmount = new BigDecimal(flavorAdapter1.getData().get(flavorsSelectPosition).getPrice() + "");
        }

        //计算会员价格和正常价格
        BigDecimal regularUnitPrice = specPrice.add(flavorsAmount);
        BigDecimal vipUnitPrice = specVipPrice.add(flavorsAmount);
        if (isVip()) {
            binding.price.setText(vipUnitPrice + "");
        } else {
            binding.price.setText(regularUnitPrice + "");
        }
        // The saving line is shown to members and non-members alike; it reads zero or a negative
        // amount when the VIP price is not below the regular price.
        binding.yhjg.setText("会员优惠" + regularUnitPrice.subtract(vipUnitPrice) + "元");
    }


    /**
     * 规格计算价格
     */
    private void sumPrice(DishDetailsBean dishDetailsBean) {
        BigDecimal mAllNum = new BigDecimal("0.00");
        BigDecimal mAllNum2 = new BigDecimal("0.00");
        BigDecimal mAllNum3 = new BigDecimal("0.00");
        if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs())) {
            for (int i = 0; i < dishDetailsBean.getSpecs().size(); i++) {
                //数据初始化,规格总价格
                BigDecimal mSAllNum = new BigDecimal("0.00");
                BigDecimal mSAllNum2 = new BigDecimal("0.00");
                BigDecimal mSAllNum3 = new BigDecimal("0.00");
                //当前规格价格
                BigDecimal mDishPrice = new BigDecimal("0.00");
                if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs().get(i).getPrice())) {
                    mDishPrice = new BigDecimal(dishDetailsBean.getSpecs().get(i).getPrice() + "");
                }
                //当前规格会员价格
                BigDecimal mActivityPrice = new BigDecimal("0.00");
                if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs().get(i).getVipPrice())) {
                    mActivityPrice = new BigDecimal(dishDetailsBean.getSpecs().get(i).getVipPrice() + "");
                }
                //实际计算价格
                BigDecimal mPrice = mDishPrice;
                if (isVip()) {
                    mPrice = mActivityPrice;
                }
                //计算当前规格小计
                for (int j = 0; j < dishDetailsBean.getSpecs().get(i).getDoubleSelect().size(); j++) {
                    BigDecimal limitNumber = new BigDecimal("0.00");
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs().get(i).getDoubleSelect().get(j).getDishLimit())) {
                        limitNumber = new BigDecimal(dishDetailsBean.getSpecs().get(i).getDoubleSelect().get(j).getDishLimit() + "");
                    }
                    BigDecimal mPriceOther = new BigDecimal("0.00");
                    if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs().get(i).getDoubleSelect().get(j).getPrice())) {
                        mPriceOther = new BigDecimal(dishDetailsBean.getSpecs().get(i).getDoubleSelect().get(j).getPrice() + "");
                    }
                    //小计
                    BigDecimal mNum = CommentUtils.multiply(mPrice.add(mPriceOther), limitNumber);
                    BigDecimal mNum2 = CommentUtils.multiply(mDishPrice.add(mPriceOther), limitNumber);
                    BigDecimal mNum3 = CommentUtils.multiply(mActivityPrice.add(mPriceOther), limitNumber);
                    mSAllNum = mSAllNum.add(mNum);
                    mSAllNum2 = mSAllNum2.add(mNum2);
                    mSAllNum3 = mSAllNum3.add(mNum3);
                }

                //计算总价格
                mAllNum = mAllNum.add(mSAllNum);
                mAllNum2 = mAllNum2.add(mSAllNum2);
                mAllNum3 = mAllNum3.add(mSAllNum3);
            }
            binding.price.setText(mAllNum + "");
            binding.yhjg.setText("会员优惠" + mAllNum2.subtract(mAllNum3) + "元");
        }
    }


    private void initData(DishDetailsBean dishDetailsBean, int specsPosition, int flavorsPosition) {
        // The ids addCar needs are refreshed on every load, including the reload after each cart
        // update.
        storeId = dishDetailsBean.getStoreId() + "";
        dishId = dishDetailsBean.getDishId() + "";
        typeId = dishDetailsBean.getTypeId() + "";
        binding.name.setText(dishDetailsBean.getName() + "");

        //规格
        if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs())) {
            // A response with no specs or no flavors leaves that adapter's previous list in place.
            specsAdapter1.setList(dishDetailsBean.getSpecs());
        }
        //口味
        if (CommentUtils.isNotEmpty(dishDetailsBean.getFlavors())) {
            flavorAdapter1.setList(dishDetailsBean.getFlavors());
        }

        //选中当前规格
        if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs()) && dishDetailsBean.getSpecs().size() > 0) {
            specsSelectPosition = specsPosition;
            // specsPosition is a position kept from the previous load; if the reloaded spec list
            // is shorter, this index is out of range.
            specsAdapter1.getData().get(specsPosition).setChecked(true);
            specsAdapter1.notifyDataSetChanged();
            binding.specsName.setText(specsAdapter1.getData().get(specsPosition).getName() + "");
            // stock, activated and specsId are taken from the restored spec, so the buttons check
            // the latest stock after each cart update.
            stock = specsAdapter1.getData().get(specsPosition).getStock();
            activated = specsAdapter1.getData().get(specsPosition).isActivated();
            specsId = specsAdapter1.getData().get(specsPosition).getId() + "";
        }
        //选中当前口味
        if (CommentUtils.isNotEmpty(dishDetailsBean.getFlavors())) {
            // Runs only when the response has flavors; otherwise flavorId and fwView keep whatever
            // they held before.
            flavorsSelectPosition = flavorsPosition;
            if (flavorAdapter1.getData().size() > 0) {
                binding.fwView.setVisibility(View.VISIBLE);
                flavorAdapter1.getData().get(flavorsPosition).setChecked(true);
                flavorAdapter1.notifyDataSetChanged();
                binding.flavorsName.setText(flavorAdapter1.getData().get(flavorsPosition).getName() + "");
                flavorId = flavorAdapter1.getData().get(flavorsPosition).getId() + "";
            } else {
                binding.fwView.setVisibility(View.GONE);
            }
        }

        //判断规格下面的口味是否有限定单品菜
        dishLimit = 0;
        // The same lookup as in the click handlers, run after both selections are restored so it
        // reads the reloaded data.
        if (specsAdapter1.getData().size() > 0 && specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size() > 0) {
            for (int i = 0; i < specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size(); i++) {
                String mFlavorId = specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().get(i).getFlavorId() + "";
                if (flavorId.equals(CommentUtils.subZeroAndDot(mFlavorId))) {
                    dishLimit = specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().get(i).getDishLimit();
                }
            }
        }
        if (dishLimit > 0) {
            binding.addDishView.setVisibility(View.GONE);
            binding.singleSpecs.setVisibility(View.VISIBLE);
            binding.dishesNumber.setText(dishLimit + "");
        } else if (dishLimit == 0) {
            binding.addDishView.setVisibility(View.VISIBLE);
            binding.singleSpecs.setVisibility(View.GONE);
        }
        // The price is shown last, once the spec and flavor positions are in place.
        sumSinglePrice();
    }
}
