// Stand-in for the shop's server (and storage host and map web service), which can't be had here:
// SMS codes, login and logout, the user, passwords, image upload, addresses and feedback.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Auth;
import shopserver.ShopServer.Req;

final class Accounts {

    private final Data d;
    private final Random random = new Random();

    Accounts(Data d) {
        this.d = d;
    }

    void routes(ShopServer s) {
        s.route("GET", "/bus/sms/captcha/{mobile}", Auth.NONE, this::sms);
        s.route("POST", "/auth/token/custom/login", Auth.NONE, this::loginByCaptcha);
        s.route("POST", "/auth/token/login", Auth.NONE, this::loginByPassword);
        s.route("POST", "/auth/token/logout", Auth.REQUIRED, this::logout);
        s.route("GET", "/bus/user/info", Auth.REQUIRED, this::info);
        s.route("PUT", "/bus/user/update", Auth.REQUIRED, this::update);
        s.route("POST", "/bus/image/upload", Auth.REQUIRED, this::upload);
        s.route("DELETE", "/bus/user/logoff", Auth.REQUIRED, this::logoff);
        s.route("PUT", "/bus/user/setPassword", Auth.REQUIRED, this::setPassword);
        s.route("PUT", "/bus/user/updatePassword", Auth.REQUIRED, this::updatePassword);
        s.route("PUT", "/bus/user/paypwd", Auth.REQUIRED, this::payPassword);
        s.route("POST", "/bus/user/idea/add", Auth.REQUIRED, this::feedback);
        s.route("GET", "/bus/user/contact/list", Auth.REQUIRED, this::addresses);
        s.route("POST", "/bus/user/contact/add", Auth.REQUIRED, this::addAddress);
        s.route("PUT", "/bus/user/contact/update", Auth.REQUIRED, this::updateAddress);
        s.route("DELETE", "/bus/user/contact/delete/{id}", Auth.REQUIRED, this::deleteAddress);
        s.route("GET", "/bus/user/contact/getDefaultContact", Auth.REQUIRED, this::defaultAddress);
    }

    // ---- SMS and login ----

    private Object sms(Req r) {
        String mobile = r.param("mobile"), type = r.q("type");
        if (mobile == null || !mobile.matches("\\d{11}")) throw new ApiError(400, "请输入正确的手机号码");
        if (!Arrays.asList("LOGIN", "REGISTER", "PAY").contains(type)) throw new ApiError(400, "验证码类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        d.smsCodes.put(mobile + "|" + type, code);
        // The code is only kept in d.smsCodes and printed to standard output, so the tester reads
        // it from the console; no text message is sent, unlike the shop's real SMS service.
        System.out.println("SMS " + mobile + " " + type + " " + code);
        return null;
    }

    /** Checks and uses up the code last sent to mobile for type. */
    private void checkCode(String mobile, String type, String captcha) {
        String key = mobile + "|" + type;
        if (captcha == null || !captcha.equals(d.smsCodes.get(key))) throw new ApiError(400, "验证码错误");
        d.smsCodes.remove(key);
    }

    private Object loginByCaptcha(Req r) {
        JsonObject b = r.json();
        String mobile = Data.str(b, "mobile");
        if (mobile == null || !mobile.matches("\\d{11}")) throw new ApiError(400, "请输入正确的手机号码");
        checkCode(mobile, "LOGIN", Data.str(b, "captcha"));
        Data.User u = d.userByMobile(mobile);
        if (u == null) u = register(mobile);
        return Data.map("token", issueToken(u));
    }

    private Object loginByPassword(Req r) {
        JsonObject b = r.json();
        Data.User u = d.userByMobile("" + Data.str(b, "mobile"));
        String password = Data.str(b, "password");
        if (u == null || u.password == null || !u.password.equals(password)) throw new ApiError(400, "手机号或密码错误");
        return Data.map("token", issueToken(u));
    }

    Data.User register(String mobile) {
        Data.User u = new Data.User();
        u.id = d.nextUser++;
        u.mobile = mobile;
        u.name = "用户" + mobile.substring(mobile.length() - 4);
        u.balance = Data.money(BigDecimal.ZERO);
        d.users.add(u);
        return u;
    }

    String issueToken(Data.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        d.tokens.put(token, u.id);
        return token;
    }

    private Object logout(Req r) {
        d.tokens.remove(r.token);
        return null;
    }

    // ---- the user ----

    private Object info(Req r) {
        Data.User u = r.user;
        return Data.map("id", "" + u.id, "name", u.name, "mobile", u.mobile, "avatar", u.avatar, "birthday", u.birthday,
                "gender", u.gender, "balance", u.balance, "vip", u.vip, "isSetPayPwd", u.payPassword != null,
                "isSetLoginPwd", u.password != null);
    }

    private Object update(Req r) {
        JsonObject b = r.json();
        Data.User u = r.user;
        if (b.has("name")) u.name = Data.str(b, "name");
        if (b.has("avatar")) u.avatar = Data.str(b, "avatar");
        if (b.has("birthday")) u.birthday = Data.str(b, "birthday");
        if (b.has("gender")) u.gender = Data.str(b, "gender");
        return null;
    }

    /** multipart/form-data, part "file": stored under upload/ and served back by the storage paths. */
    private Object upload(Req r) {
        String type = r.headers.getFirst("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0) throw new ApiError(400, "请选择图片");
        String boundary = "--" + type.substring(bi + 9).replace("\"", "").trim();
        // ISO-8859-1 maps every byte to one char, so the file bytes survive the split.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String headers = part.substring(0, head).toLowerCase();
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String url = "upload/" + (d.nextUpload++) + (headers.contains("png") ? ".png" : ".jpg");
            d.uploads.put(url, content.getBytes(StandardCharsets.ISO_8859_1));
            return Data.map("url", url);
        }
        throw new ApiError(400, "请选择图片");
    }

    private Object logoff(Req r) {
        d.users.remove(r.user);
        d.tokens.values().removeIf(id -> id == r.user.id);
        d.cart.removeIf(l -> l.userId == r.user.id);
        return null;
    }

    private Object setPassword(Req r) {
        String password = Data.str(r.json(), "password");
        if (Data.isEmpty(password)) throw new ApiError(400, "请输入密码");
        r.user.password = password;
        return null;
    }

    private Object updatePassword(Req r) {
        JsonObject b = r.json();
        String oldPass = Data.str(b, "oldPass"), newPass = Data.str(b, "newPass");
        if (r.user.password == null || !r.user.password.equals(oldPass)) throw new ApiError(400, "原密码错误");
        if (Data.isEmpty(newPass)) throw new ApiError(400, "请输入新密码");
        r.user.password = newPass;
        return null;
    }

    private Object payPassword(Req r) {
        JsonObject b = r.json();
        String mobile = Data.str(b, "mobile"), password = Data.str(b, "password");
        if (!r.user.mobile.equals(mobile)) throw new ApiError(400, "验证码错误");
        checkCode(mobile, "PAY", Data.str(b, "captcha"));
        if (Data.isEmpty(password)) throw new ApiError(400, "请输入支付密码");
        r.user.payPassword = password;
        return null;
    }

    private Object feedback(Req r) {
        JsonObject b = r.json();
        Data.Feedback f = new Data.Feedback();
        f.userId = r.user.id;
        f.content = Data.str(b, "content");
        f.mobile = Data.str(b, "mobile");
        f.time = Data.now();
        if (Data.isEmpty(f.content)) throw new ApiError(400, "请输入反馈内容");
        if (b.has("images") && b.get("images").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("images")) f.images.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
        d.feedback.add(f);
        return null;
    }

    // ---- addresses ----

    static Object addressJson(Data.Address a, boolean canSelect) {
        return Data.map("id", a.id, "name", a.name, "named", a.named, "phone", a.phone, "tag", a.tag,
                "isDefault", a.isDefault, "canSelect", canSelect, "provinceName", a.provinceName, "cityName", a.cityName,
                "districtName", a.districtName, "address", a.address, "des", a.des, "lat", a.lat, "lng", a.lng);
    }

    private Object addresses(Req r) {
        Data.Store store = Data.isEmpty(r.q("storeId")) ? null : d.store(Data.toInt(r.q("storeId")));
        List<Object> out = new ArrayList<>();
        for (Data.Address a : r.user.addresses) out.add(addressJson(a, store == null || Data.inRange(store, a)));
        return out;
    }

    static Data.Address address(Data.User u, int id) {
        for (Data.Address a : u.addresses) if (a.id == id) return a;
        throw new ApiError(404, "地址不存在");
    }

    private void fill(Data.Address a, JsonObject b) {
        if (b.has("name")) a.name = Data.str(b, "name");
        if (b.has("named")) a.named = Data.str(b, "named");
        if (b.has("phone")) a.phone = Data.str(b, "phone");
        if (b.has("tag")) a.tag = Data.str(b, "tag");
        if (b.has("provinceName")) a.provinceName = Data.str(b, "provinceName");
        if (b.has("cityName")) a.cityName = Data.str(b, "cityName");
        if (b.has("districtName")) a.districtName = Data.str(b, "districtName");
        if (b.has("address")) a.address = Data.str(b, "address");
        if (b.has("des")) a.des = Data.str(b, "des");
        String lat = Data.str(b, "lat"), lng = Data.str(b, "lng");
        if (!Data.isEmpty(lat) && !Data.isEmpty(lng)) {
            try {
                a.lat = Double.valueOf(lat.trim());
                a.lng = Double.valueOf(lng.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误");
            }
        }
        if (Data.isEmpty(a.name) || Data.isEmpty(a.phone) || Data.isEmpty(a.address)) throw new ApiError(400, "请完善联系人信息");
    }

    private void makeDefault(Data.User u, Data.Address a, JsonObject b) {
        if ("true".equals(Data.str(b, "isDefault")) || u.addresses.size() == 1) {
            for (Data.Address o : u.addresses) o.isDefault = o == a;
        } else if ("false".equals(Data.str(b, "isDefault"))) {
            a.isDefault = false;
        }
    }

    private Object addAddress(Req r) {
        JsonObject b = r.json();
        Data.Address a = new Data.Address();
        fill(a, b);
        a.id = d.nextAddress++;
        r.user.addresses.add(a);
        makeDefault(r.user, a, b);
        return null;
    }

    private Object updateAddress(Req r) {
        JsonObject b = r.json();
        if (Data.isEmpty(Data.str(b, "id"))) throw new ApiError(400, "参数错误");
        Data.Address a = address(r.user, Data.toInt(Data.str(b, "id")));
        fill(a, b);
        makeDefault(r.user, a, b);
        return null;
    }

    private Object deleteAddress(Req r) {
        Data.Address a = address(r.user, Data.toInt(r.param("id")));
        r.user.addresses.remove(a);
        return null;
    }

    private Object defaultAddress(Req r) {
        for (Data.Address a : r.user.addresses) if (a.isDefault) return addressJson(a, true);
        return null;
    }
}
