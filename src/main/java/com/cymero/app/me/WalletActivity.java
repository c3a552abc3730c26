/*
 * Recharge screen for the wallet: it fills a three-column grid with recharge packages and a list
 * with payment types from the server, and reloads the balance and VIP tips each time it resumes.
 * Taps on the two lists store the chosen package in price and id and the chosen method in payType.
 * The pay button reads those fields, checks the terms box and that WeChat is installed, asks the
 * server for a pre-order and passes the returned fields to the WeChat SDK as a PayReq. initData
 * must run before getNet and getPayType, because their callbacks write into the adapters it
 * creates.
 */
package com.cymero.app.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.WebActivity;
import com.cymero.app.adapter.PayTypeAdapter;
import com.cymero.app.adapter.WalletAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.PayTypeBean;
import com.cymero.app.bean.WalletBean;
import com.cymero.app.bean.WalletOrderBean;
import com.cymero.app.databinding.ActivityWalletBinding;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WalletActivity extends BaseActivity {

    private ActivityWalletBinding binding;

    private StoreViewModel viewModel;

    private   PayTypeAdapter payTypeAdapter;

    /**
     * Default payment type until the server list arrives, which sets its first (ticked) entry, or
     * the user picks one.
     */
    private String payType = "WECHAT";

     /**
      * Stays empty until a package other than the custom tile is tapped, and the pay button
      * refuses to continue while it is empty; its value is sent as otherAmount.
      */
     private String price = "";
     /**
      * Id of the tapped package, sent in the pre-order request as walletId.
      */
     private String id = "";
    //获取MMKV
    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // Calling the factory's create directly builds a new StoreViewModel for this activity
        // instance instead of fetching a stored one through a ViewModelProvider.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(StoreViewModel.class);
        // initData comes before the two requests so that walletAdapter and payTypeAdapter exist
        // when their results arrive.
        initClick();
        initData();
        getNet();
        getPayType();
    }

    /**
     * Called from onResume, so the balance is loaded on first display and again whenever the user
     * comes back to this screen. The VIP flag is also saved to MMKV under Constants.spUserVip.
     */
    private void getUserInfo() {
        viewModel.getUserInfo(getAuthorization()).observe(this, data -> {
            // Any code from 200 to 299 counts as success; every other code shows the server
            // message, or a fallback text when that message is null.
            if (data.getCode() >= 200 && data.getCode() < 300) {
                //赋值
                if (CommentUtils.isNotEmpty(data.getData().getBalance() + "")) {
                    binding.balance.setText(data.getData().getBalance() + "");
                }
                // The two tips are hidden only for a VIP user; they stay visible for a non-VIP
                // user, when the flag is empty by CommentUtils.isNotEmpty, and when the request
                // fails.
                if (CommentUtils.isNotEmpty(data.getData().isVip())) {
                    if (data.getData().isVip()) {
                        binding.tip1.setVisibility(View.GONE);
                        binding.tip2.setVisibility(View.GONE);
                    } else {
                        binding.tip1.setVisibility(View.VISIBLE);
                        binding.tip2.setVisibility(View.VISIBLE);
                    }
                    kv.putBoolean(Constants.spUserVip, data.getData().isVip());
                } else {
                    binding.tip1.setVisibility(View.VISIBLE);
                    binding.tip2.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tip1.setVisibility(View.VISIBLE);
                binding.tip2.setVisibility(View.VISIBLE);
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }
     /**
      * Copies the name and type of each server entry except BALANCE into new beans. If nothing is
      * left after filtering, payType keeps its WECHAT default.
      */
     private  void getPayType(){
                            viewModel.getPayType( getAuthorization()).observe(this, data -> {
                                if (data.getCode() >= 200 && data.getCode() < 300) {
                                    List<PayTypeBean> list = new ArrayList<>();
                                    if(CommentUtils.isNotEmpty(data.getData())){
                                        for (int i = 0; i < data.getData().size(); i++) {
                                            //去掉余额支付
                                            if(!data.getData().get(i).getType().equals("BALANCE")) {
                                                PayTypeBean  bean = new PayTypeBean();
                                                bean.setName(data.getData().get(i).getName());
                                                bean.setType(data.getData().get(i).getType());
                                                list.add(bean);
                                            }
                                        }
                                        // With entries present, the first one is ticked and
                                        // becomes payType; for example, server types A, BALANCE, B
                                        // leave A and B in the list and make A the payType.
                                        payTypeAdapter.setList(list);
                                        if(payTypeAdapter.getData().size() > 0){
                                            payTypeAdapter.getData().get(0).setChecked(true);
                                            payType = payTypeAdapter.getData().get(0).getType() + "";
                                            // setChecked changes an item after setList has already
                                            // bound it, so the adapter has to be told to redraw.
                                            payTypeAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else{
                                   ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
                                }
                            });
         }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs here rather than in onCreate so the balance and VIP tips are refreshed on every
        // return to the screen.
        getUserInfo();
    }
    WalletAdapter walletAdapter;

    private void initData() {
        binding.recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        walletAdapter = new WalletAdapter();
        binding.recycleView.setAdapter(walletAdapter);
        walletAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tile of type "1" is the custom-amount tile appended by getNet; tapping it only
            // shows a toast and keeps the previous selection, price and id.
            if (walletAdapter.getData().get(position).getType().equals("1")) {
                //自定义
                ToastUtils.showShort("此功能暂未开放");
            } else {
                price = walletAdapter.getData().get(position).getMeetAmount() + "";
                id = walletAdapter.getData().get(position).getId() + "";
                // Single selection: tapping position 2 in a list of four checks index 2 and
                // unchecks 0, 1 and 3. Passing the same list back to setList redraws the grid.
                for (int i = 0; i < walletAdapter.getData().size(); i++) {
                    if(i == position){
                        walletAdapter.getData().get(i).setChecked(true);
                    } else {
                        walletAdapter.getData().get(i).setChecked(false);
                    }
                }
                walletAdapter.setList(walletAdapter.getData());
            }
        });

        binding.payRecycleView.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter();
        binding.payRecycleView.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                   // Same single-selection pattern as the package grid; the tapped entry's type
                   // replaces payType.
                   payType =     payTypeAdapter.getData().get(position).getType()+"";
                for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                    if(i == position){
                        payTypeAdapter.getData().get(i).setChecked(true);
                    } else {
                        payTypeAdapter.getData().get(i).setChecked(false);
                    }
                }
            payTypeAdapter.setList(payTypeAdapter.getData());
        });
     }

    /**
     * Builds the JSON pre-order body from id, price and payType with a new random requestId for
     * each attempt, and shows a progress dialog that is dismissed on both outcomes. On success the
     * returned order goes straight to pay.
     */
    private void createPreOrder(){
        showProgress("支付中，请稍等...");
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", UUID.randomUUID().toString());
        map.put("walletId", id + "");
        map.put("otherAmount", price + "");
        map.put("payType", payType+"");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());

        viewModel.createWechatPreOrder( getAuthorization(),body).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                     dismissProgress();
                     pay(data.getData());
              } else {
                dismissProgress();
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }


    /**
     * Registers Constants.APP_ID on a new IWXAPI, then copies the server's order fields into a
     * PayReq; the timestamp is turned into a String because PayReq holds it as text. extData
     * "wallet" travels with the request. Any exception while building or sending is only printed,
     * with no message to the user.
     */
    public void pay(WalletOrderBean walletOrderBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(WalletActivity.this, null);
        api.registerApp(Constants.APP_ID);
        try {
            PayReq request = new PayReq();
            request.appId = walletOrderBean.getAppId();
            request.partnerId = walletOrderBean.getMchId();
            request.prepayId = walletOrderBean.getPrepayId();
            request.packageValue = walletOrderBean.getPackageValue();
            request.nonceStr =   walletOrderBean.getNonceStr();
            request.timeStamp = String.valueOf(walletOrderBean.getTimeStamp());
            request.sign =       walletOrderBean.getSign();
            request.extData = "wallet";
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initClick() {
        //返回
        binding.backView.setOnClickListener(v -> {
            finish();
        });

        binding.walletList.setOnClickListener(v -> {
            startActivity(new Intent(this, WalletListActivity.class));
        });

        binding.downView.setOnClickListener(v -> {
            // Toggles the tip panel and swaps the arrow icon; since isShowTip starts true, the
            // first tap hides the panel and shows down2.
            isShowTip = !isShowTip;
            if (isShowTip) {
                binding.jt.setBackground(getResources().getDrawable(R.drawable.down1));
                binding.tipView.setVisibility(View.VISIBLE);
            } else {
                binding.jt.setBackground(getResources().getDrawable(R.drawable.down2));
                binding.tipView.setVisibility(View.GONE);
            }
        });
        // 充值服务条款
        binding.xy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sender) {
                // Only a title extra is passed to WebActivity.
                Intent intent = new Intent(WalletActivity.this, WebActivity.class);
                intent.putExtra("titleName", "充值服务条款");
                startActivity(intent);
            }
        });

        //支付
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View sender) {
                // Checks run in order: a package must be chosen, the terms box xy1 ticked and the
                // WeChat package installed before createPreOrder is called.
                if(!CommentUtils.isNotEmpty(price)){
                    ToastUtils.showShort("请选择充值套餐");
                    return;
                }
                if (!binding.xy1.isChecked()) {
                    ToastUtils.showShort("请阅读并同意充值服务条款");
                    return;
                }
                if (CommentUtils.checkApkExist(WalletActivity.this, Constants.WX_PACKAGENAME)) {
                          createPreOrder();
                } else {
                    ToastUtils.showShort("请先安装微信App");
                }
            }
        });


    }

       /**
        * True means the tip panel is open; it starts open.
        */
       private boolean isShowTip = true;
    private void getNet() {
        // On success the server packages replace the grid and a blank bean of type "1" is appended
        // as the last, custom-amount tile. An empty data list or a failed request hides the grid
        // and shows emptyView.
        viewModel.getWalletList(getAuthorization()).observe(this, data -> {
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (CommentUtils.isNotEmpty(data.getData())) {
                    walletAdapter.setList(data.getData());
                    WalletBean bean = new WalletBean();
                    bean.setType("1");
                    walletAdapter.addData(bean);
                    if (walletAdapter.getData().size() == 0) {
                        binding.recycleView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        binding.recycleView.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                    }
                } else {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } else{
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }


}
