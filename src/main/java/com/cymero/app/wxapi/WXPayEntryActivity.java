/*
 * Receives WeChat SDK responses for this app, shows their outcome as toasts and tells the rest of
 * the app about successful payments through EventBus. Both onCreate and onNewIntent pass the
 * incoming intent to an IWXAPI built from the app ID, and the SDK calls back onResp with the
 * result. For pay responses, onResp picks an event from the extData string, then closes the
 * activity.
 */
package com.cymero.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.event.ItemEvent;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.LogUtils;
import com.cymero.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Read in onCreate by createWXAPI, so it must hold the registered app ID before this activity
     * is created.
     */
    public static String wxAPPID = "YOUR_WX_APP_ID"; //微信支付APPID

    private IWXAPI api;
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private boolean wxPaySuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, wxAPPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity may be reused rather than recreated, so getIntent() is updated and the api
        // built in onCreate handles the new intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    // 微信给第三方应用的返回结果
    @Override
    public void onResp(BaseResp resp) {
        /**
         * 参数      解释
         * 0         成功
         * -2        用户取消
         */
        LogUtils.i("onPayFinish, errCode = " + resp.errCode);

        // Only codes other than 0 and -2 get this generic toast, so a failed pay response shows it
        // as well as the failure toast below.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK && resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {// 0成功 -2用户中途取消
            ToastUtils.showShort(this, "微信支付失败, errCode：" + resp.errCode);
        }
        // Only for the SDK's pay command is the cast to PayResp valid.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) { // 支付结果
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShort(this, "微信支付成功");
                    PayResp payResp = (PayResp)resp;
                    LogUtils.d("支付类型", payResp.extData);
                    // extData is set when the payment is requested: "wallet" and "order" post
                    // different success events, while any other value posts none.
                    if (CommentUtils.isNotEmpty(payResp.extData)) {
                        String payType = payResp.extData;
                        if (payType.equals("wallet")) {
                            EventBus.getDefault().post(new ItemEvent("wx_pay_wallet_success"));
                        } else if (payType.equals("order")) {
                            EventBus.getDefault().post(new ItemEvent("wx_pay_order_success"));
                        }
                    }
                    this.finish();// 关闭页面
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShort(this, "用户取消支付");
                    LogUtils.d("支付类型", ((PayResp)resp).extData);
                    break;
                default:
                    LogUtils.d("支付类型", ((PayResp)resp).extData);
                    ToastUtils.showShort(this, "支付失败，其他异常情形");
                    break;
            }
        }
        // Reached after every response, pay or not, so the activity never stays open after a
        // result.
        finish();
    }
}
