/*
 * Loads one order by the "id" string extra and fills a detail screen with its store, dishes,
 * status, fees and delivery address. getOrderDetails makes one request through StoreViewModel and
 * passes each non-empty part of the reply to its own init method. An unpaid order shows a pay
 * button. payAgain fetches payment parameters from the server and passes them to wxPay, which
 * starts the WeChat payment. The activity stays registered on EventBus from onCreate to onDestroy,
 * and it closes when a "wx_pay_order_success" event arrives.
 */
package com.cymero.app.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cymero.app.R;
import com.cymero.app.adapter.OrderDishAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.OrderDetailsBean;
import com.cymero.app.bean.WalletOrderBean;
import com.cymero.app.databinding.ActivityOrderDetailsBinding;
import com.cymero.app.event.ItemEvent;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity {
    private ActivityOrderDetailsBinding binding;
    private StoreViewModel viewModel;
    private OrderDishAdapter orderDishAdapter;

    /**
     * Taken from the launching intent and sent unchanged to both the details request and the
     * pay-again request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
        // Paired with the unregister in onDestroy. EventBus rejects a second register of the same
        // subscriber.
        EventBus.getDefault().register(this);
        // The factory's create builds a new StoreViewModel directly, so the instance is not kept
        // in the activity's ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        id = getIntent().getStringExtra("id");
        initView();
        initClick();
        // Runs after initView, so the dish adapter already exists when the reply arrives.
        getOrderDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemEvent event) {
        if (event.getMessage().equals("wx_pay_order_success")) {
            // Tells other subscribers, through a MessageEvent carrying Constants.eventBusCar,
            // before this screen closes.
            EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
            finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDishAdapter = new OrderDishAdapter();
        binding.recyclerView.setAdapter(orderDishAdapter);
    }

    private void initClick() {
        binding.backView.setOnClickListener(view -> finish());
        binding.payBtn.setOnClickListener(view -> payAgain());
    }

    /***调起微信支付****/
    public void wxPay(WalletOrderBean data) {
        // The API object is created and registered with Constants.APP_ID on every call, while the
        // request's own appId comes from the server data. An exception while building or sending
        // is only logged, so the user sees nothing.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constants.APP_ID);
        try {
            PayReq request = new PayReq();
            request.appId =data.getAppId();
            request.partnerId = data.getMchId();
            request.prepayId = data.getPrepayId();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNonceStr();
            // The server timestamp is sent as its decimal string.
            request.timeStamp = String.valueOf(data.getTimeStamp());
            request.sign = data.getSign();
            // WeChat returns extData with the payment response, here as "order".
            request.extData = "order";
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("解析异常:", e.toString());
        }
    }

    private void payAgain() {
        showProgress("支付中，请稍等...");
        // The progress dialog is dismissed in both branches. A 2xx reply goes further only when
        // its data and type are non-empty. Type "WECHAT" without WeChat installed only shows a
        // toast. Every other non-empty type, for example "BALANCE", also goes to wxPay.
        viewModel.payAgain(getAuthorization(), id).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                dismissProgress();
                if (CommentUtils.isNotEmpty(data.getData())) {
                    if (CommentUtils.isNotEmpty(data.getData().getType())) {
                        if (data.getData().getType().equals("WECHAT")
                                && !CommentUtils.checkApkExist(this, Constants.WX_PACKAGENAME)) {
                            ToastUtils.showShort("请先安装微信App");
                        } else {
                            wxPay(data.getData());
                        }
                    }
                }
            } else {
                dismissProgress();
                // Shows the server message, or the generic "请求出错" when the message is null.
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    private void getOrderDetails() {
        // Each section is filled only when the reply carries it. A 2xx reply with no data leaves
        // the screen as the layout drew it.
        viewModel.getOrderDetails(getAuthorization(), id).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (CommentUtils.isNotEmpty(data.getData())) {

                    if (CommentUtils.isNotEmpty(data.getData().getStore())) {
                        initStoreData(data.getData().getStore());
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getDishSnapshots())) {
                        // The dish list is handed to the adapter only when it holds at least one
                        // dish.
                        if (data.getData().getDishSnapshots().size() > 0) {
                            initDishData(data.getData().getDishSnapshots());
                        }
                    }
                    if (CommentUtils.isNotEmpty(data.getData().getOrder())) {
                        initOrderData(data.getData().getOrder());
                    }

                    if (CommentUtils.isNotEmpty(data.getData().getOrderConsumer())) {
                        initAddressData(data.getData().getOrderConsumer());
                    }
                }
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    private void initAddressData(OrderDetailsBean.OrderConsumerBean orderConsumerBean) {
        // Builds the address text as the address, a line break, then the name and phone with no
        // separator. Missing parts add nothing. For example, address "Road 5", name "N" and phone
        // "P" give "Road 5\nNP".
        String address = "";
        if (CommentUtils.isNotEmpty(orderConsumerBean.getAddress())) {
            address = address + orderConsumerBean.getAddress();
        } else {
            address = address + "";
        }
        address = address + "\n";

        if (CommentUtils.isNotEmpty(orderConsumerBean.getName())) {
            address = address + orderConsumerBean.getName();
        } else {
            address = address + "";
        }

        if (CommentUtils.isNotEmpty(orderConsumerBean.getPhone())) {
            address = address + orderConsumerBean.getPhone();
        } else {
            address = address + "";
        }

        binding.address.setText(address+"");
    }

    private void initDishData(List<OrderDetailsBean.DishSnapshotsBean> dishSnapshotsBeans) {
        orderDishAdapter.setList(dishSnapshotsBeans);
    }

    private void initStoreData(OrderDetailsBean.StoreBean storeBean) {
        if (CommentUtils.isNotEmpty(storeBean.getName())) {
            binding.storeName.setText(storeBean.getName() + "");
        }
        if (CommentUtils.isNotEmpty(storeBean.getLogoUrl())) {
            // The logo is center-cropped with corners rounded at radius 10 px and no animation,
            // and memory caching is allowed. The current drawable is the placeholder, so the image
            // already shown stays until the new one loads.
            RequestOptions requestOptions = RequestOptions.centerCropTransform()
                    //圆角
                    .transform(new RoundedCorners(10))
                    //缓存策略
                    .skipMemoryCache(false)//使用内存缓存
                    .dontAnimate()
                    .placeholder(binding.imageView.getDrawable());
            Glide.with(this)
                    .load(Constants.cosUrl + storeBean.getLogoUrl())
                    .apply(requestOptions)
                    .into(binding.imageView);
        }
    }

    private void initOrderData(OrderDetailsBean.OrderBean orderBean) {
        if (CommentUtils.isNotEmpty(orderBean.getOrderStatus())) {
            // Appending "" turns the status into a string for the match. An unknown status blanks
            // the text.
            switch (orderBean.getOrderStatus() + "") {
                case "PAID":
                    binding.orderStatus.setText("订单已支付");
                    break;
                case "RATING":
                    binding.orderStatus.setText("订单待评价");
                    break;
                case "RETURNED":
                    binding.orderStatus.setText("订单已退款");
                    break;
                case "RETURNING":
                    binding.orderStatus.setText("订单退款中");
                    break;
                case "SHIPPED":
                    binding.orderStatus.setText("订单已配送");
                    break;
                case "UNPAID":
                    binding.orderStatus.setText("订单待支付");
                    // Only UNPAID shows the pay button. This method never hides it, so for every
                    // other status its visibility comes from the layout.
                    binding.payBtn.setVisibility(View.VISIBLE);
                    break;
                case "CANCELED":
                    binding.orderStatus.setText("订单已取消");
                    break;
                case "CLOSED":
                    binding.orderStatus.setText("订单已关闭");
                    break;
                default:
                    binding.orderStatus.setText("");
            }
        }

        if (CommentUtils.isNotEmpty(orderBean.getDiscount())) {
            // The discount goes into tip1 as it arrives, with no currency prefix.
            binding.tip1.setText(orderBean.getDiscount() + "");
        }

        if (CommentUtils.isNotEmpty(orderBean.getOrderingTime())) {
            binding.orderingTime.setText(orderBean.getOrderingTime() + "");
        }
        if (CommentUtils.isNotEmpty(orderBean.getNote())) {
            binding.note.setText(orderBean.getNote() + "");
        }
        if (CommentUtils.isNotEmpty(orderBean.getSerialNumber())) {
            binding.serialNumber.setText(orderBean.getSerialNumber() + "");
        }
        if (CommentUtils.isNotEmpty(orderBean.getDeliveryAppointmentTime())) {
            binding.deliveryAppointmentTime.setText(orderBean.getDeliveryAppointmentTime() + "");
        }
        if (CommentUtils.isNotEmpty(orderBean.getPayType())) {
            switch (orderBean.getPayType() + "") {
                case "BALANCE":
                    binding.payType.setText("余额支付");
                    break;
                case "WECHAT":
                    binding.payType.setText("微信支付");
                    break;
                default:
                    binding.payType.setText("");
            }
        }

        if (CommentUtils.isNotEmpty(orderBean.getPackingFee())) {
            // Packing and shipping fees get a "¥ " prefix, while the price below is shown without
            // one.
            binding.packingFee.setText("¥ " + orderBean.getPackingFee());
        }
        if (CommentUtils.isNotEmpty(orderBean.getShippingFee())) {
            binding.shippingFee.setText("¥ " + orderBean.getShippingFee());
        }

        if (CommentUtils.isNotEmpty(orderBean.getPrice())) {
            binding.price.setText(orderBean.getPrice() + "");
        }

        if (CommentUtils.isNotEmpty(orderBean.getOrderType())) {
            // DISH_TAKE_WAY shows the delivery time, address, shipping and packing rows, and DISH
            // hides them. Any other type leaves them as the layout set them.
            switch (orderBean.getOrderType() + "") {
                case "DISH_TAKE_WAY":
                    binding.deliveryAppointmentTimeView.setVisibility(View.VISIBLE);
                    binding.addressView.setVisibility(View.VISIBLE);
                    binding.shippingFeeView.setVisibility(View.VISIBLE);
                    binding.packingFeeView.setVisibility(View.VISIBLE);
                    break;
                case "DISH":
                    binding.deliveryAppointmentTimeView.setVisibility(View.GONE);
                    binding.addressView.setVisibility(View.GONE);
                    binding.shippingFeeView.setVisibility(View.GONE);
                    binding.packingFeeView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
