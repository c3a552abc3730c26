/*
 * Runs the checkout screen for a cart of dishes grouped into store entries: the user picks
 * takeaway or dine-in and a payment type, sees a computed total, and submits the order. onCreate
 * reads the cart from the intent, fills the order adapter, picks the starting mode from the first
 * store's deliveryStatus and the isSupportWm extra, then calls sumPrice. Results from the remarks,
 * address, time and password screens all arrive through one launcher. That launcher updates the
 * shared fields consumer, shippingFee, takeWayTime and payPassword, copies them onto every store
 * entry and recomputes totalPrice. Pressing pay turns these fields and the adapter data into a
 * JSON body and posts it as a takeaway or dine-in order. A WECHAT payment is finished through the
 * WeChat SDK, and its success comes back as an EventBus event that refreshes the cart and closes
 * the screen.
 */
package com.cymero.app.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cymero.app.R;
import com.cymero.app.adapter.OrderAdapter1;
import com.cymero.app.adapter.PayTypeAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.AddressBean;
import com.cymero.app.bean.CarBean;
import com.cymero.app.bean.WalletOrderBean;
import com.cymero.app.databinding.ActivityOrderPayBinding;
import com.cymero.app.event.ItemEvent;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.me.AddressSelectActivity;
import com.cymero.app.me.InputPayPasswordActivity;
import com.cymero.app.me.PayPasswordActivity;
import com.cymero.app.me.TimeSelectActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;
import com.cymero.app.view.dialog.RxDialogSureCancel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayActivity extends BaseActivity {
    private ActivityOrderPayBinding binding;
    private PayTypeAdapter payTypeAdapter;
    private OrderAdapter1 orderAdapter1;
    private StoreViewModel viewModel;
    /**
     * payType starts as "BALANCE" and is replaced by the first server type in getPayType or by a
     * tap in the pay list. payPassword is set only from the password screen's result. takeWayTime
     * comes from the time screen or getTime, and deliveryStatus holds the first cart entry's store
     * status as text.
     */
    private String payType = "BALANCE", payPassword,takeWayTime,deliveryStatus;
    /**
     * Delivery fee for one store order. It comes from the first time slot in getTime or from the
     * time screen's "fee" result, is copied as text onto each store entry, and sumPrice adds it
     * once per entry for takeaway.
     */
    BigDecimal shippingFee = new BigDecimal("0.00");
    /**
     * Written only by sumPrice. Both pay methods send it as the top-level "price" and also as
     * every order's "storePrice".
     */
    BigDecimal totalPrice = new BigDecimal("0.00");
    /**
     * consumer is the chosen address id; 0 means none, which blocks takeaway payment, and getTime
     * sets it back to 0 for an address outside the delivery range. storeId is taken from the first
     * cart entry's store and sent with every order.
     */
    private int consumer,storeId;
    /**
     * Joined address text. While it is empty, onResume keeps requesting the default address.
     */
    private String takeWayAddress;
    /**
     * "DISH_TAKE_WAY" for takeaway and "DISH" for dine-in. It decides whether box fees and
     * shippingFee are counted, which checks the pay button runs, and which request the WECHAT path
     * sends.
     */
    private String orderType = "DISH_TAKE_WAY";
    /**
     * Read from the "isSupportWm" extra. When false, the starting mode is dine-in and both
     * takeaway buttons only show a toast.
     */
    private boolean isSupportWm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because every view access in this class goes
        // through it.
        binding = ActivityOrderPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.main_color)  //状态栏颜色
                .fitsSystemWindows(true)
                .init();
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        //注册事件
        EventBus.getDefault().register(this);
        // initView creates orderAdapter1, so it has to run before the cart list is put into the
        // adapter below.
        initView();
        // The "data" extra is a serialized list of CarBean. Only the first entry's store supplies
        // storeId and deliveryStatus, and both are then used for every entry.
        List<CarBean> data = (List<CarBean>) getIntent().getSerializableExtra("data");
        isSupportWm = getIntent().getBooleanExtra("isSupportWm",false);
        // With an empty list the adapter stays empty, storeId stays 0 and deliveryStatus stays
        // null, so the mode choice below depends only on isSupportWm.
        if (data.size() > 0) {
            if (CommentUtils.isNotEmpty(data.get(0).getStore())) {
                if (CommentUtils.isNotEmpty(data.get(0).getStore().getStoreId())) {
                    storeId = data.get(0).getStore().getStoreId();
                }
                if (CommentUtils.isNotEmpty(data.get(0).getStore().getDeliveryStatus())){
                    // deliveryStatus is stored as text, so the checks against "1" here and "0" in
                    // onResume compare strings.
                    deliveryStatus = ""+data.get(0).getStore().getDeliveryStatus();
                }
            }
            orderAdapter1.setList(data);
        }
        // initClick sets the click listeners before the dine-in-only branch below turns off
        // clickability. Android's setOnClickListener makes a view clickable again, so attaching
        // listeners after that branch would undo it.
        initClick();
        // At this point shippingFee is still 0.00 and payType is still "BALANCE", so those are the
        // values copied onto each entry.
        getCarList();
        // The pay types load asynchronously. When they arrive, the callback may change payType and
        // recompute the total after onCreate has finished.
        getPayType();
        //如果这笔订单 deliveryStatus ==1,则整单只能是堂食
        if ("1".equals(deliveryStatus)){
            // deliveryStatus "1" forces dine-in. The second button pair is shown, wmBtn1 is hidden
            // and both takeaway buttons are made unclickable, so the user cannot switch to
            // takeaway.
            binding.wmInfoView.setVisibility(View.GONE);
            binding.tsInfoView.setVisibility(View.VISIBLE);
            binding.tsInfoView.setBackground(getResources().getDrawable(R.drawable.order_type_bg44));
            binding.wmBtn2.setVisibility(View.VISIBLE);
            binding.tsBtn2.setVisibility(View.VISIBLE);
            binding.wmBtn2.setBackground(getResources().getDrawable(R.drawable.order_type_bg333));
            binding.tsOnlyTextView.setText("");
            binding.tsOnlyTextView.setBackground(getResources().getDrawable(R.drawable.order_type_bg222));
            binding.wmBtn1.setVisibility(View.GONE);
            binding.tsBtn1.setVisibility(View.GONE);
            orderType = "DISH";
            binding.wmBtn1.setClickable(false);
            binding.wmBtn2.setClickable(false);
            // Each store entry is set to dine-in with shippingFee "0.00", so the list shows no
            // delivery fee for any store.
            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).orderType = "DISH";
                orderAdapter1.getData().get(i).shippingFee = "0.00";
            }
            orderAdapter1.setList(orderAdapter1.getData());
        }else {
            //判断当前是否支持外卖
            if (isSupportWm){
                binding.wmInfoView.setVisibility(View.VISIBLE);
                binding.tsInfoView.setVisibility(View.GONE);
                binding.wmBtn1.setVisibility(View.VISIBLE);
                binding.tsBtn1.setVisibility(View.VISIBLE);
                binding.wmBtn2.setVisibility(View.GONE);
                binding.tsBtn2.setVisibility(View.GONE);
                orderType = "DISH_TAKE_WAY";
                // The shippingFee copied here is still the initial 0.00. The real fee only arrives
                // later, when getTime answers for an address.
                for (int i = 0;i<orderAdapter1.getData().size();i++){
                    orderAdapter1.getData().get(i).orderType = "DISH_TAKE_WAY";
                    orderAdapter1.getData().get(i).shippingFee = ""+shippingFee;
                }
            }else {
                binding.wmInfoView.setVisibility(View.GONE);
                binding.tsInfoView.setVisibility(View.VISIBLE);
                binding.wmBtn2.setVisibility(View.VISIBLE);
                binding.tsBtn2.setVisibility(View.VISIBLE);
                binding.wmBtn1.setVisibility(View.GONE);
                binding.tsBtn1.setVisibility(View.GONE);
                orderType = "DISH";
                for (int i = 0;i<orderAdapter1.getData().size();i++){
                    orderAdapter1.getData().get(i).orderType = "DISH";
                    orderAdapter1.getData().get(i).shippingFee = "0.00";
                }
            }
            // Reloading the same list makes the adapter redraw with the mode and fee just written
            // into each entry.
            orderAdapter1.setList(orderAdapter1.getData());
        }
        // The total is computed with the mode chosen above and the current payType. If getPayType
        // later picks a different type, it recomputes the total again.
        sumPrice();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so no more ItemEvents are
        // delivered to this activity once it is destroyed.
        super.onDestroy();
        //销毁注册
        EventBus.getDefault().unregister(this);
    }

    //微信支付成功后通知购物车刷新并关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemEvent event) {
        // Only the message "wx_pay_order_success" is acted on, and other ItemEvent messages are
        // ignored. equals is called on the message, so a null message would throw here.
        if (event.getMessage().equals("wx_pay_order_success")) {
            // eventBusCar is posted before finish so that other subscribers can refresh the cart.
            EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default address is requested only while no address is set, the store's
        // deliveryStatus is "0" and takeaway is allowed. Because onResume runs on every return to
        // this screen, the request repeats until takeWayAddress gets a value. When deliveryStatus
        // is null the request is never made.
        if (!CommentUtils.isNotEmpty(takeWayAddress) && "0".equals(deliveryStatus) && isSupportWm){
            getDefaultAddress();
        }
    }

    private void initView() {
        // The pickup time starts as the current time from CommentUtils. The picker later replaces
        // it with an HH:mm value, and payDineIn sends whatever text is shown.
        binding.pickUpTime.setText("" + CommentUtils.getCurrentTime());
        if (CommentUtils.isNotEmpty(getUserPhone())) {
            // The account phone pre-fills the reservation number. The pay button refuses dine-in
            // orders while this field is empty.
            binding.reserveMobile.setText("" + getUserPhone());
        }
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty here and onCreate fills it with the cart list after initView
        // returns.
        orderAdapter1 = new OrderAdapter1();
        binding.recycleView.setAdapter(orderAdapter1);

        binding.payRecycleView.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter();
        binding.payRecycleView.setAdapter(payTypeAdapter);
        // A tap marks only the tapped item as checked, copies its type onto every store entry and
        // recomputes the total. The total must be recomputed because BALANCE can switch dishes to
        // member prices.
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            payType = "" + payTypeAdapter.getData().get(position).getType();
            for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                payTypeAdapter.getData().get(i).setChecked(i == position);
            }
            payTypeAdapter.setList(payTypeAdapter.getData());

            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).payType = ""+payType;
            }
            orderAdapter1.setList(orderAdapter1.getData());
            sumPrice();
        });
        // Only the remarks button opens the editor. The tapped entry's current remark is passed
        // in, but the result handler writes the returned remark to every entry.
        orderAdapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.inputRemarksBtn) {
                Intent intent = new Intent(OrderPayActivity.this, RemarksActivity.class);
                intent.putExtra("remarks", orderAdapter1.getData().get(position).remarks);
                intentActivityResultLauncher.launch(intent);
            }
        });
    }

    private void initClick() {
        // Back closes the screen without sending anything.
        binding.backView.setOnClickListener(view -> {
            finish();
        });

        //选择堂食取餐时间
        binding.pickUpTime.setOnClickListener(view -> {
            // The picker writes the chosen HH:mm straight into pickUpTime, and payDineIn sends
            // that text as "pickUpTime".
            showDatePickDialog(binding.pickUpTime);
        });

        binding.wmBtn1.setOnClickListener(view -> {
            //这个时候得判断是否达到金额了，没有到就不能点击
            if (!isSupportWm){
                ToastUtils.showShort("未达到配送金额，不支持外卖，请重新选择");
                return;
            }
            // Switching to takeaway copies the current shippingFee onto each entry and recomputes
            // the total. Until an address has gone through getTime, that fee is whatever was last
            // set, starting at 0.00.
            binding.wmInfoView.setVisibility(View.VISIBLE);
            binding.tsInfoView.setVisibility(View.GONE);
            binding.wmBtn1.setVisibility(View.VISIBLE);
            binding.tsBtn1.setVisibility(View.VISIBLE);
            binding.wmBtn2.setVisibility(View.GONE);
            binding.tsBtn2.setVisibility(View.GONE);
            orderType = "DISH_TAKE_WAY";

            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).orderType = "DISH_TAKE_WAY";
                orderAdapter1.getData().get(i).shippingFee = ""+shippingFee;
            }
            orderAdapter1.setList(orderAdapter1.getData());
            sumPrice();
        });
        binding.wmBtn2.setOnClickListener(view -> {
            //这个时候得判断是否达到金额了，没有到就不能点击
            if (!isSupportWm){
                ToastUtils.showShort("未达到配送金额，不支持外卖，请重新选择");
                return;
            }
            // Same effect as wmBtn1. The layout shows only one button pair at a time, so both
            // pairs need the same handlers.
            binding.wmInfoView.setVisibility(View.VISIBLE);
            binding.tsInfoView.setVisibility(View.GONE);
            binding.wmBtn1.setVisibility(View.VISIBLE);
            binding.tsBtn1.setVisibility(View.VISIBLE);
            binding.wmBtn2.setVisibility(View.GONE);
            binding.tsBtn2.setVisibility(View.GONE);
            orderType = "DISH_TAKE_WAY";
            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).orderType = "DISH_TAKE_WAY";
                orderAdapter1.getData().get(i).shippingFee = ""+shippingFee;
            }
            orderAdapter1.setList(orderAdapter1.getData());
            sumPrice();
        });
        // Dine-in sets each entry's fee to "0.00" but keeps the shared shippingFee, so switching
        // back to takeaway restores the last delivery fee.
        binding.tsBtn1.setOnClickListener(view -> {
            binding.wmInfoView.setVisibility(View.GONE);
            binding.tsInfoView.setVisibility(View.VISIBLE);
            binding.wmBtn2.setVisibility(View.VISIBLE);
            binding.tsBtn2.setVisibility(View.VISIBLE);
            binding.wmBtn1.setVisibility(View.GONE);
            binding.tsBtn1.setVisibility(View.GONE);
            orderType = "DISH";
            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).orderType = "DISH";
                orderAdapter1.getData().get(i).shippingFee = "0.00";
            }
            orderAdapter1.setList(orderAdapter1.getData());
            sumPrice();
        });
        // Same effect as tsBtn1, for the other button pair.
        binding.tsBtn2.setOnClickListener(view -> {
            binding.wmInfoView.setVisibility(View.GONE);
            binding.tsInfoView.setVisibility(View.VISIBLE);
            binding.wmBtn2.setVisibility(View.VISIBLE);
            binding.tsBtn2.setVisibility(View.VISIBLE);
            binding.wmBtn1.setVisibility(View.GONE);
            binding.tsBtn1.setVisibility(View.GONE);
            orderType = "DISH";
            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).orderType = "DISH";
                orderAdapter1.getData().get(i).shippingFee = "0.00";
            }
            orderAdapter1.setList(orderAdapter1.getData());
            sumPrice();
        });
        binding.addressWm.setOnClickListener(view -> {
            // The current consumer and storeId are passed as text. The chosen address comes back
            // through the launcher, which sets consumer and calls getTime.
            Intent intent = new Intent(OrderPayActivity.this, AddressSelectActivity.class);
            intent.putExtra("consumer", "" + consumer);
            intent.putExtra("storeId", "" + storeId);
            intentActivityResultLauncher.launch(intent);
        });

        //选择时间
        binding.selectedTimeBtn.setOnClickListener(view -> {
            // String concatenation turns an unset takeWayTime into the text "null". The screen's
            // answer must include both "time" and "fee" to be applied.
            Intent intent = new Intent(OrderPayActivity.this, TimeSelectActivity.class);
            intent.putExtra("time", "" + takeWayTime);
            intent.putExtra("fee", "" + shippingFee);
            intent.putExtra("consumer", "" + consumer);
            intent.putExtra("storeId", "" + storeId);
            intentActivityResultLauncher.launch(intent);
        });

        //去结算
        binding.payBtn.setOnClickListener(view -> {
            // The WeChat app check comes before the mode check, so a missing app stops both
            // takeaway and dine-in payment.
            if (payType.equals("WECHAT")) {
                if (!CommentUtils.checkApkExist(OrderPayActivity.this, Constants.WX_PACKAGENAME)) {
                    ToastUtils.showShort("请先安装微信App");
                    return;
                }
            }
            if (orderType.equals("DISH_TAKE_WAY")) {//外卖
                // consumer is 0 when no address has been chosen or when getTime rejected the
                // address as out of range.
                if (consumer == 0){
                    ToastUtils.showShort("请选择配送地址");
                    return;
                }
                // Balance payment does not send a request from here. It first collects the
                // password through InputPayPasswordActivity, and the result handler then calls
                // payTakeaway or payDineIn based on the "payType" extra set here.
                if (payType.equals("BALANCE")) {//拉起输入支付密码页面
                    if (isSetPayPwd()) {
                        Intent intent = new Intent(OrderPayActivity.this, InputPayPasswordActivity.class);
                        intent.putExtra("payType", "DISH_TAKE_WAY");
                        intentActivityResultLauncher.launch(intent);
                    } else {
                        // Without a pay password, the dialog can only open PayPasswordActivity.
                        // Nothing is paid, and the user has to press pay again after setting one.
                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(OrderPayActivity.this);
                        rxDialogSureCancel.setContent("未设置支付密码，是否设置？");
                        rxDialogSureCancel.getSureView().setOnClickListener(view1 -> {
                            startActivity(new Intent(OrderPayActivity.this, PayPasswordActivity.class));
                            rxDialogSureCancel.cancel();
                        });
                        rxDialogSureCancel.getCancelView().setOnClickListener(view1 -> {
                            rxDialogSureCancel.cancel();
                        });
                        rxDialogSureCancel.show();
                    }
                } else if (payType.equals("WECHAT")) {
                    // WECHAT needs no password and sends the order at once. The progress dialog is
                    // dismissed in the request callback.
                    showProgress("支付中，请稍等...");
                    payTakeaway();
                }
            } else if (orderType.equals("DISH")) {//堂食
                // Dine-in requires a reservation phone number, because payDineIn sends it as
                // "reserveMobile".
                if (TextUtils.isEmpty(binding.reserveMobile.getText())) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                // Same BALANCE flow as takeaway, but with "DISH" as the returned mode, so the
                // result handler calls payDineIn.
                if (payType.equals("BALANCE")) {//拉起输入支付密码页面
                    if (isSetPayPwd()) {
                        Intent intent = new Intent(OrderPayActivity.this, InputPayPasswordActivity.class);
                        intent.putExtra("payType", "DISH");
                        intentActivityResultLauncher.launch(intent);
                    } else {
                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(OrderPayActivity.this);
                        rxDialogSureCancel.setContent("未设置支付密码，是否设置？");
                        rxDialogSureCancel.getSureView().setOnClickListener(view1 -> {
                            startActivity(new Intent(OrderPayActivity.this, PayPasswordActivity.class));
                            rxDialogSureCancel.cancel();
                        });
                        rxDialogSureCancel.getCancelView().setOnClickListener(view1 -> {
                            rxDialogSureCancel.cancel();
                        });
                        rxDialogSureCancel.show();
                    }
                } else if (payType.equals("WECHAT")) {
                    showProgress("支付中，请稍等...");
                    payDineIn();
                }
            }
        });
    }

    /**
     * 处理备注、配送时间、收货地址和支付密码页面的返回结果
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (result) -> {
                // The result code is not checked. Any returned intent is processed, and each kind
                // of extra is handled on its own, so one intent could trigger several branches.
                Intent data = result.getData();
                // A cancelled screen normally returns no intent, and then nothing here runs.
                if (CommentUtils.isNotEmpty(data)) {
                    // A single returned remark is applied to every store entry.
                    if (CommentUtils.isNotEmpty(data.getStringExtra("remarks"))) {//备注
                        for (int i = 0; i < orderAdapter1.getData().size(); i++) {
                            orderAdapter1.getData().get(i).remarks = "" + data.getStringExtra("remarks");
                        }
                        orderAdapter1.setList(orderAdapter1.getData());
                    }
                    //选择时间跳转
                    if (CommentUtils.isNotEmpty(data.getStringExtra("time")) && CommentUtils.isNotEmpty(data.getStringExtra("fee"))) {
                        // The "立即送出" choice calls getTime again to restore the estimated time.
                        // When that answers, it also replaces the fee set just below with the
                        // first slot's fee.
                        if (data.getStringExtra("time").equals("立即送出")){
                            binding.timeTip.setText("立即送出");
                            //送达时间回到预计送达时间
                            getTime();
                        }else {
                            binding.deliveryTime.setText(data.getStringExtra("time"));
                            binding.timeTip.setText("指定时间");
                        }
                        shippingFee = new BigDecimal("" + data.getStringExtra("fee"));
                        for (int i = 0; i < orderAdapter1.getData().size(); i++) {
                            // takeWayTime is set inside the loop, so with an empty adapter it
                            // keeps its previous value.
                            takeWayTime = ""+data.getStringExtra("time");
                            orderAdapter1.getData().get(i).time = ""+data.getStringExtra("time");
                            orderAdapter1.getData().get(i).shippingFee = "" + shippingFee;
                        }
                        orderAdapter1.setList(orderAdapter1.getData());
                        sumPrice();
                    }
                    // The address parts are joined with no separator and empty parts are skipped.
                    // For example, province "P", city "C", district "D", no des and address "7"
                    // give "PCD7".
                    if (CommentUtils.isNotEmpty(data.getSerializableExtra("address"))) {
                        AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
                        String address = "";
                        if (CommentUtils.isNotEmpty(addressBean.getProvinceName())) {
                            address += addressBean.getProvinceName();
                        }
                        if (CommentUtils.isNotEmpty(addressBean.getCityName())) {
                            address += addressBean.getCityName();
                        }
                        if (CommentUtils.isNotEmpty(addressBean.getDistrictName())) {
                            address += addressBean.getDistrictName();
                        }
                        if (CommentUtils.isNotEmpty(addressBean.getDes())) {
                            address += addressBean.getDes();
                        }
                        if (CommentUtils.isNotEmpty(addressBean.getAddress())) {
                            address += addressBean.getAddress();
                        }
                        takeWayAddress = address;
                        binding.addressWm.setText(address);
                        binding.addressWm.setTextColor(getResources().getColor(R.color.black_color));
                        if (CommentUtils.isNotEmpty(addressBean.getName())) {
                            binding.name.setText("" + addressBean.getName());
                        }
                        // When named is empty, the label keeps whatever it showed before.
                        if (CommentUtils.isNotEmpty(addressBean.getNamed())) {
                            if (addressBean.getNamed().equals("MaAm")) {
                                binding.named.setText("（女士）");
                            } else if (addressBean.getNamed().equals("Sir")) {
                                binding.named.setText("（先生）");
                            } else {
                                binding.named.setText("");
                            }
                        }
                        if (CommentUtils.isNotEmpty(addressBean.getPhone())) {
                            binding.phone.setText("" + addressBean.getPhone());
                        }
                        // consumer is set before getTime, so the fee request uses the new address
                        // id. getTime resets consumer to 0 if that address is out of range.
                        consumer = addressBean.getId();
                        //这里需要请求  获取费用接口
                        getTime();
                    }
                    // Both extras must be present. The stored password is read by the pay methods,
                    // and the returned mode chooses the request, not the current orderType.
                    if (CommentUtils.isNotEmpty(data.getStringExtra("payPassword")) && CommentUtils.isNotEmpty(data.getStringExtra("payType"))) {//密码和支付类型
                        payPassword = "" + data.getStringExtra("payPassword");
                        String type = "" + data.getStringExtra("payType");
                        if (type.equals("DISH_TAKE_WAY")) {
                            showProgress("支付中，请稍等...");
                            payTakeaway();
                        } else if (type.equals("DISH")) {
                            showProgress("支付中，请稍等...");
                            payDineIn();
                        }
                    }
                }
            });

    /**
     * Builds the takeaway body: requestId, payType, paypwd for BALANCE only, price, and an
     * "orders" array with one object per store entry. Each order holds consumer, deliveryTime,
     * remarks, its entry's shippingFee, storeId, storePrice and a "dishes" array. Dish prices
     * follow the same payType and member rule as sumPrice.
     */
    private void payTakeaway() {
        JSONObject mJsonObject = new JSONObject();
        try {
            // A new UUID is made on every call, so two presses send two different request ids.
            mJsonObject.put("requestId", UUID.randomUUID().toString());//随机生成的请求id uuid
            if (payType.equals("BALANCE")) {
                mJsonObject.put("paypwd", payPassword);
            }
            mJsonObject.put("payType", payType);
            // totalPrice is the grand total over all store entries, and the same value is also
            // sent below as each order's storePrice.
            mJsonObject.put("price", totalPrice);
            JSONArray ordersArray = new JSONArray();
            for (int i = 0; i < orderAdapter1.getData().size(); i++) {
                JSONObject orderJson = new JSONObject();
                orderJson.put("consumer", consumer);
                // deliveryTime is read from the screen text, so it is whatever getTime or the time
                // screen last displayed.
                orderJson.put("deliveryTime", "" + binding.deliveryTime.getText());
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getRemarks())) {
                    orderJson.put("remarks", "" + orderAdapter1.getData().get(i).getRemarks());
                } else {
                    orderJson.put("remarks", "");
                }
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getShippingFee())) {
                    // Each entry holds its fee as the text of a BigDecimal, such as "3.00", which
                    // is parsed back here.
                    orderJson.put("shippingFee", new BigDecimal("" + orderAdapter1.getData().get(i).getShippingFee()));
                } else {
                    orderJson.put("shippingFee", 0);
                }
                orderJson.put("storeId", storeId);
                orderJson.put("storePrice", totalPrice);
                JSONArray dishesArray = new JSONArray();
                for (int j = 0; j < orderAdapter1.getData().get(i).getDishes().size(); j++) {
                    JSONObject dishJson = new JSONObject();
                    CarBean.DishesBean dishesBean = orderAdapter1.getData().get(i).getDishes().get(j);
                    if (CommentUtils.isNotEmpty(dishesBean.getCarId())) {
                        dishJson.put("carId", dishesBean.getCarId());
                    } else {
                        dishJson.put("carId", "");
                    }
                    if (CommentUtils.isNotEmpty(dishesBean.getDishId())) {
                        dishJson.put("dishId", dishesBean.getDishId());
                    } else {
                        dishJson.put("dishId", "");
                    }
                    if (CommentUtils.isNotEmpty(dishesBean.getFlavor()) && CommentUtils.isNotEmpty(dishesBean.getFlavor().getFlavorId())) {
                        dishJson.put("flavorId", dishesBean.getFlavor().getFlavorId());
                    }
                    // number is the dish count from getDishLimit, the same count sumPrice
                    // multiplies by.
                    if (CommentUtils.isNotEmpty(dishesBean.getDishLimit())) {
                        dishJson.put("number", dishesBean.getDishLimit());
                    } else {
                        dishJson.put("number", 0);
                    }
                    if (CommentUtils.isNotEmpty(dishesBean.getSpec())) {
                        if (CommentUtils.isNotEmpty(dishesBean.getSpec().getPackingFee())) {
                            dishJson.put("packagingFee", new BigDecimal("" + dishesBean.getSpec().getPackingFee()));
                        } else {
                            dishJson.put("packagingFee", 0);
                        }
                        // When a spec exists but payType is neither WECHAT nor BALANCE, the dish
                        // is sent with no "price" key.
                        if (payType.equals("WECHAT")) {
                            if (CommentUtils.isNotEmpty(dishesBean.getSpec().getPrice())) {
                                dishJson.put("price", new BigDecimal("" + dishesBean.getSpec().getPrice()));
                            } else {
                                dishJson.put("price", 0);
                            }
                        } else if (payType.equals("BALANCE")) {
                            if (isVip()) {//会员
                                if (CommentUtils.isNotEmpty(dishesBean.getSpec().getVipPrice())) {
                                    dishJson.put("price", new BigDecimal("" + dishesBean.getSpec().getVipPrice()));
                                } else {
                                    dishJson.put("price", 0);
                                }
                            } else {
                                if (CommentUtils.isNotEmpty(dishesBean.getSpec().getPrice())) {
                                    dishJson.put("price", new BigDecimal("" + dishesBean.getSpec().getPrice()));
                                } else {
                                    dishJson.put("price", 0);
                                }
                            }
                        }
                        if (CommentUtils.isNotEmpty(dishesBean.getSpec().getSpecId())) {
                            dishJson.put("specId", dishesBean.getSpec().getSpecId());
                        }
                    } else {
                        // Without a spec, the dish is sent with price and packagingFee both 0.
                        dishJson.put("packagingFee", 0);
                        dishJson.put("price", 0);
                    }
                    dishesArray.put(j, dishJson);
                }
                ordersArray.put(i, orderJson);
                // "dishes" is added after the object is already in ordersArray. That works because the
                // array refers to this same object.
                orderJson.put("dishes", dishesArray);
            }
            mJsonObject.put("orders", ordersArray);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    mJsonObject.toString());
            // Any code from 200 to 299 counts as success. The callback is observed with this
            // activity as lifecycle owner.
            viewModel.createTakeaway(getAuthorization(), body).observe(this, data -> {
                if (data.getCode() >= 200 && data.getCode() < 300) {
                    dismissProgress();
                    // For WECHAT, the response data holds the prepay fields for pay, and the
                    // screen stays open until the success event arrives. BALANCE success posts the
                    // cart refresh and closes the screen at once.
                    if (payType.equals("WECHAT")) {
                        pay(data.getData());
                    } else {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                        finish();
                    }
                } else {
                    dismissProgress();
                    ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
                }
            });
        } catch (JSONException e) {
            // A JSONException ends the method before any request is built or sent.
            e.printStackTrace();
        }
    }

    /**
     * Builds the dine-in body in the same shape as payTakeaway and sends it with createHallFood.
     * Each order carries pickUpTime and reserveMobile from the screen instead of consumer and
     * deliveryTime, and its shippingFee is always 0.
     */
    private void payDineIn() {
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("requestId", UUID.randomUUID().toString());//随机生成的请求id uuid
            if (payType.equals("BALANCE")) {
                mJsonObject.put("paypwd", payPassword);
            }
            mJsonObject.put("payType", payType);
            mJsonObject.put("price", totalPrice);
            JSONArray ordersArray = new JSONArray();
            for (int i = 0; i < orderAdapter1.getData().size(); i++) {
                JSONObject orderJson = new JSONObject();
                orderJson.put("pickUpTime", "" + binding.pickUpTime.getText());
                // The pay button has already checked that this field is not empty before any
                // dine-in request is built.
                orderJson.put("reserveMobile", "" + binding.reserveMobile.getText());
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getRemarks())) {
                    orderJson.put("remarks", "" + orderAdapter1.getData().get(i).getRemarks());
                } else {
                    orderJson.put("remarks", "");
                }
                orderJson.put("shippingFee", 0);
                orderJson.put("storeId", storeId);
                orderJson.put("storePrice", totalPrice);
                JSONArray dishesArray = new JSONArray();
                for (int j = 0; j < orderAdapter1.getData().get(i).getDishes().size(); j++) {
                    JSONObject dishJson = new JSONObject();
                    CarBean.DishesBean dishesBean = orderAdapter1.getData().get(i).getDishes().get(j);
                    if (CommentUtils.isNotEmpty(dishesBean.getCarId())) {
                        dishJson.put("carId", dishesBean.getCarId());
                    } else {
                        dishJson.put("carId", "");
                    }
                    if (CommentUtils.isNotEmpty(dishesBean.getDishId())) {
                        dishJson.put("dishId", dishesBean.getDishId());
                    } else {
                        dishJson.put("dishId", "");
                    }
                    if (CommentUtils.isNotEmpty(dishesBean.getFlavor()) && CommentUtils.isNotEmpty(dishesBean.getFlavor().getFlavorId())) {
                        dishJson.put("flavorId", dishesBean.getFlavor().getFlavorId());
                    }
                    if (CommentUtils.isNotEmpty(dishesBean.getDishLimit())) {
                        dishJson.put("number", dishesBean.getDishLimit());
                    } else {
                        dishJson.put("number", 0);
                    }
                    // The spec's packing fee is never read on this path, so every dish is sent
                    // with packagingFee 0.
                    dishJson.put("packagingFee", 0);
                    if (CommentUtils.isNotEmpty(dishesBean.getSpec())) {
                        if (payType.equals("WECHAT")) {
                            if (CommentUtils.isNotEmpty(dishesBean.getSpec().getPrice())) {
                                dishJson.put("price", new BigDecimal("" + dishesBean.getSpec().getPrice()));
                            } else {
                                dishJson.put("price", 0);
                            }
                        } else if (payType.equals("BALANCE")) {
                            if (isVip()) {//会员
                                if (CommentUtils.isNotEmpty(dishesBean.getSpec().getVipPrice())) {
                                    dishJson.put("price", new BigDecimal("" + dishesBean.getSpec().getVipPrice()));
                                } else {
                                    dishJson.put("price", 0);
                                }
                            } else {
                                if (CommentUtils.isNotEmpty(dishesBean.getSpec().getPrice())) {
                                    dishJson.put("price", new BigDecimal("" + dishesBean.getSpec().getPrice()));
                                } else {
                                    dishJson.put("price", 0);
                                }
                            }
                        }

                        if (CommentUtils.isNotEmpty(dishesBean.getSpec().getSpecId())) {
                            dishJson.put("specId", dishesBean.getSpec().getSpecId());
                        }
                    } else {
                        dishJson.put("packagingFee", 0);
                        dishJson.put("price", 0);
                    }
                    dishesArray.put(j, dishJson);
                }
                // This follows the same pattern as payTakeaway: the order object is added first and
                // its dishes are attached afterwards through the shared reference.
                ordersArray.put(i, orderJson);
                orderJson.put("dishes", dishesArray);
            }
            mJsonObject.put("orders", ordersArray);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    mJsonObject.toString());
            // Same success and error handling as the takeaway request, including the WECHAT
            // hand-off to pay.
            viewModel.createHallFood(getAuthorization(), body).observe(this, data -> {
                if (data.getCode() >= 200 && data.getCode() < 300) {
                    dismissProgress();
                    if (payType.equals("WECHAT")) {
                        pay(data.getData());
                    } else {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                        finish();
                    }
                } else {
                    dismissProgress();
                    ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a WeChat app payment. It registers Constants.APP_ID, copies the server-signed prepay
     * fields into a PayReq and sends it. The payment result is not returned here; success arrives
     * later as the "wx_pay_order_success" ItemEvent.
     */
    public void pay(WalletOrderBean bean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(OrderPayActivity.this, null);
        msgApi.registerApp(Constants.APP_ID);
        try {
            PayReq request = new PayReq();
            request.appId = bean.getAppId();
            request.partnerId = bean.getMchId();
            request.prepayId = bean.getPrepayId();
            request.packageValue = bean.getPackageValue();
            request.nonceStr = bean.getNonceStr();
            // PayReq holds the timestamp as a string, so the numeric value is converted here.
            request.timeStamp = String.valueOf(bean.getTimeStamp());
            request.sign = bean.getSign();
            // extData is set to "order" and goes with the request to the SDK.
            request.extData = "order";
            msgApi.sendReq(request);
        } catch (Exception e) {
            // Any exception, including a null bean dereferenced inside the try, is only logged,
            // and no request is sent.
            e.printStackTrace();
            Log.e("解析异常:", e.toString());
        }
    }

    private void getCarList() {
        // Shows the first store's address for dine-in pickup, or blank if there is none, and sets
        // the current shippingFee and payType on every store entry.
        if (orderAdapter1.getData().size() > 0) {
            if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(0).getStore())) {
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(0).getStore().getAddress())) {
                    binding.addressTs.setText("" + orderAdapter1.getData().get(0).getStore().getAddress());
                }else {
                    binding.addressTs.setText("");
                }
            }else {
                binding.addressTs.setText("");
            }
            // Called from onCreate right after the cart loads, so the values copied here are still
            // the initial 0.00 fee and "BALANCE".
            for (int i = 0;i<orderAdapter1.getData().size();i++){
                orderAdapter1.getData().get(i).shippingFee = ""+shippingFee;
                orderAdapter1.getData().get(i).payType = payType;
            }
            orderAdapter1.setList(orderAdapter1.getData());
        }
    }

    //获取支付方式
    private void getPayType() {
        // The pay list is replaced only when the server sends data. If the list is null or empty,
        // payType stays "BALANCE".
        viewModel.getPayType(getAuthorization()).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (CommentUtils.isNotEmpty(data.getData())) {
                    payTypeAdapter.setList(data.getData());
                    if (payTypeAdapter.getData().size() > 0) {
                        // The first payment type is shown as checked and becomes payType, with
                        // its prices, until another item is tapped.
                        payTypeAdapter.getData().get(0).isChecked = true;
                        // notifyDataSetChanged redraws the checked mark in the pay list. The
                        // setList call below refreshes only the order list.
                        payTypeAdapter.notifyDataSetChanged();
                        payType = "" + payTypeAdapter.getData().get(0).getType();
                        for (int i = 0; i < orderAdapter1.getData().size(); i++) {
                            orderAdapter1.getData().get(i).payType = payType;
                        }
                        orderAdapter1.setList(orderAdapter1.getData());
                        sumPrice();
                    }
                }
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    //获取默认地址
    private void getDefaultAddress() {
        // Fills the takeaway address area from the user's default address. If there is no address
        // or the request fails, it hides the user info, time button and jt, and shows the prompt
        // text in main_color.
        viewModel.getDefaultAddress(getAuthorization()).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (CommentUtils.isNotEmpty(data.getData())) {
                    String provinceName = "", cityName = "", districtName = "", des = "", address = "";
                    // consumer and the fee lookup are set only when an id is present. The address
                    // text below is shown either way, and without an id consumer keeps its old
                    // value.
                    if (CommentUtils.isNotEmpty(data.getData().getId())) {
                        consumer = data.getData().getId();
                        //这里需要请求  获取费用接口
                        getTime();
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getProvinceName())) {
                        provinceName = "" + data.getData().getProvinceName();
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getCityName())) {
                        cityName = "" + data.getData().getCityName();
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getDistrictName())) {
                        districtName = "" + data.getData().getDistrictName();
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getDes())) {
                        des = "" + data.getData().getDes();
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getAddress())) {
                        address = "" + data.getData().getAddress();
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getName())) {
                        binding.name.setText("" + data.getData().getName());
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getNamed())) {
                        if (data.getData().getNamed().equals("MaAm")) {
                            binding.named.setText("（女士）");
                        } else if (data.getData().getNamed().equals("Sir")) {
                            binding.named.setText("（先生）");
                        } else {
                            binding.named.setText("");
                        }
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getPhone())) {
                        binding.phone.setText("" + data.getData().getPhone());
                    }
                    // These views are shown now, but getTime was already started above. If its
                    // answer says the address is out of range, it hides them again and clears
                    // consumer.
                    binding.userInfo.setVisibility(View.VISIBLE);
                    binding.selectedTimeBtn.setVisibility(View.VISIBLE);
                    binding.jt.setVisibility(View.VISIBLE);
                    // The parts are joined without separators, and missing parts add "". For
                    // example, only city "X" and address "Y" give "XY".
                    takeWayAddress = provinceName + cityName + districtName + des + address;
                    binding.addressWm.setText(provinceName + cityName + districtName + des + address);
                    binding.addressWm.setTextColor(getResources().getColor(R.color.black_color));
                } else {
                    binding.userInfo.setVisibility(View.GONE);
                    binding.selectedTimeBtn.setVisibility(View.GONE);
                    binding.jt.setVisibility(View.GONE);
                    binding.addressWm.setText("选择收货地址");
                    binding.addressWm.setTextColor(getResources().getColor(R.color.main_color));
                }
            } else {
                binding.userInfo.setVisibility(View.GONE);
                binding.selectedTimeBtn.setVisibility(View.GONE);
                binding.jt.setVisibility(View.GONE);
                binding.addressWm.setText("选择收货地址");
                binding.addressWm.setTextColor(getResources().getColor(R.color.main_color));
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });

    }

    /**
     * Rebuilds totalPrice from the adapter. Each dish contributes (unit price + flavor fee + box
     * fee) × count, the dishes are summed per store entry, shippingFee is added per entry for
     * takeaway, and the entries are summed. Each caller runs it after changing orderType, payType,
     * shippingFee or the list.
     */
    private void sumPrice() {
        BigDecimal orderTotal = new BigDecimal("0.00");//总价
        for (int i = 0; i < orderAdapter1.getData().size(); i++) {
            BigDecimal storeTotal = new BigDecimal("0.00");//单店铺的总价
            for (int j = 0; j < orderAdapter1.getData().get(i).getDishes().size(); j++) {
                // Each amount starts at zero, so a missing count, spec, price or flavor adds
                // nothing. A dish with no count keeps dishCount at 0.
                BigDecimal dishCount = new BigDecimal("0");//菜的个数
                BigDecimal packingFee = new BigDecimal("0.00");//餐盒费
                BigDecimal dishPrice = new BigDecimal("0.00");//菜品价格
                BigDecimal dishVipPrice = new BigDecimal("0.00");//菜品会员价格
                BigDecimal dishFlavorFee = new BigDecimal("0.00");//口味加价
                BigDecimal price = new BigDecimal("0.00");
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getDishes().get(j).getDishLimit())) {
                    // Counts and prices are parsed from their text form, so a non-numeric value
                    // throws NumberFormatException.
                    dishCount = new BigDecimal("" + orderAdapter1.getData().get(i).getDishes().get(j).getDishLimit());
                }
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getDishes().get(j).getSpec())) {//规格价格和餐盒费
                    CarBean.DishesBean.SpecBean specBean = orderAdapter1.getData().get(i).getDishes().get(j).getSpec();
                    if (CommentUtils.isNotEmpty(specBean.getPrice())) {
                        dishPrice = new BigDecimal("" + specBean.getPrice());
                    }
                    if (CommentUtils.isNotEmpty(specBean.getVipPrice())) {
                        dishVipPrice = new BigDecimal("" + specBean.getVipPrice());
                    }
                    // A box fee is counted only for takeaway. Dine-in forces it to 0, which
                    // matches payDineIn always sending packagingFee 0.
                    if (orderType.equals("DISH_TAKE_WAY")) {
                        if (CommentUtils.isNotEmpty(specBean.getPackingFee())) {
                            packingFee = new BigDecimal("" + specBean.getPackingFee());
                        }
                    } else if (orderType.equals("DISH")) {
                        packingFee = new BigDecimal("0.00");
                    }
                    // The price rule must stay the same as in payTakeaway and payDineIn. WECHAT
                    // always uses the normal price, and BALANCE uses the member price only when
                    // isVip() is true. If the two places differ, the total sent will not match the
                    // dish prices sent.
                    if (payType.equals("WECHAT")) {
                        price = dishPrice;
                    } else if (payType.equals("BALANCE")) {
                        if (isVip()) {
                            price = dishVipPrice;
                        } else {
                            price = dishPrice;
                        }
                    }
                }
                // The flavor fee is counted even for a dish with no spec.
                if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getDishes().get(j).getFlavor())) {//口味加价
                    if (CommentUtils.isNotEmpty(orderAdapter1.getData().get(i).getDishes().get(j).getFlavor().getPrice())) {
                        dishFlavorFee = new BigDecimal("" + orderAdapter1.getData().get(i).getDishes().get(j).getFlavor().getPrice());
                    }
                }
                BigDecimal dishTotal = new BigDecimal("0.00");//当前单菜的价格
                if (orderType.equals("DISH_TAKE_WAY")) {//外卖
                    //(菜品价格+口味加价+餐盒费)*个数, 配送费在店铺的菜品之后加一次
                    dishTotal = CommentUtils.multiply(price.add(dishFlavorFee).add(packingFee), dishCount);
                } else if (orderType.equals("DISH")) {//堂食
                    //(菜品价格+口味加价+餐盒费)*个数
                    dishTotal = CommentUtils.multiply(price.add(dishFlavorFee).add(packingFee), dishCount).add(new BigDecimal("0.00"));
                }
                storeTotal = storeTotal.add(dishTotal);

            }
            // The fee is added once per store entry, not per dish, and it uses the shared
            // shippingFee rather than each entry's text. Example: a store total of 27.00 with a
            // fee of 3.00 becomes 30.00, and two stores would add 6.00 in fees.
            if (orderType.equals("DISH_TAKE_WAY")) {//外卖: 每个店铺的订单加一次配送费
                storeTotal = storeTotal.add(shippingFee);
            }
            orderTotal = orderTotal.add(storeTotal);
        }

        // totalPrice is read by payTakeaway and payDineIn as-is, so it must be refreshed here
        // before either request is built.
        totalPrice = orderTotal;
    }

    //获取配送时间和费用
    private void getTime() {
        // Asks the server for delivery times and fees for the current consumer and storeId. An
        // out-of-range address clears consumer and returns the address area to its prompt state,
        // which blocks takeaway payment until another address is chosen.
        Map<String, String> map = new HashMap<>();
        map.put("consumer", "" + consumer);
        map.put("storeId", "" + storeId);
        viewModel.getTime(getAuthorization(), map).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (CommentUtils.isNotEmpty(data.getData())) {
                    // Setting consumer to 0 is what makes the pay button ask for an address again.
                    if (data.getData().isOutRange()) {
                        consumer = 0;
                        binding.userInfo.setVisibility(View.GONE);
                        binding.selectedTimeBtn.setVisibility(View.GONE);
                        binding.jt.setVisibility(View.GONE);
                        binding.addressWm.setText("选择收货地址");
                        binding.addressWm.setTextColor(getResources().getColor(R.color.main_color));
                        ToastUtils.showShort("地址超出配送范围,请重新选择");
                    } else {
                        // Only the first time-fee entry is used. If it lacks a fee or a time, the
                        // views still become visible, but shippingFee and the times keep their old
                        // values.
                        if (CommentUtils.isNotEmpty(data.getData().getTimeFees()) && data.getData().getTimeFees().size() > 0) {
                            binding.userInfo.setVisibility(View.VISIBLE);
                            binding.selectedTimeBtn.setVisibility(View.VISIBLE);
                            binding.jt.setVisibility(View.VISIBLE);
                            binding.addressWm.setTextColor(getResources().getColor(R.color.black_color));
                            if (CommentUtils.isNotEmpty(data.getData().getTimeFees().get(0).getFee()) &&
                                    CommentUtils.isNotEmpty(data.getData().getTimeFees().get(0).getTime())) {
                                // The shown delivery time is the server's estimate, not the first
                                // slot's time. takeWayTime and each entry get the same estimate.
                                binding.deliveryTime.setText("" + data.getData().getEstimateTime());
                                takeWayTime = ""+data.getData().getEstimateTime();
                                // The first slot's fee becomes the shared shippingFee, is copied
                                // to each entry and feeds the new total from sumPrice.
                                shippingFee = new BigDecimal("" + data.getData().getTimeFees().get(0).getFee());
                                for (int i = 0; i < orderAdapter1.getData().size(); i++) {
                                    orderAdapter1.getData().get(i).time = ""+data.getData().getEstimateTime();
                                    orderAdapter1.getData().get(i).shippingFee = "" + shippingFee;
                                }
                                orderAdapter1.setList(orderAdapter1.getData());
                                sumPrice();
                            }
                        }
                    }
                }
            } else {
                // On a failed request, only a toast is shown, and the address, fee and time keep
                // their old values.
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    /**
     * Shows an hour-and-minute picker with wrapping wheels. On confirm it writes the chosen time
     * into the given TextView, and the dialog title is the pickup-time one.
     */
    private void showDatePickDialog(TextView textView) {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    Date date = new Date(millseconds);
                    // Only hours and minutes are kept, in the default time zone, so the date part
                    // of the chosen milliseconds is dropped.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    textView.setText(sdf.format(date));
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择取餐时间")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setThemeColor(getResources().getColor(R.color.main_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.black_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.main_color))
                .setWheelItemTextSize(12)
                .build();
        // The dialog is shown as a fragment with the tag "ALL" in this activity's fragment
        // manager.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "ALL");
    }
}
