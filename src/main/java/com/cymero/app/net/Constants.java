package com.cymero.app.net;

/**
 * Plain static fields read once by the initializers below, so a later change to cosUrl or webBaseUrl
 * does not update the URLs built from them.
 */
public class Constants {

    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String MAP_KEY = "YOUR_MAP_KEY";
    public static String MAP_NAME = "示例商城";
    public static String WX_PACKAGENAME = "com.tencent.mm";

    public static String baseUrl = "https://api.shop.example";
    public static String webBaseUrl = "https://www.shop.example";
    public static String mapUrl = "https://apis.map.qq.com/";   // 地图服务（MapApi）

    public static String cosUrl = "https://storage.shop.example/";
    public static String userAvatarUrl = "user/default-avatar.png";
    /**
     * Built at class load from cosUrl, which is declared above; moving cosUrl below this line
     * would leave it null here.
     */
    public static String logoUrl = Constants.cosUrl + "system/logo.png";

    public static String appLicenseUrl = Constants.webBaseUrl + "/app-policy.html";    // APP服务协议
    public static String privatePolicyUrl = Constants.webBaseUrl + "/private-policy.html"; // 隐私政策
    public static String companyInfoUrl = Constants.webBaseUrl + "/company-info.html";    // 公司信息
    public static String moneyPolicyUrl = Constants.webBaseUrl + "/money-policy.html";    // 提现协议

    /**
     * Only this URL is final; the others can be reassigned at runtime.
     */
    public static final String DEFAULT_UPDATE_URL = Constants.cosUrl + "app/check_version_json.txt";
    // MMKV 对象key
    public static String spFirst = "sp_first";          // APP第一次启动APP
    /**
     * The trailing space separates the scheme from the token value.
     */
    public static String tokenBear = "Bearer ";
    public static String spToken = "sp_token";          // Token，区分用户是否登录
    public static String spUserName = "sp_user_name";   // 用户名
    public static String spUserMobile = "sp_user_mobile";// 用户电话
    public static String spUserBirthday = "sp_user_birthday";// 用户生日
    public static String spUserGender = "sp_user_gender"; // 用户性别
    public static String spUserAvatar = "sp_user_avatar"; // 用户头像
    public static String spUserVip = "sp_user_vip";       // 用户vip等级
    public static String spUserBalance = "sp_user_balance";// 用户余额
    /**
     * Unlike the other keys, this one has no sp_ prefix. Renaming it would orphan flags already
     * saved under the old key.
     */
    public static String spUserIsSetPayPwd = "isSetPayPwd";// 用户是否已设置支付密码
    public static String spUserIsSetLoginPwd = "sp_user_isSetLoginPwd"; // 用户是否已设置登录密码
    public static String spCity = "sp_city";            // 获取定位城市名字
    public static String spSearch = "history_search";                        // 搜索
    /**
     * The two event keys must stay distinct, or subscribers would receive each other's cart
     * events.
     */
    public static String eventBusCar = "add_or_delete_car";                 // 购物车加减商品EVENT_BUS key
    public static String eventBusCar2 = "add_or_delete_car2";               // 购物车删除、选择商品EVENT_BUS key

}
