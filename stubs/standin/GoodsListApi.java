/*
 * Stand-in server: the endpoints of the Taobao goods lists screens, over data/goods.json. One pool
 * of goods is served in the shape each list parses: the TaobaoCat top categories, Tbk category
 * goods, the Haodanku list by type and the fastbuy slots (min_id cursors), the Tuangou
 * guess-you-like and ranking lists, and the zero-buy goods. Sort codes are the app's: 1/2 price
 * after coupon up/down, 4/7 sales down/up, 5/8 commission rate down/up, 13 coupons taken down.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Each route filters the one goods list with select, which keeps input order unless the sort code
 * is known, and then builds its own row shape from each goods of the requested page. Prices are
 * derived from the stored fields: the price after coupon is price minus coupon, and commission is
 * that price times rate over 100. For example, price 30, coupon 10 and rate 20 give 20.00 and
 * 4.00. Haodanku replies return as the next min_id the current min_id plus the number of rows
 * sent, so the cursor stops advancing once the list runs out.
 */
public class GoodsListApi {

    /** Haodanku pages are this long; its min_id is the 1-based position of a page's first goods. */
    static final int HAODANKU_PAGE = 10;

    static void register() {
        final JsonObject file = StandInServer.data("goods.json");
        final List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : file.getAsJsonArray("goods")) {
            goods.add(e.getAsJsonObject());
        }
        StandInServer.route("TaobaoCat/getTopCatList", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("list", file.getAsJsonArray("cats"));
            return StandInServer.ok(data);
        });
        StandInServer.route("Tbk/getCatGoods", request -> {
            String cat = request.param("cat_id");
            List<JsonObject> list = select(goods, g -> cat.isEmpty() || cat.equals("0") || str(g, "cat").equals(cat), request.param("sort"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : StandInServer.page(list, request.intParam("page", 1), request.intParam("page_size", 10))) {
                rows.add(taobao(g));
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", rows);
            return StandInServer.ok(data);
        });
        StandInServer.route("Haodanku/getGoodsList", request -> {
            String type = request.param("type");
            String cid = request.param("cid");
            return haodanku(select(goods, g -> (type.isEmpty() || hasType(g, type))
                    && (cid.isEmpty() || cid.equals("0") || str(g, "cat").equals(cid)), request.param("sort")), request);
        });
        StandInServer.route("fastbuy", request -> {
            String hour = request.param("hour_type");
            return haodanku(select(goods, g -> str(g, "hour").equals(hour), ""), request);
        });
        StandInServer.route("Tuangou/youlike", request -> {
            String cat = request.param("cat_id");
            List<JsonObject> list = select(goods, g -> cat.isEmpty() || str(g, "cat").equals(cat), request.param("sort"));
            Map<String, Object> data = tuangou(list, request);
            JsonArray cats = new JsonArray();
            for (JsonElement e : file.getAsJsonArray("cats")) {
                JsonObject c = new JsonObject();
                c.addProperty("cat_name", str(e.getAsJsonObject(), "name"));
                c.addProperty("cat_id", e.getAsJsonObject().get("id").getAsInt());
                cats.add(c);
            }
            data.put("cat_list", cats);
            return StandInServer.ok(data);
        });
        // the ranking list: all goods by sales, high to low
        StandInServer.route("Tuangou/bangdan", request -> StandInServer.ok(tuangou(select(goods, g -> true, "4"), request)));
        StandInServer.route("ZeroBuy/getGoodsList", request -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : StandInServer.page(select(goods, g -> g.get("zero").getAsBoolean(), ""), request.intParam("p", 1), request.intParam("per", 10))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("num_iid", str(g, "id"));
                row.put("pict_url", pic(g));
                row.put("goods_name", str(g, "title"));
                row.put("zk_final_price", money(num(g, "price")));
                row.put("coupon_amount", money(num(g, "coupon")));
                row.put("volume", str(g, "volume"));
                // the price after coupon is paid back
                row.put("subsidy_amount", money(endPrice(g)));
                rows.add(row);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", rows);
            return StandInServer.ok(data);
        });
    }

    private static List<JsonObject> select(List<JsonObject> goods, Predicate<JsonObject> filter, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (filter.test(g)) {
                list.add(g);
            }
        }
        Comparator<JsonObject> order = null;
        switch (sort) {
            case "1": order = Comparator.comparingDouble(GoodsListApi::endPrice); break;
            case "2": order = Comparator.comparingDouble(GoodsListApi::endPrice).reversed(); break;
            case "4": order = Comparator.comparingDouble((JsonObject g) -> num(g, "volume")).reversed(); break;
            case "7": order = Comparator.comparingDouble(g -> num(g, "volume")); break;
            case "5": order = Comparator.comparingDouble((JsonObject g) -> num(g, "rate")).reversed(); break;
            case "8": order = Comparator.comparingDouble(g -> num(g, "rate")); break;
            case "13": order = Comparator.comparingDouble((JsonObject g) -> num(g, "receive")).reversed(); break;
            default: break;
        }
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    /** {"code":"1","msg":"","min_id":next,"data":[...]}: the page that starts at min_id. */
    private static Map<String, Object> haodanku(List<JsonObject> list, StandInServer.Request request) {
        int minId = Math.max(1, request.intParam("min_id", 1));
        List<Object> rows = new ArrayList<>();
        for (JsonObject g : list.subList(Math.min(minId - 1, list.size()), Math.min(minId - 1 + HAODANKU_PAGE, list.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("itemid", str(g, "id"));
            row.put("itempic", "http://app.shop.example/Public/goods/" + str(g, "id") + ".jpg");
            row.put("itemtitle", str(g, "title"));
            row.put("itemshorttitle", str(g, "short"));
            row.put("itemsale", str(g, "volume"));
            row.put("itemprice", money(num(g, "price")));
            row.put("itemendprice", money(endPrice(g)));
            row.put("couponmoney", money(num(g, "coupon")));
            row.put("tkrates", str(g, "rate"));
            row.put("tkmoney", money(commission(g)));
            row.put("shoptype", g.get("tmall").getAsBoolean() ? "B" : "C");
            rows.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", "1");
        reply.put("msg", "");
        reply.put("min_id", String.valueOf(minId + rows.size()));
        reply.put("data", rows);
        return reply;
    }

    private static Object taobao(JsonObject g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("num_iid", str(g, "id"));
        row.put("title", str(g, "title"));
        row.put("pict_url", pic(g));
        row.put("user_type", g.get("tmall").getAsBoolean() ? "1" : "0");
        row.put("is_tmall", g.get("tmall").getAsBoolean());
        row.put("zk_final_price", money(num(g, "price")));
        row.put("coupon_amount", money(num(g, "coupon")));
        // in 1/100 of a percent
        row.put("commission_rate", String.valueOf(Math.round(num(g, "rate") * 100)));
        row.put("commission", money(commission(g)));
        row.put("volume", str(g, "volume"));
        return row;
    }

    /** The data of the Tuangou lists: one page (p, per) as BangdanData goods. */
    private static Map<String, Object> tuangou(List<JsonObject> list, StandInServer.Request request) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject g : StandInServer.page(list, request.intParam("p", 1), request.intParam("per", 15))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_id", str(g, "id"));
            row.put("coupon_amount", g.get("coupon").getAsInt());
            row.put("volume", g.get("volume").getAsInt());
            row.put("commission_rate", num(g, "rate"));
            row.put("pict_url", pic(g));
            row.put("small_images", new JsonArray());
            row.put("goods_name", str(g, "title"));
            row.put("description", str(g, "short"));
            row.put("goods_price", num(g, "price"));
            row.put("sales_price", round(endPrice(g)));
            row.put("commission", round(commission(g)));
            row.put("goods_type", g.get("tmall").getAsBoolean() ? 10 : 1);
            rows.add(row);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("goods_list", rows);
        return data;
    }

    private static boolean hasType(JsonObject g, String type) {
        for (JsonElement t : g.getAsJsonArray("types")) {
            if (t.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static String pic(JsonObject g) {
        return "http://app.shop.example/Public/goods/" + str(g, "id") + ".jpg";
    }

    private static double endPrice(JsonObject g) {
        return num(g, "price") - num(g, "coupon");
    }

    private static double commission(JsonObject g) {
        return endPrice(g) * num(g, "rate") / 100;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String str(JsonObject g, String name) {
        return g.get(name).getAsString();
    }

    private static double num(JsonObject g, String name) {
        return g.get(name).getAsDouble();
    }
}
