// Stand-in for the shop's server (and storage host and map web service), which can't be had here:
// the cart and the orders (takeaway and dine-in, paid from the balance or left unpaid for WeChat).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Auth;
import shopserver.ShopServer.Req;

final class Orders {

    private final Data d;

    Orders(Data d) {
        this.d = d;
    }

    void routes(ShopServer s) {
        s.route("GET", "/bus/shopping/car/list", Auth.REQUIRED, this::cart);
        s.route("POST", "/bus/shopping/car/add", Auth.REQUIRED, this::add);
        s.route("DELETE", "/bus/shopping/car/bath/delete", Auth.REQUIRED, this::delete);
        s.route("DELETE", "/bus/shopping/car/clear", Auth.REQUIRED, this::clear);
        s.route("POST", "/bus/user/order/takeaway", Auth.REQUIRED, r -> create(r, true));
        s.route("POST", "/bus/user/order/hallfood", Auth.REQUIRED, r -> create(r, false));
        s.route("GET", "/bus/user/order/pages", Auth.REQUIRED, this::list);
        s.route("GET", "/bus/user/order/{orderId}", Auth.REQUIRED, this::details);
        s.route("GET", "/bus/user/order/topay/{orderId}", Auth.REQUIRED, this::payAgain);
    }

    // ================================ cart ================================

    private Data.Dish dish(String id) {
        Data.Dish dish = Data.isEmpty(id) ? null : d.dish(Data.toInt(id));
        if (dish == null) throw new ApiError(404, "菜品不存在");
        return dish;
    }

    private static Data.Spec spec(Data.Dish dish, String id) {
        Data.Spec sp = Data.isEmpty(id) ? (dish.specs.size() == 1 ? dish.specs.get(0) : null) : Data.spec(dish, Data.toInt(id));
        if (sp == null) throw new ApiError(400, "请选择规格");
        return sp;
    }

    private static Integer flavorId(Data.Dish dish, String id) {
        if (Data.isEmpty(id)) return null;
        Data.Flavor f = Data.flavor(dish, Data.toInt(id));
        if (f == null) throw new ApiError(400, "请选择口味");
        return f.id;
    }

    /** {dishId, dishLimit, flavorId, specId, storeId, typeId} as strings; dishLimit is the new quantity, 0 deletes. */
    private Object add(Req r) {
        JsonObject b = r.json();
        Data.Dish dish = dish(Data.str(b, "dishId"));
        Data.Spec sp = spec(dish, Data.str(b, "specId"));
        Integer flavorId = flavorId(dish, Data.str(b, "flavorId"));
        String limit = Data.str(b, "dishLimit");
        int quantity = Data.isEmpty(limit) ? -1 : Data.toInt(limit);
        if (quantity < 0) throw new ApiError(400, "参数错误");
        Data.CartLine line = null;
        for (Data.CartLine l : d.cart) {
            if (l.userId == r.user.id && l.dishId == dish.id && l.specId == sp.id && Data.eq(l.flavorId, flavorId)) line = l;
        }
        if (quantity == 0) {
            d.cart.remove(line);
            return null;
        }
        if (!sp.activated) throw new ApiError(400, "菜品已下架");
        if (sp.stock == 0) throw new ApiError(400, "菜品已售完");
        if (quantity > sp.stock) throw new ApiError(400, "库存不足");
        if (line == null) {
            line = new Data.CartLine();
            line.carId = d.nextCar++;
            line.userId = r.user.id;
            line.storeId = dish.storeId;
            line.dishId = dish.id;
            line.specId = sp.id;
            line.flavorId = flavorId;
            line.typeId = dish.typeId;
            d.cart.add(line);
        }
        line.quantity = quantity;
        return null;
    }

    /** One entry per store, in the order the stores were first added to. */
    private Object cart(Req r) {
        Map<Integer, List<Object>> byStore = new LinkedHashMap<>();
        for (Data.CartLine l : d.cart) {
            if (l.userId != r.user.id) continue;
            Data.Dish dish = d.dish(l.dishId);
            Data.Spec sp = Data.spec(dish, l.specId);
            Data.Flavor f = Data.flavor(dish, l.flavorId);
            byStore.computeIfAbsent(l.storeId, k -> new ArrayList<>()).add(Data.map("carId", l.carId, "dishId", l.dishId,
                    "name", dish.name, "imgUrl", dish.imgUrl, "dishLimit", l.quantity, "isChecked", true,
                    "spec", Data.map("specId", sp.id, "name", sp.name, "price", sp.price, "vipPrice", sp.vipPrice,
                            "packingFee", sp.packingFee),
                    "flavor", f == null ? null : Data.map("flavorId", f.id, "name", f.name, "price", f.price)));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byStore.entrySet()) {
            Data.Store s = d.store(e.getKey());
            out.add(Data.map("store", Data.map("storeId", s.id, "name", s.name, "address", s.address, "logoUrl", s.logo,
                    "deliveryStatus", s.deliveryStatus, "deliveryStartFee", s.deliveryStartFee, "deliveryFee", s.deliveryFee,
                    "businessStatus", s.businessStatus, "startTime", s.startTime, "endTime", s.closeTime),
                    "dishes", e.getValue()));
        }
        return out;
    }

    /** Body: a JSON array of carIds, e.g. [1,2]. */
    private Object delete(Req r) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : r.jsonArray()) ids.add(Data.toInt(e.getAsString()));
        d.cart.removeIf(l -> l.userId == r.user.id && ids.contains(l.carId));
        return null;
    }

    private Object clear(Req r) {
        d.cart.removeIf(l -> l.userId == r.user.id);
        return null;
    }

    // ================================ orders ================================

    /**
     * Bodies as OrderPayActivity payTakeaway (takeaway) / payDineIn (dine-in) build them. The price is recomputed here:
     * per dish (price, or vipPrice for a VIP paying by BALANCE) + flavour price, times number, plus the spec's
     * packing fee times number for takeaway, plus the store's delivery fee once per takeaway order. A sent "price"
     * that differs from that total is refused, as a shop server checks the client's total against its own.
     */
    private Object create(Req r, boolean takeaway) {
        JsonObject b = r.json();
        Data.User u = r.user;
        String requestId = Data.str(b, "requestId");
        if (Data.isEmpty(requestId)) throw new ApiError(400, "参数错误");
        String answeredKey = u.id + "|" + requestId;
        if (d.answered.containsKey(answeredKey)) return d.answered.get(answeredKey);
        String payType = Data.str(b, "payType");
        if (!"BALANCE".equals(payType) && !"WECHAT".equals(payType)) throw new ApiError(400, "请选择支付方式");
        boolean vipPrice = u.vip && "BALANCE".equals(payType);
        if (!b.has("orders") || !b.get("orders").isJsonArray() || b.getAsJsonArray("orders").size() == 0) {
            throw new ApiError(400, "请选择菜品");
        }
        List<Data.Order> made = new ArrayList<>();
        Set<Integer> carIds = new HashSet<>();
        Map<Data.Spec, Integer> need = new HashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement oe : b.getAsJsonArray("orders")) {
            JsonObject ob = oe.getAsJsonObject();
            Data.Store s = Data.isEmpty(Data.str(ob, "storeId")) ? null : d.store(Data.toInt(Data.str(ob, "storeId")));
            if (s == null) throw new ApiError(404, "店铺不存在");
            if ("1".equals(s.businessStatus)) throw new ApiError(400, "店铺休息中");
            Data.Order o = new Data.Order();
            o.userId = u.id;
            o.storeId = s.id;
            o.requestId = requestId;
            o.payType = payType;
            o.orderType = takeaway ? "DISH_TAKE_WAY" : "DISH";
            o.note = Data.str(ob, "remarks") == null ? "" : Data.str(ob, "remarks");
            o.discount = BigDecimal.ZERO;
            o.packingFee = BigDecimal.ZERO;
            if (takeaway) {
                if (!"0".equals(s.deliveryStatus)) throw new ApiError(400, "该店铺暂不支持外卖");
                String consumer = Data.str(ob, "consumer");
                if (Data.isEmpty(consumer) || Data.toInt(consumer) == 0) throw new ApiError(400, "请选择收货地址");
                Data.Address a = Accounts.address(u, Data.toInt(consumer));
                if (!Data.inRange(s, a)) throw new ApiError(400, "地址超出配送范围");
                o.consumerAddress = (nz(a.provinceName).equals(nz(a.cityName)) ? "" : nz(a.provinceName)) + nz(a.cityName)
                        + nz(a.districtName) + nz(a.address) + nz(a.des);
                o.consumerName = a.name;
                o.consumerPhone = a.phone;
                o.deliveryAppointmentTime = Data.str(ob, "deliveryTime");
                o.shippingFee = s.deliveryFee;
            } else {
                o.reserveMobile = Data.str(ob, "reserveMobile");
                if (Data.isEmpty(o.reserveMobile)) throw new ApiError(400, "请输入预留手机号");
                o.deliveryAppointmentTime = Data.str(ob, "pickUpTime");
                o.shippingFee = BigDecimal.ZERO;
            }
            JsonArray dishes = ob.has("dishes") && ob.get("dishes").isJsonArray() ? ob.getAsJsonArray("dishes") : new JsonArray();
            if (dishes.size() == 0) throw new ApiError(400, "请选择菜品");
            BigDecimal goods = BigDecimal.ZERO;
            for (JsonElement de : dishes) {
                JsonObject db = de.getAsJsonObject();
                Data.Dish dish = dish(Data.str(db, "dishId"));
                if (dish.storeId != s.id) throw new ApiError(400, "菜品不存在");
                Data.Spec sp = spec(dish, Data.str(db, "specId"));
                Data.Flavor f = Data.flavor(dish, flavorId(dish, Data.str(db, "flavorId")));
                String number = Data.str(db, "number");
                int n = Data.isEmpty(number) ? 0 : Data.toInt(number);
                if (n <= 0) throw new ApiError(400, "参数错误");
                if (!sp.activated) throw new ApiError(400, dish.name + "已下架");
                need.merge(sp, n, Integer::sum);
                if (need.get(sp) > sp.stock) throw new ApiError(400, dish.name + "库存不足");
                BigDecimal unit = (vipPrice ? sp.vipPrice : sp.price).add(f == null ? BigDecimal.ZERO : f.price);
                BigDecimal count = new BigDecimal(n);
                goods = goods.add(unit.multiply(count));
                if (takeaway) o.packingFee = o.packingFee.add(sp.packingFee.multiply(count));
                if (vipPrice) o.discount = o.discount.add(sp.price.subtract(sp.vipPrice).multiply(count));
                o.countNumber += n;
                Data.OrderLine line = new Data.OrderLine();
                line.dishId = dish.id;
                line.name = dish.name;
                line.imgUrl = dish.imgUrl;
                line.spec = sp.name;
                line.flavor = f == null ? null : f.name;
                line.number = n;
                line.price = Data.money(unit);
                o.lines.add(line);
                String carId = Data.str(db, "carId");
                if (!Data.isEmpty(carId)) carIds.add(Data.toInt(carId));
            }
            o.packingFee = Data.money(o.packingFee);
            o.discount = Data.money(o.discount);
            o.shippingFee = Data.money(o.shippingFee);
            o.price = Data.money(goods.add(o.packingFee).add(o.shippingFee));
            total = total.add(o.price);
            made.add(o);
        }
        String sent = Data.str(b, "price");
        if (Data.isEmpty(sent) || Data.toMoney(sent).compareTo(total) != 0) throw new ApiError(400, "订单金额有误，请重新下单");
        if ("BALANCE".equals(payType)) {
            if (u.payPassword == null) throw new ApiError(400, "请先设置支付密码");
            if (!u.payPassword.equals(Data.str(b, "paypwd"))) throw new ApiError(400, "支付密码错误");
            if (u.balance.compareTo(total) < 0) throw new ApiError(400, "余额不足");
        }
        // All checks passed: record the orders, take the stock, drop the ordered cart lines.
        String prepayId = "wx" + System.currentTimeMillis() + d.nextOrder;
        for (Data.Order o : made) {
            o.id = d.nextOrder++;
            o.orderingTime = Data.now();
            o.serialNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.id);
            o.orderStatus = "BALANCE".equals(payType) ? "PAID" : "UNPAID";
            o.prepayId = "BALANCE".equals(payType) ? null : prepayId;
            d.orders.add(o);
        }
        for (Map.Entry<Data.Spec, Integer> e : need.entrySet()) {
            e.getKey().stock -= e.getValue();
            e.getKey().sales += e.getValue();
        }
        d.cart.removeIf(l -> l.userId == u.id && carIds.contains(l.carId));
        Object answer;
        if ("BALANCE".equals(payType)) {
            u.balance = Data.money(u.balance.subtract(total));
            d.record(u, "DECREASE", "Balance", total);
            answer = Data.map("type", "BALANCE", "orderId", "" + made.get(0).id);
        } else {
            answer = ShopServer.prepay(prepayId, "" + made.get(0).id);
        }
        d.answered.put(answeredKey, answer);
        return answer;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private Data.Order order(Req r) {
        Data.Order found = null;
        try {
            int id = Data.toInt(r.param("orderId"));
            for (Data.Order o : d.orders) if (o.id == id && o.userId == r.user.id) found = o;
        } catch (ApiError e) {
            found = null;
        }
        if (found == null) throw new ApiError(404, "订单不存在");
        return found;
    }

    /**
     * The order, its store and its dishes as OrderDetailsBean reads them. That bean types most fields Object,
     * so numbers other than ids go as strings (a JSON number would show as "3.0").
     */
    private Map<String, Object> orderJson(Data.Order o, boolean details) {
        Data.Store s = d.store(o.storeId);
        List<Object> snapshots = new ArrayList<>();
        for (Data.OrderLine l : o.lines) {
            snapshots.add(Data.map("dishId", l.dishId, "name", l.name, "imgUrl", l.imgUrl, "spec", l.spec,
                    "flavor", l.flavor, "number", "" + l.number, "price", "" + l.price));
        }
        Map<String, Object> m = Data.map(
                "order", Data.map("id", o.id, "serialNumber", o.serialNumber, "orderType", o.orderType,
                        "orderStatus", o.orderStatus, "payType", o.payType, "orderingTime", o.orderingTime,
                        "countNumber", "" + o.countNumber, "price", "" + o.price, "packingFee", "" + o.packingFee,
                        "shippingFee", "" + o.shippingFee, "discount", "" + o.discount, "note", o.note,
                        "deliveryAppointmentTime", o.deliveryAppointmentTime, "reserveMobile", o.reserveMobile,
                        "description", null),
                "store", Data.map("storeId", s.id, "name", s.name, "logoUrl", s.logo, "address", s.address,
                        "businessStatus", s.businessStatus, "deliveryStartFee", "" + s.deliveryStartFee),
                "dishSnapshots", snapshots);
        if (details) {
            m.put("orderConsumer", o.consumerName == null ? null
                    : Data.map("address", o.consumerAddress, "name", o.consumerName, "phone", o.consumerPhone));
        }
        return m;
    }

    /** current (1-based, 10 a page), orderStatus ("" = all); newest first. */
    private Object list(Req r) {
        String status = r.q("orderStatus");
        List<Object> found = new ArrayList<>();
        for (int i = d.orders.size() - 1; i >= 0; i--) {
            Data.Order o = d.orders.get(i);
            if (o.userId == r.user.id && (Data.isEmpty(status) || status.equals(o.orderStatus))) found.add(orderJson(o, false));
        }
        return Data.page(found, r.q("current"), 10);
    }

    private Object details(Req r) {
        return orderJson(order(r), true);
    }

    /** Only an UNPAID order can be paid again, by WeChat. */
    private Object payAgain(Req r) {
        Data.Order o = order(r);
        if (!"UNPAID".equals(o.orderStatus)) throw new ApiError(400, "订单状态不支持支付");
        if (o.prepayId == null) o.prepayId = "wx" + System.currentTimeMillis() + o.id;
        return ShopServer.prepay(o.prepayId, "" + o.id);
    }

    /** Test hook standing in for WeChat's payment notification. */
    void markPaid(int orderId) {
        for (Data.Order o : d.orders) {
            if (o.id == orderId) {
                if (!"UNPAID".equals(o.orderStatus)) throw new IllegalStateException("order " + orderId + " is " + o.orderStatus);
                o.orderStatus = "PAID";
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderId);
    }
}
