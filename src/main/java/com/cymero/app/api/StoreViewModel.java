/*
 * Wraps the StoreApi endpoints behind one LiveData-returning method per call, grouped into login,
 * user, address, feedback, cart, wallet, store and order calls. Each method fetches a StoreApi
 * from RetrofitManagement and passes its arguments on: RequestBody, id and token strings
 * unchanged, query maps after copying them with query. Token arguments take the authorization
 * string that getAuthorization in BaseActivity or BaseFragment builds. Only the dish category and
 * dish list calls inspect that string, using hasToken to choose between the endpoint with a token
 * and the one without.
 */
package com.cymero.app.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cymero.app.bean.AddressBean;
import com.cymero.app.bean.BannerData;
import com.cymero.app.bean.BaseBean;
import com.cymero.app.bean.CarBean;
import com.cymero.app.bean.DefaultAddressBean;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.bean.ImageBean;
import com.cymero.app.bean.LeftBean;
import com.cymero.app.bean.LoginBean;
import com.cymero.app.bean.OrderDetailsBean;
import com.cymero.app.bean.OrderListBean;
import com.cymero.app.bean.PayTypeBean;
import com.cymero.app.bean.RightBean;
import com.cymero.app.bean.StoreBean;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.bean.TimeBean;
import com.cymero.app.bean.UserInfoBean;
import com.cymero.app.bean.WalletBean;
import com.cymero.app.bean.WalletOrderBean;
import com.cymero.app.bean.WalletRecord;
import com.cymero.app.net.Constants;
import com.cymero.app.net.ResponseData;
import com.cymero.app.net.RetrofitManagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 业务请求（StoreApi），每个方法返回一个观察时才发出请求的LiveData
 */
public class StoreViewModel extends AndroidViewModel {

    /**
     * AndroidViewModel keeps the application; this class adds no fields, so any two instances
     * behave alike.
     */
    public StoreViewModel(@NonNull Application application) {
        super(application);
    }

    private StoreApi api() {
        // Asks the RetrofitManagement singleton for a StoreApi on every call instead of keeping
        // one in a field.
        return RetrofitManagement.getInstance().create(StoreApi.class);
    }

    /**
     * Callers build Map<String, String> (one Map<String, Object>); StoreApi takes Map<String, Object>.
     */
    private Map<String, Object> query(Map<String, ?> map) {
        // Makes a shallow copy, so the caller's map is never changed; for example {"type":
        // "LOGIN"} from LoginActivity comes back with the same entry typed as Object. A null map
        // makes the HashMap constructor throw NullPointerException.
        return new HashMap<>(map);
    }

    /**
     * authorization carries a token, i.e. it is more than the "Bearer " prefix
     */
    private boolean hasToken(String token) {
        // With nothing stored, getAuthorization returns exactly Constants.tokenBear, whose length
        // is not greater than itself, so the result is false; a stored token "abc" adds 3
        // characters and gives true. Null also gives false.
        return token != null && token.length() > Constants.tokenBear.length();
    }

    // =================================登录部分=================================

    public LiveData<ResponseData<LoginBean>> postLoginCaptcha(RequestBody body) {
        // The body comes from LoginActivity.login and holds mobile and captcha; no token is passed
        // because none exists yet.
        return api().postLoginCaptcha(body);
    }

    public LiveData<ResponseData<LoginBean>> postLoginPassword(RequestBody body) {
        // Same call shape as the captcha login, with a body holding mobile and password instead.
        return api().postLoginPassword(body);
    }

    public LiveData<ResponseData<BaseBean>> postLoginOut(String token) {
        return api().postLoginOut(token);
    }

    public LiveData<ResponseData<BaseBean>> getSms(String mobile, Map<String, ?> map) {
        // The mobile string is a separate argument from the query map; LoginActivity puts only
        // type LOGIN in the map.
        return api().getSms(mobile, query(map));
    }

    public LiveData<ResponseData<List<BannerData>>> getBanner() {
        return api().getBanner();
    }

    // =================================用户信息部分=================================

    public LiveData<ResponseData<UserInfoBean>> getUserInfo(String token) {
        // LoginActivity calls this right after saving the login token, passing getAuthorization's
        // result.
        return api().getUserInfo(token);
    }

    public LiveData<ResponseData<BaseBean>> updateUser(String token, RequestBody body) {
        return api().updateUser(token, body);
    }

    /**
     * The multipart parts go through as built by the caller; the reply carries one image url.
     */
    public LiveData<ResponseData<ImageBean>> uploadAvatar(String token, List<MultipartBody.Part> parts) {
        return api().uploadAvatar(token, parts);
    }

    public LiveData<ResponseData<BaseBean>> delUser(String token) {
        return api().delUser(token);
    }

    public LiveData<ResponseData<BaseBean>> updateLoginPassword(String token, RequestBody body) {
        return api().updateLoginPassword(token, body);
    }

    public LiveData<ResponseData<BaseBean>> setLoginPassword(String token, RequestBody body) {
        return api().setLoginPassword(token, body);
    }

    public LiveData<ResponseData<BaseBean>> setPayPassword(String token, RequestBody body) {
        return api().setPayPassword(token, body);
    }

    // =================================联系人部分=================================

    public LiveData<ResponseData<List<AddressBean>>> getAddress(String token, Map<String, ?> map) {
        // Map arguments here and in getSms, getWalletRecord, getStoresPage, getDashSearch, getTime
        // and getOrder all pass through query first.
        return api().getAddress(token, query(map));
    }

    public LiveData<ResponseData<BaseBean>> addAddress(String token, RequestBody body) {
        return api().addAddress(token, body);
    }

    public LiveData<ResponseData<BaseBean>> updateAddress(String token, RequestBody body) {
        return api().updateAddress(token, body);
    }

    public LiveData<ResponseData<BaseBean>> delAddress(String token, String id) {
        return api().delAddress(token, id);
    }

    public LiveData<ResponseData<DefaultAddressBean>> getDefaultAddress(String token) {
        return api().getDefaultAddress(token);
    }

    // =================================意见反馈部分=================================

    public LiveData<ResponseData<BaseBean>> addSuggestion(String token, RequestBody body) {
        return api().addSuggestion(token, body);
    }

    // =================================购物车部分=================================

    public LiveData<ResponseData<List<CarBean>>> getCar(String token) {
        return api().getCar(token);
    }

    public LiveData<ResponseData<BaseBean>> addCar(String token, RequestBody body) {
        return api().addCar(token, body);
    }

    public LiveData<ResponseData<BaseBean>> delCar(String token, RequestBody body) {
        return api().delCar(token, body);
    }

    public LiveData<ResponseData<BaseBean>> clearCar(String token) {
        return api().clearCar(token);
    }

    // =================================钱包部分=================================

    public LiveData<ResponseData<List<WalletBean>>> getWalletList(String token) {
        return api().getWalletList(token);
    }

    public LiveData<ResponseData<WalletRecord>> getWalletRecord(String token, Map<String, ?> map) {
        return api().getWalletRecord(token, query(map));
    }

    public LiveData<ResponseData<WalletOrderBean>> createWechatPreOrder(String token, RequestBody body) {
        return api().createWechatPreOrder(token, body);
    }

    // =================================店铺部分=================================

    public LiveData<ResponseData<StoreBean>> getStoresPage(Map<String, ?> map) {
        return api().getStoresPage(query(map));
    }

    public LiveData<ResponseData<StoreInfoBean>> getStoresInfo(String id) {
        // Takes only the store id; no token is sent for store details.
        return api().getStoresInfo(id);
    }

    /**
     * 菜品分类：登录后带token（含购物车数量），未登录不带
     */
    public LiveData<ResponseData<List<LeftBean>>> getDashLeft(String token, String id) {
        // With a missing or prefix-only token the call goes to the endpoint without a token, so a
        // logged-out user still gets categories.
        return hasToken(token) ? api().getDashLeftWithToken(token, id) : api().getDashLeftWithoutToken(id);
    }

    /**
     * 菜品列表：登录后带token（含购物车数量），未登录不带
     */
    public LiveData<ResponseData<List<RightBean>>> getDashRight(String token, String id) {
        // Same hasToken choice as getDashLeft, applied to the dish list of store id.
        return hasToken(token) ? api().getDashRightWithToken(token, id) : api().getDashRightWithoutToken(id);
    }

    public LiveData<ResponseData<List<RightBean>>> getDashSearch(String token, String id, Map<String, ?> map) {
        // Unlike getDashLeft and getDashRight, the token is passed on as given without a hasToken
        // check.
        return api().getDashSearch(token, id, query(map));
    }

    public LiveData<ResponseData<DishDetailsBean>> getDishInfo(String token, String id) {
        return api().getDishInfo(token, id);
    }

    public LiveData<ResponseData<TimeBean>> getTime(String token, Map<String, ?> map) {
        return api().getTime(token, query(map));
    }

    public LiveData<ResponseData<WalletOrderBean>> createTakeaway(String token, RequestBody body) {
        return api().createTakeaway(token, body);
    }

    public LiveData<ResponseData<WalletOrderBean>> createHallFood(String token, RequestBody body) {
        return api().createHallFood(token, body);
    }

    // =================================订单部分=================================

    public LiveData<ResponseData<OrderListBean>> getOrder(String token, Map<String, ?> map) {
        return api().getOrder(token, query(map));
    }

    public LiveData<ResponseData<OrderDetailsBean>> getOrderDetails(String token, String orderId) {
        return api().getOrderDetails(token, orderId);
    }

    public LiveData<ResponseData<List<PayTypeBean>>> getPayType(String token) {
        return api().getPayType(token);
    }

    public LiveData<ResponseData<WalletOrderBean>> payAgain(String token, String orderId) {
        return api().payAgain(token, orderId);
    }
}
