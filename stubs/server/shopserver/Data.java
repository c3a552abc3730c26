// Stand-in for the shop's server (and storage host and map web service), which can't be had here:
// the in-memory state, loaded fresh from stubs/server/seed.json for every ShopServer.start(...).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All state of one server instance. Fields are public so tests can read them; they must not write them. */
public final class Data {

    public static class User {
        public int id;
        public String name, mobile, password, payPassword, avatar, birthday, gender;
        public BigDecimal balance;
        public boolean vip;
        public List<Address> addresses = new ArrayList<>();
    }

    public static class Address {
        public int id;
        public String name, named, phone, tag, provinceName, cityName, districtName, address, des;
        public boolean isDefault;
        public Double lat, lng;
    }

    public static class Store {
        public int id, deliveryRadius, sales;
        public String name, address, phone, logo, storeImg, startTime, closeTime, businessStatus, deliveryStatus;
        public double lat, lng;
        public BigDecimal deliveryFee, deliveryStartFee;
        public List<String> foodSafetyImgs = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Dish> dishes = new ArrayList<>();
    }

    public static class Category {
        public int id;
        public String name;
    }

    public static class Dish {
        public int id, storeId, typeId, sales;
        public String name, fname, description, imgUrl;
        public List<String> images = new ArrayList<>();
        public List<Spec> specs = new ArrayList<>();
        public List<Flavor> flavors = new ArrayList<>();
    }

    public static class Spec {
        public int id, stock, sales;
        public String name;
        public BigDecimal price, vipPrice, packingFee;
        public boolean activated;
    }

    public static class Flavor {
        public int id;
        public String name;
        public BigDecimal price;
    }

    public static class CartLine {
        public int carId, userId, storeId, dishId, specId, typeId, quantity;
        public Integer flavorId;
    }

    public static class Order {
        public int id, userId, storeId, countNumber;
        public String serialNumber, requestId, orderType, payType, orderStatus, orderingTime, note;
        public String deliveryAppointmentTime, reserveMobile, prepayId;
        public BigDecimal price, packingFee, shippingFee, discount;
        public String consumerAddress, consumerName, consumerPhone;
        public List<OrderLine> lines = new ArrayList<>();
    }

    public static class OrderLine {
        public int dishId, number;
        public String name, imgUrl, spec, flavor;
        public BigDecimal price;
    }

    public static class WalletPackage {
        public int id;
        public BigDecimal meetAmount, givingAmount;
    }

    /** One wallet transaction: changeStatus INCREASE|DECREASE, dtype Balance|Free_Balance. */
    public static class WalletRow {
        public int id, userId;
        public String changeStatus, dtype, changeTime;
        public BigDecimal balanceChange, balanceAfter;
    }

    /** A top-up: PENDING until a test completes it (what WeChat's notification would do), then PAID. */
    public static class Recharge {
        public int id, userId, walletId;
        public String requestId, status, prepayId;
        public BigDecimal meetAmount, givingAmount;
    }

    public static class Feedback {
        public int userId;
        public String content, mobile, time;
        public List<String> images = new ArrayList<>();
    }

    public static class Place {
        public String id, title, address, street, province, city, district;
        public double lat, lng;
    }

    public static class Banner {
        public int id;
        public String title, imgUrl;
    }

    public static class PayType {
        public String type, name;
    }

    // ---- seeded data ----
    public List<User> users = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<WalletPackage> walletPackages = new ArrayList<>();
    public List<PayType> payTypes = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    public JsonObject version;
    public List<String> images = new ArrayList<>();

    // ---- runtime state ----
    public final Map<String, Integer> tokens = new HashMap<>();      // token -> user id
    public final Map<String, String> smsCodes = new HashMap<>();     // mobile|type -> code
    public final List<CartLine> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, Object> answered = new HashMap<>();     // userId|requestId -> data sent back
    public final List<WalletRow> walletRows = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();      // storage path -> bytes
    int nextUser, nextAddress, nextCar = 1, nextOrder = 1, nextRow = 1, nextRecharge = 1, nextUpload = 1;

    /** Reads the seed file found from the working directory (the project root when Maven runs) upwards. */
    static Data load() {
        File dir = new File("").getAbsoluteFile();
        File seed = null;
        for (File d = dir; d != null && seed == null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) seed = f;
        }
        if (seed == null) throw new IllegalStateException("stubs/server/seed.json not found from " + dir);
        try {
            Data data = new Gson().fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Data.class);
            data.init();
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void init() {
        for (User u : users) {
            nextUser = Math.max(nextUser, u.id);
            for (Address a : u.addresses) nextAddress = Math.max(nextAddress, a.id);
            u.balance = money(u.balance);
        }
        nextUser++;
        nextAddress++;
        for (Store s : stores) {
            images.add(s.logo);
            images.add(s.storeImg);
            images.addAll(s.foodSafetyImgs);
            for (Dish d : s.dishes) {
                d.storeId = s.id;
                images.add(d.imgUrl);
                images.addAll(d.images);
            }
        }
        for (Banner b : banners) images.add(b.imgUrl);
    }

    // ---- look-ups ----
    User userByMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    Store store(int id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    Dish dish(int id) {
        for (Store s : stores) for (Dish d : s.dishes) if (d.id == id) return d;
        return null;
    }

    static Spec spec(Dish d, int id) {
        for (Spec s : d.specs) if (s.id == id) return s;
        return null;
    }

    static Flavor flavor(Dish d, Integer id) {
        if (id == null) return null;
        for (Flavor f : d.flavors) if (f.id == id) return f;
        return null;
    }

    static String categoryName(Store s, int typeId) {
        for (Category c : s.categories) if (c.id == typeId) return c.name;
        return "";
    }

    /** Quantity in a user's cart for a dish; specId / flavorId null mean "any". */
    int quantity(User u, int dishId, Integer specId, Integer flavorId, boolean anyFlavor) {
        if (u == null) return 0;
        int n = 0;
        for (CartLine l : cart) {
            if (l.userId != u.id || l.dishId != dishId) continue;
            if (specId != null && l.specId != specId) continue;
            if (!anyFlavor && !eq(l.flavorId, flavorId)) continue;
            n += l.quantity;
        }
        return n;
    }

    WalletRow record(User u, String changeStatus, String dtype, BigDecimal change) {
        WalletRow r = new WalletRow();
        r.id = nextRow++;
        r.userId = u.id;
        r.changeStatus = changeStatus;
        r.dtype = dtype;
        r.balanceChange = money(change);
        r.balanceAfter = u.balance;
        r.changeTime = now();
        walletRows.add(r);
        return r;
    }

    // ---- small helpers shared by the areas ----
    static boolean eq(Integer a, Integer b) {
        return a == null ? b == null : a.equals(b);
    }

    static BigDecimal money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Distance in metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean inRange(Store s, Address a) {
        return a.lat != null && a.lng != null && distance(s.lat, s.lng, a.lat, a.lng) <= s.deliveryRadius;
    }

    /** A JSON value as text (numbers and strings alike), null when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A whole number sent as a number or as text ("12", 12, "12.0"); ApiError 400 when not one. */
    static int toInt(String s) {
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError(400, "参数错误");
        }
    }

    static BigDecimal toMoney(String s) {
        try {
            return money(new BigDecimal(s.trim()));
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError(400, "参数错误");
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Builds a JSON object in key order: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page (1-based) of a list, as {total, records}. */
    static <T> Map<String, Object> page(List<T> all, String current, int size) {
        int cur = isEmpty(current) ? 1 : Math.max(1, toInt(current));
        int from = Math.min(all.size(), (cur - 1) * size), to = Math.min(all.size(), from + size);
        return map("total", all.size(), "size", size, "current", cur, "records", new ArrayList<>(all.subList(from, to)));
    }
}
