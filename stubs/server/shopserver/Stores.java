// Stand-in for the shop's server (and storage host and map web service), which can't be had here:
// banners, stores, menus with the caller's cart quantities, dish details and delivery times and fees.
package shopserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Auth;
import shopserver.ShopServer.Req;

/**
 * Registers the store and menu routes on a ShopServer and builds their maps from the shared Data.
 * Cart counts come from Data.quantity for the request's user, which is null on NONE routes and on
 * OPTIONAL routes without a known token. An ApiError from an id lookup, or no match, becomes a
 * 404.
 */
final class Stores {

    private final Data d;

    Stores(Data d) {
        this.d = d;
    }

    void routes(ShopServer s) {
        s.route("GET", "/bus/activity/list", Auth.NONE, this::banners);
        s.route("GET", "/bus/store/pages", Auth.NONE, this::pages);
        s.route("GET", "/bus/store/{id}", Auth.NONE, this::info);
        // StoreApi has these two both with and without the header: a token only adds the cart counts.
        s.route("GET", "/bus/store/categories/{id}", Auth.OPTIONAL, this::categories);
        s.route("GET", "/bus/store/dish/list/{id}", Auth.OPTIONAL, this::dishes);
        s.route("GET", "/bus/store/dish/filter/{id}", Auth.REQUIRED, this::dishes);
        s.route("GET", "/bus/store/dish/{id}", Auth.REQUIRED, this::dish);
        s.route("GET", "/bus/store/deliveryTimeFee", Auth.REQUIRED, this::timeFee);
    }

    private Object banners(Req r) {
        List<Object> out = new ArrayList<>();
        for (Data.Banner b : d.banners) out.add(Data.map("id", b.id, "imgUrl", b.imgUrl, "title", b.title));
        return out;
    }

    private Data.Store store(String id) {
        Data.Store s;
        try {
            s = d.store(Data.toInt(id));
        } catch (ApiError e) {
            s = null;
        }
        if (s == null) throw new ApiError(404, "店铺不存在");
        return s;
    }

    /** current (1-based, 10 a page), key (in the name), lat/lng (adds distance in metres, nearest first). */
    private Object pages(Req r) {
        String key = r.q("key");
        boolean located = !Data.isEmpty(r.q("lat")) && !Data.isEmpty(r.q("lng"));
        double lat = 0, lng = 0;
        try {
            if (located) {
                lat = Double.parseDouble(r.q("lat"));
                lng = Double.parseDouble(r.q("lng"));
            }
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误");
        }
        List<Data.Store> found = new ArrayList<>();
        for (Data.Store s : d.stores) if (Data.isEmpty(key) || s.name.contains(key.trim())) found.add(s);
        if (located) {
            final double la = lat, ln = lng;
            found.sort((a, b) -> Double.compare(Data.distance(la, ln, a.lat, a.lng), Data.distance(la, ln, b.lat, b.lng)));
        }
        List<Object> records = new ArrayList<>();
        for (Data.Store s : found) {
            Map<String, Object> m = Data.map("storeId", s.id, "logoUrl", s.logo, "name", s.name, "address", s.address,
                    "deliveryStartFee", s.deliveryStartFee, "sales", s.sales, "deliveryStatus", s.deliveryStatus,
                    "businessStatus", s.businessStatus, "lat", s.lat, "lng", s.lng);
            if (located) m.put("distance", Math.round(Data.distance(lat, lng, s.lat, s.lng) * 100) / 100.0);
            records.add(m);
        }
        // Tests may set the system property shopserver.storePageSize to page the three seeded stores.
        return Data.page(records, r.q("current"), Integer.getInteger("shopserver.storePageSize", 10));
    }

    private Object info(Req r) {
        Data.Store s = store(r.param("id"));
        List<Object> safety = new ArrayList<>();
        for (String url : s.foodSafetyImgs) safety.add(Data.map("url", url));
        return Data.map("storeId", s.id, "name", s.name, "address", s.address, "phone", s.phone, "lat", s.lat, "lng", s.lng,
                "logo", s.logo, "storeImg", s.storeImg, "startTime", s.startTime, "closeTime", s.closeTime,
                "deliveryFee", s.deliveryFee, "deliveryStartFee", s.deliveryStartFee, "deliveryStatus", s.deliveryStatus,
                "businessStatus", s.businessStatus, "sales", s.sales, "foodSafetyImgList", safety);
    }

    /** selectCount = units of the category's dishes in the caller's cart (0 without a token). */
    private Object categories(Req r) {
        Data.Store s = store(r.param("id"));
        List<Object> out = new ArrayList<>();
        for (Data.Category c : s.categories) {
            int count = 0;
            for (Data.Dish dish : s.dishes) if (dish.typeId == c.id) count += d.quantity(r.user, dish.id, null, null, true);
            out.add(Data.map("id", c.id, "name", c.name, "selectCount", count));
        }
        return out;
    }

    /** The list (and, with key, the search) of a store's dishes, grouped in category order. */
    private Object dishes(Req r) {
        Data.Store s = store(r.param("id"));
        String key = r.q("key");
        List<Object> out = new ArrayList<>();
        for (Data.Category c : s.categories) {
            for (Data.Dish dish : s.dishes) {
                if (dish.typeId != c.id) continue;
                if (!Data.isEmpty(key) && !dish.name.contains(key.trim()) && !dish.fname.contains(key.trim())) continue;
                out.add(dishJson(s, dish, r.user, false));
            }
        }
        return out;
    }

    private Object dish(Req r) {
        Data.Dish dish;
        try {
            dish = d.dish(Data.toInt(r.param("id")));
        } catch (ApiError e) {
            dish = null;
        }
        if (dish == null) throw new ApiError(404, "菜品不存在");
        return dishJson(d.store(dish.storeId), dish, r.user, true);
    }

    /** Per spec: dishLimit = the caller's cart units of that spec; doubleSelect = units per flavour. */
    private Map<String, Object> dishJson(Data.Store s, Data.Dish dish, Data.User u, boolean details) {
        List<Object> flavors = new ArrayList<>();
        for (Data.Flavor f : dish.flavors) flavors.add(Data.map("id", f.id, "name", f.name, "price", f.price));
        List<Object> specs = new ArrayList<>();
        for (Data.Spec sp : dish.specs) {
            List<Object> doubleSelect = new ArrayList<>();
            for (Data.Flavor f : dish.flavors) {
                doubleSelect.add(Data.map("flavorId", f.id, "dishLimit", d.quantity(u, dish.id, sp.id, f.id, false),
                        "price", f.price));
            }
            specs.add(Data.map("id", sp.id, "name", sp.name, "price", sp.price, "vipPrice", sp.vipPrice,
                    "packingFee", sp.packingFee, "stock", sp.stock, "activated", sp.activated, "sales", sp.sales,
                    "dishLimit", d.quantity(u, dish.id, sp.id, null, true), "doubleSelect", doubleSelect));
        }
        Map<String, Object> m = Data.map("dishId", dish.id, "storeId", s.id, "typeId", dish.typeId,
                "typeName", Data.categoryName(s, dish.typeId), "name", dish.name, "fname", dish.fname, "imgUrl", dish.imgUrl,
                "sales", dish.sales, "flavors", flavors, "specs", specs);
        if (details) {
            List<Object> images = new ArrayList<>();
            for (String url : dish.images) images.add(Data.map("url", url));
            m.put("description", dish.description);
            m.put("images", images);
        }
        return m;
    }

    /** consumer (address id), storeId: outRange past the store's radius; else now+30 min and half-hour slots. */
    private Object timeFee(Req r) {
        if (Data.isEmpty(r.q("consumer"))) throw new ApiError(400, "请选择收货地址");
        Data.Address a = Accounts.address(r.user, Data.toInt(r.q("consumer")));
        Data.Store s = store(r.q("storeId"));
        if (!Data.inRange(s, a)) return Data.map("outRange", true, "estimateTime", null, "timeFees", new ArrayList<>());
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 30);
        String estimate = hm.format(c.getTime());
        List<Object> fees = new ArrayList<>();
        fees.add(Data.map("time", "立即送出", "fee", s.deliveryFee));
        int day = c.get(Calendar.DAY_OF_YEAR);
        c.add(Calendar.MINUTE, 30 - c.get(Calendar.MINUTE) % 30);
        for (int i = 0; i < 6 && c.get(Calendar.DAY_OF_YEAR) == day && hm.format(c.getTime()).compareTo(s.closeTime) <= 0; i++) {
            fees.add(Data.map("time", hm.format(c.getTime()), "fee", s.deliveryFee));
            c.add(Calendar.MINUTE, 30);
        }
        return Data.map("outRange", false, "estimateTime", estimate, "timeFees", fees);
    }
}
