package com.cymero.app.api;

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
import com.cymero.app.net.ResponseData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 业务接口
 */
public interface StoreApi {








    // =================================登录部分=================================


    /**
     * 验证码登录
     */
    @POST("/auth/token/custom/login")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<LoginBean>> postLoginCaptcha(
            @Body RequestBody requestBody
    );

    /**
     * 一键登录
     */
    @POST("/auth/token/oneClickLogin")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<LoginBean>> postQuickLogin(
            @Body RequestBody requestBody
    );

    /**
     * 密码登录
     */
    @POST("/auth/token/login")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<LoginBean>> postLoginPassword(
            @Body RequestBody requestBody
    );

    /**
     * 退出登录
     */
    @POST("/auth/token/logout")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> postLoginOut(
            @Header("authorization") String token
    );

    /**
     * 获取验证码
     */
    @GET("/bus/sms/captcha/{mobile}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> getSms(
            @Path("mobile") String mobile,
            @QueryMap Map<String, Object> map
    );

    /**
     * 活动列表
     */
    @GET("/bus/activity/list")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<BannerData>>> getBanner(

    );

    // =================================用户信息部分=================================

    /**
     * 获取用户信息
     */
    @GET("/bus/user/info")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<UserInfoBean>> getUserInfo(
            @Header("authorization") String token
    );

    /**
     * 更新用户信息
     */
    @PUT("/bus/user/update")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> updateUser(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );
    /**
     * 更新用户头像
     */
    @Multipart
    @POST("/bus/image/upload")
    LiveData<ResponseData<ImageBean>> uploadAvatar(
            @Header("authorization") String token,
            @Part List<MultipartBody.Part> fileBodyList
    );

    /**
     * 注销用户
     */
    @DELETE("/bus/user/logoff")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> delUser(
            @Header("authorization") String token

    );

    /**
     * 修改登录密码
     */
    @PUT("/bus/user/updatePassword")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> updateLoginPassword(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );
    /**
     * 设置登录密码
     */
    @PUT("/bus/user/setPassword")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> setLoginPassword(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );
    /**
     * 设置支付密码
     */
    @PUT("/bus/user/paypwd")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> setPayPassword(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );




    // =================================联系人部分=================================
    /**
     * 联系人
     */
    @GET("/bus/user/contact/list")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<AddressBean>>> getAddress(
            @Header("authorization") String token,
            @QueryMap Map<String, Object> map
    );

    /**
     * 新增联系人
     */
    @POST("/bus/user/contact/add")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> addAddress(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );

    /**
     * 修改联系人
     */
    @PUT("/bus/user/contact/update")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> updateAddress(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );

    /**
     * 删除联系人
     */
    @DELETE("/bus/user/contact/delete/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> delAddress(
            @Header("authorization") String token,
            @Path("id") String id
    );

    /**
     * 查询默认联系人
     */
    @GET("/bus/user/contact/getDefaultContact")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<DefaultAddressBean>> getDefaultAddress(
            @Header("authorization") String token
    );
    // =================================意见反馈部分=================================
    /**
     * 提交意见反馈
     */
    @POST("/bus/user/idea/add")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> addSuggestion(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );



    // =================================购物车部分=================================
    /**
     * 购物车
     */
    @GET("/bus/shopping/car/list")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<CarBean>>> getCar(
            @Header("authorization") String token
    );

    /**
     * 添加购物车
     */
    @POST("/bus/shopping/car/add")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> addCar(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );

    /**
     * 批量删除购物车商品
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/bus/shopping/car/bath/delete")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> delCar(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );

    /**
     * 清空购物车
     */
    @DELETE("/bus/shopping/car/clear")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<BaseBean>> clearCar(
            @Header("authorization") String token
    );

    // =================================钱包部分=================================
    /**
     * 钱包
     */
    @GET("/bus/user/wallet/list")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<WalletBean>>> getWalletList(
            @Header("authorization") String token
    );
    /**
     * 钱包流水
     */
    @GET("/bus/user/wallet/pages")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<WalletRecord>> getWalletRecord(
            @Header("authorization") String token,
            @QueryMap Map<String, Object> map
    );
    /**
     * 接口描述: 创建钱包充值预支付订单
     */
    @POST("/bus/user/wallet/recharge")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<WalletOrderBean>> createWechatPreOrder(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );


    // =================================店铺部分=================================
    /**
     * 店铺列表
     */
    @GET("/bus/store/pages")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<StoreBean>> getStoresPage(

            @QueryMap Map<String, Object> map
    );
    /**
     * 店铺详情
     */
    @GET("/bus/store/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<StoreInfoBean>> getStoresInfo(

            @Path("id") String id
    );

    /**
     * 菜单/餐品类型左侧数据获取（登录）
     * id 店铺id
     */
    @GET("/bus/store/categories/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<LeftBean>>> getDashLeftWithToken(
            @Header("authorization") String token,
            @Path("id") String id
    );
    /**
     * 菜单/餐品类型左侧数据获取（未登录）
     * id 店铺id
     */
    @GET("/bus/store/categories/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<LeftBean>>> getDashLeftWithoutToken(

            @Path("id") String id
    );
    /**
     * 菜单/餐品类型右侧数据获取（登录）
     * id 店铺id
     */
    @GET("/bus/store/dish/list/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<RightBean>>> getDashRightWithToken(
            @Header("authorization") String token,
            @Path("id") String id
    );
    /**
     * 菜单/餐品类型右侧数据获取（未登录）
     * id 店铺id
     */
    @GET("/bus/store/dish/list/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<RightBean>>> getDashRightWithoutToken(

            @Path("id") String id
    );
    /**
     * 菜品筛选
     * id 店铺id
     */
    @GET("/bus/store/dish/filter/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<RightBean>>> getDashSearch(
            @Header("authorization") String token,
            @Path("id") String id,
            @QueryMap Map<String, Object> map
    );

    /**
     * 菜品详情
     */
    @GET("/bus/store/dish/{id}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<DishDetailsBean>> getDishInfo(
            @Header("authorization") String token,
            @Path("id") String id

    );
    /**
     * 配送时间及费用
     */
    @GET("/bus/store/deliveryTimeFee")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<TimeBean>> getTime(
            @Header("authorization") String token,
            @QueryMap Map<String, Object> map
    );

    /**
     * 接口描述: 创建外卖订单
     */
    @POST("/bus/user/order/takeaway")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<WalletOrderBean>> createTakeaway(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );
    /**
     * 接口描述: 创建堂食订单
     */
    @POST("/bus/user/order/hallfood")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<WalletOrderBean>> createHallFood(
            @Header("authorization") String token,
            @Body RequestBody requestBody
    );

    // =================================订单部分=================================

    /**
     * 分页查询订单
     */
    @GET("/bus/user/order/pages")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<OrderListBean>> getOrder(
            @Header("authorization") String token,
            @QueryMap Map<String, Object> map
    );
    /**
     * 订单详情
     */
    @GET("/bus/user/order/{orderId}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<OrderDetailsBean>> getOrderDetails(
            @Header("authorization") String token,
            @Path("orderId") String orderId
    );

    /**
     * 接口描述: 获取付款类型列表
     */
    @GET("/bus/pay/payTypes")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<List<PayTypeBean>>> getPayType(
            @Header("authorization") String token
    );

    /**
     * 接口描述: 支付订单
     */
    @GET("/bus/user/order/topay/{orderId}")
    @Headers("Content-Type: application/json")
    LiveData<ResponseData<WalletOrderBean>> payAgain(
            @Header("authorization") String token,
            @Path("orderId") String orderId
    );



}
