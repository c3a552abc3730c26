// Stand-in for the map web service (and the shop's server and storage host), which can't be had here:
// the geocoder and place explore, answering in the public service's own JSON (not the shop envelope).
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Maps {

    private Maps() {
    }

    static ShopServer.Resp answer(Data d, String path, Map<String, String> q) {
        // Any non-empty key is accepted here, while the public map service accepts only a
        // registered key.
        if (Data.isEmpty(q.get("key"))) return ShopServer.jsonResp(Data.map("status", 311, "message", "key格式错误"));
        try {
            if (path.equals("/ws/geocoder/v1/") || path.equals("/ws/geocoder/v1")) return geocoder(d, q);
            if (path.equals("/ws/place/v1/explore")) return explore(d, q);
        } catch (RuntimeException e) {
            return ShopServer.jsonResp(Data.map("status", 310, "message", "请求参数信息有误"));
        }
        return new ShopServer.Resp(null, null, null);
    }

    /** location=lat,lng -> the city and address of the nearest known place. */
    private static ShopServer.Resp geocoder(Data d, Map<String, String> q) {
        String[] ll = q.get("location").split(",");
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        Data.Place best = null;
        for (Data.Place p : d.places) {
            if (best == null || Data.distance(lat, lng, p.lat, p.lng) < Data.distance(lat, lng, best.lat, best.lng)) best = p;
        }
        Object component = Data.map("province", best.province, "city", best.city, "district", best.district, "street", best.street);
        Object result = Data.map("location", Data.map("lat", lat, "lng", lng),
                "address", best.province.equals(best.city) ? best.city + best.district + best.street
                        : best.province + best.city + best.district + best.street,
                "address_component", component);
        return ShopServer.jsonResp(Data.map("status", 0, "message", "query ok", "result", result));
    }

    /** boundary=nearby(lat,lng,radius)[&keyword=] -> the places within radius, nearest first, paged. */
    private static ShopServer.Resp explore(Data d, Map<String, String> q) {
        String b = q.get("boundary");
        String[] v = b.substring(b.indexOf('(') + 1, b.indexOf(')')).split(",");
        double lat = Double.parseDouble(v[0].trim()), lng = Double.parseDouble(v[1].trim());
        double radius = v.length > 2 ? Double.parseDouble(v[2].trim()) : 1000;
        String keyword = q.get("keyword");
        List<Data.Place> found = new ArrayList<>();
        for (Data.Place p : d.places) {
            if (Data.distance(lat, lng, p.lat, p.lng) > radius) continue;
            if (!Data.isEmpty(keyword) && !p.title.contains(keyword) && !p.address.contains(keyword)) continue;
            found.add(p);
        }
        found.sort((a, c) -> Double.compare(Data.distance(lat, lng, a.lat, a.lng), Data.distance(lat, lng, c.lat, c.lng)));
        int size = Data.isEmpty(q.get("page_size")) ? 10 : Integer.parseInt(q.get("page_size"));
        int index = Data.isEmpty(q.get("page_index")) ? 1 : Integer.parseInt(q.get("page_index"));
        List<Object> out = new ArrayList<>();
        for (int i = (index - 1) * size; i >= 0 && i < found.size() && i < index * size; i++) {
            Data.Place p = found.get(i);
            out.add(Data.map("id", p.id, "title", p.title, "address", p.address,
                    "location", Data.map("lat", p.lat, "lng", p.lng),
                    "ad_info", Data.map("province", p.province, "city", p.city, "district", p.district),
                    "_distance", Math.round(Data.distance(lat, lng, p.lat, p.lng))));
        }
        return ShopServer.jsonResp(Data.map("status", 0, "message", "query ok", "count", found.size(), "data", out));
    }
}
