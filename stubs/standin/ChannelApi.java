/*
 * Stand-in server: the endpoints of the PDD, JD, VIP, mall, brand, fuel and video channels screens,
 * over data/channel.json. The PDD open API routes check the request signature with PddClient's rule.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class ChannelApi {

    /** The secret of the app's PDD client (the placeholder the app's PddClient signs with). */
    static final String PDD_SECRET = "YOUR_API_KEY";

    private static JsonObject channel;

    static void register() {
        channel = StandInServer.data("channel.json");

        // PDD open API: the goods categories (tabs of PddActivity)
        StandInServer.route("pdd/pdd.goods.opt.get", r -> {
            if (!pddSigned(r)) {
                return pddRefused();
            }
            JsonObject resp = new JsonObject();
            resp.add("goods_opt_list", channel.get("pdd_opts"));
            return named("goods_opt_get_response", resp);
        });
        // JD goods: sortName price / inOrderCount30Days / commissionShare, sort asc or desc
        StandInServer.route("Jd/getGoodsList", r -> {
            List<JsonObject> list = select(channel, "jd_goods", g -> str(g, "skuName").contains(r.param("keyword")));
            Map<String, Function<JsonObject, Double>> keys = new HashMap<>();
            keys.put("price", g -> first(g, "priceInfo", "price"));
            keys.put("commissionShare", g -> first(g, "commissionInfo", "commissionShare"));
            keys.put("inOrderCount30Days", g -> num(str(g, "inOrderCount30Days")));
            if (keys.containsKey(r.param("sortName"))) {
                sort(list, keys.get(r.param("sortName")), "desc".equals(r.param("sort")));
            }
            return listPage(list, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
        });
        // VIP goods by keyword (none: all); field_name PRICE / SALES / DISCOUNT, order 1 descending, 0 ascending
        StandInServer.route("Vip/getKeywordGoods", r -> {
            List<JsonObject> list = select(channel, "vip_goods", g -> str(g, "goodsName").contains(r.param("keyword")));
            Map<String, String> fields = new HashMap<>();
            fields.put("PRICE", "vipPrice");
            fields.put("SALES", "sales");
            fields.put("DISCOUNT", "discount");
            String field = fields.get(r.param("field_name"));
            if (field != null) {
                sort(list, g -> num(str(g, field)), "1".equals(r.param("order")));
            }
            return listPage(list, r.intParam("page", 1), r.intParam("page_size", 10));
        });
        // Mall: categories, banners, goods (by category, gift goods or not; order_field price or sales_volume)
        StandInServer.route("Mall/getCatList", r -> StandInServer.ok(listOf(channel.get("mall_cats"))));
        StandInServer.route("Mall/getBannerList", r -> StandInServer.ok(listOf(channel.get("mall_banners"))));
        StandInServer.route("Mall/getGoodsList", r -> {
            String cat = r.param("cat_id");
            String gift = r.param("is_gift_goods");
            List<JsonObject> list = select(channel, "mall_goods", g -> (cat.isEmpty() || cat.equals(str(g, "cat_id")))
                    && (gift.isEmpty() || gift.equals(str(g, "is_gift_goods"))));
            String field = r.param("order_field");
            if (field.equals("price") || field.equals("sales_volume")) {
                sort(list, g -> num(str(g, field)), "desc".equals(r.param("order")));
            }
            return listPage(list, r.intParam("page", 1), r.intParam("page_size", 10));
        });
        // Brands
        StandInServer.route("Brand/getBrandList", r ->
                listPage(select(channel, "brands", g -> true), r.intParam("page", 1), r.intParam("page_size", 10)));
        // Short videos of one category ("0": all)
        StandInServer.route("Dou/getVideoList", r -> {
            String cat = r.param("cat_id");
            List<JsonObject> list = select(channel, "videos", g -> cat.isEmpty() || cat.equals("0") || cat.equals(str(g, "cat_id")));
            return listPage(list, r.intParam("page", 1), r.intParam("page_size", 10));
        });
    }

    /**
     * PDD open API pdd.ddk.goods.search for one category (opt_id) and keyword: sort_type 1/2
     * commission, 3/4 price, 5/6 sales (odd ascending, even descending). SearchApi, which serves the
     * same type for the search screens, hands the requests that carry an opt_id to this one.
     */
    static Object goodsSearch(StandInServer.Request r) {
        if (!pddSigned(r)) {
            return pddRefused();
        }
        String opt = r.param("opt_id");
        String keyword = r.param("keyword");
        List<JsonObject> list = select(channel, "pdd_goods",
                g -> (opt.isEmpty() || opt.equals(str(g, "opt_id"))) && str(g, "goods_name").contains(keyword));
        int type = r.intParam("sort_type", 0);
        String[] fields = {"commission", "min_group_price", "sales_tip"};
        if (type >= 1 && type <= 6) {
            sort(list, g -> num(str(g, fields[(type - 1) / 2])), type % 2 == 0);
        }
        JsonObject resp = new JsonObject();
        resp.add("goods_list", StandInServer.GSON.toJsonTree(
                StandInServer.page(list, r.intParam("page", 1), r.intParam("page_size", 10))));
        resp.addProperty("total_count", list.size());
        return named("goods_search_response", resp);
    }

    /** The PDD rule: upper-case MD5 of secret + each parameter's name and value in name order + secret. */
    static boolean pddSigned(StandInServer.Request r) {
        Map<String, String> sorted = new TreeMap<>(r.params);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder(PDD_SECRET);
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        sb.append(PDD_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString().equals(r.param("sign"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> pddRefused() {
        Map<String, Object> error = new HashMap<>();
        error.put("error_code", 10016);
        error.put("error_msg", "签名错误");
        return named("error_response", error);
    }

    private static Map<String, Object> named(String name, Object value) {
        Map<String, Object> reply = new HashMap<>();
        reply.put(name, value);
        return reply;
    }

    private static Map<String, Object> listOf(Object list) {
        Map<String, Object> data = new HashMap<>();
        data.put("list", list);
        return data;
    }

    private static Map<String, Object> listPage(List<JsonObject> list, int page, int size) {
        return StandInServer.ok(listOf(StandInServer.page(list, page, size)));
    }

    private static List<JsonObject> select(JsonObject data, String name, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static void sort(List<JsonObject> list, Function<JsonObject, Double> key, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparing(key);
        list.sort(descending ? c.reversed() : c);
    }

    private static String str(JsonObject g, String name) {
        return g.has(name) ? g.get(name).getAsString() : "";
    }

    /** The number a text starts with ("4.5折" → 4.5); 0 when there is none. */
    private static double num(String text) {
        String n = text.replaceAll("^([0-9.]*).*$", "$1");
        return n.isEmpty() ? 0 : Double.parseDouble(n);
    }

    /** The field of the first element of an array field (JD's priceInfo[0].price), 0 when absent. */
    private static double first(JsonObject g, String array, String name) {
        return g.getAsJsonArray(array).size() == 0 ? 0 : g.getAsJsonArray(array).get(0).getAsJsonObject().get(name).getAsDouble();
    }
}
