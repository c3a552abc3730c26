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
import com.cymero.app.databinding.ActivitySpecsDialog2Binding;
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
 * 选规格（菜品详情、菜品搜索打开）：与SpecsSelectActivity相同，界面没有会员优惠一行
 */
public class SpecsSelectActivity2 extends BaseActivity {
    private ActivitySpecsDialog2Binding binding;
    private StoreViewModel viewModel;
    private SpecsAdapter1 specsAdapter1;
    private FlavorAdapter1 flavorAdapter1;


    String dishId = "";
    String flavorId = "";
    String specsId = "";
    String storeId = "";
    String typeId = "";
    String id;


    boolean activated = true;
    int stock = 0;
    int dishLimit = 0;//菜品选择的数量


    private int specsSelectPosition = 0;
    private int flavorsSelectPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpecsDialog2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider.AndroidViewModelFactory(
                getApplication()).create(StoreViewModel.class);

        id = getIntent().getStringExtra("id");
        initView();
        initClick();
        getDishInfo();//获取菜品信息
    }

    private void initClick() {
        //规格点击
        specsAdapter1.setOnItemClickListener((adapter, view, position) -> {
            specsSelectPosition = position;

            specsId = specsAdapter1.getData().get(position).getId() + "";
            stock = specsAdapter1.getData().get(position).getStock();
            activated = specsAdapter1.getData().get(position).isActivated();

            //设置样式
            for (int j = 0; j < specsAdapter1.getData().size(); j++) {
                specsAdapter1.getData().get(j).setChecked(j == position);
            }
            specsAdapter1.setList(specsAdapter1.getData());
            binding.specsName.setText(specsAdapter1.getData().get(position).getName() + "");

            //判断规格下面的口味是否有限定单品菜
            dishLimit = 0;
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
        //口味点击
        flavorAdapter1.setOnItemClickListener((adapter, view, position) -> {
            flavorsSelectPosition = position;
            flavorId = flavorAdapter1.getData().get(position).getId() + "";

            //设置样式
            for (int j = 0; j < flavorAdapter1.getData().size(); j++) {
                flavorAdapter1.getData().get(j).setChecked(j == position);
            }
            flavorAdapter1.setList(flavorAdapter1.getData());
            binding.flavorsName.setText(flavorAdapter1.getData().get(position).getName() + "");


            //判断规格下面的口味是否有限定单品菜
            dishLimit = 0;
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
            dishLimit = 1;
            if (stock != 0 && activated && dishLimit <= stock) {
                addCar(1);
            } else {
                ToastUtils.showShort("菜品已售完");
            }
        });
        binding.delBtn.setOnClickListener(v -> {
            dishLimit--;
            if (dishLimit < 0) dishLimit = 0;
            addCar(dishLimit);
        });
        binding.addBtn.setOnClickListener(v -> {
            dishLimit++;
            if (stock != 0 && activated && dishLimit <= stock) {
                addCar(dishLimit);
            } else {
                dishLimit--;
                ToastUtils.showShort("菜品已售完");
            }
        });
    }

    private void addCar(int d) {
        Map<String, String> map = new HashMap<>();
        map.put("dishId", dishId + "");
        map.put("dishLimit", d + "");
        map.put("flavorId", flavorId + "");
        map.put("specId", specsId + "");
        map.put("storeId", storeId + "");
        map.put("typeId", typeId + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        viewModel.addCar(getAuthorization(), body).observe(SpecsSelectActivity2.this, responseData -> {
            if (responseData.getCode() >= 200 && responseData.getCode() < 300) {
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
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
        viewModel.getDishInfo(getAuthorization(), id).observe(SpecsSelectActivity2.this, responseData -> {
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
        BigDecimal sAoumt = new BigDecimal("0.00");
        BigDecimal sAoumt2 = new BigDecimal("0.00");
        if (CommentUtils.isNotEmpty(specsAdapter1.getData().get(specsSelectPosition).getPrice())) {
            sAoumt = new BigDecimal(specsAdapter1.getData().get(specsSelectPosition).getPrice() + "");
        }
        if (CommentUtils.isNotEmpty(specsAdapter1.getData().get(specsSelectPosition).getVipPrice())) {
            sAoumt2 = new BigDecimal(specsAdapter1.getData().get(specsSelectPosition).getVipPrice() + "");
        }
        //口味价格
        BigDecimal flavorsAmount = new BigDecimal("0.00");
        if (CommentUtils.isNotEmpty(flavorAdapter1.getData().get(flavorsSelectPosition).getPrice())) {
            flavorsAmount = new BigDecimal(flavorAdapter1.getData().get(flavorsSelectPosition).getPrice() + "");
        }

        //计算会员价格和正常价格
        BigDecimal mAmount = sAoumt.add(flavorsAmount);
        BigDecimal mAmount2 = sAoumt2.add(flavorsAmount);
        if (isVip()) {
            binding.price.setText(mAmount2 + "");
        } else {
            binding.price.setText(mAmount + "");
        }
    }


    private void initData(DishDetailsBean dishDetailsBean, int specSSelectedId, int flavorsSelectId) {
        storeId = dishDetailsBean.getStoreId() + "";
        dishId = dishDetailsBean.getDishId() + "";
        typeId = dishDetailsBean.getTypeId() + "";
        binding.name.setText(dishDetailsBean.getName() + "");

        //规格
        if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs())) {
            specsAdapter1.setList(dishDetailsBean.getSpecs());
        }
        //口味
        if (CommentUtils.isNotEmpty(dishDetailsBean.getFlavors())) {
            flavorAdapter1.setList(dishDetailsBean.getFlavors());
        }

        //选中当前规格
        if (CommentUtils.isNotEmpty(dishDetailsBean.getSpecs())) {
            specsSelectPosition = specSSelectedId;
            specsAdapter1.getData().get(specSSelectedId).setChecked(true);
            specsAdapter1.notifyDataSetChanged();
            binding.specsName.setText(specsAdapter1.getData().get(specSSelectedId).getName() + "");
            stock = specsAdapter1.getData().get(specSSelectedId).getStock();
            activated = specsAdapter1.getData().get(specSSelectedId).isActivated();
            specsId = specsAdapter1.getData().get(specSSelectedId).getId() + "";
        }
        //选中当前口味
        if (CommentUtils.isNotEmpty(dishDetailsBean.getFlavors())) {
            flavorsSelectPosition = flavorsSelectId;
            if (flavorAdapter1.getData().size() > 0) {
                binding.fwView.setVisibility(View.VISIBLE);
                flavorAdapter1.getData().get(flavorsSelectId).setChecked(true);
                flavorAdapter1.notifyDataSetChanged();
                binding.flavorsName.setText(flavorAdapter1.getData().get(flavorsSelectId).getName() + "");
                flavorId = flavorAdapter1.getData().get(flavorsSelectId).getId() + "";
            } else {
                binding.fwView.setVisibility(View.GONE);
            }
        }

        //判断规格下面的口味是否有限定单品菜
        dishLimit = 0;
        if (specsAdapter1.getData().get(specsSelectPosition).getDoubleSelect().size() > 0) {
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
        sumSinglePrice();
    }
}
