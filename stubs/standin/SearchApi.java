/*
 * Stand-in server: the endpoints of the search screens, over data/search.json. Each platform's
 * search keeps the goods whose title holds every word of "keyword", sorts them, and answers one
 * page: Taobao (Tbk getKeywordGoods) and JD (Jd getKeywordGoods) in the backend's
 * {"code","msg","data"} shape, PDD (pdd.ddk.goods.search, signed as PddClient signs) in the PDD
 * open API's shape.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatatec.app.bean.PddClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

public class SearchApi {

    static void register() {
        final JsonObject data = StandInServer.data("search.json");
        // Tbk getKeywordGoods: keyword, sort (total_sales_des, price_asc, price_des, commission_des
        // or "" for the data's order), page, page_size -> data {"list":[...]}
        StandInServer.route("Tbk/getKeywordGoods", request -> {
            if (request.param("keyword").trim().isEmpty()) {
                return StandInServer.fail(1, "请输入关键词");
            }
            List<JsonObject> goods = find(data.getAsJsonArray("taobao"), "title", request.param("keyword"));
            String sort = request.param("sort");
            if (sort.equals("total_sales_des")) {
                sortBy(goods, g -> num(g, "volume"), true);
            } else if (sort.startsWith("price_")) {
                sortBy(goods, g -> num(g, "zk_final_price"), sort.equals("price_des"));
            } else if (sort.equals("commission_des")) {
                sortBy(goods, g -> (num(g, "zk_final_price") - num(g, "coupon_amount")) * num(g, "commission_rate"), true);
            }
            Map<String, Object> reply = new HashMap<>();
            reply.put("list", StandInServer.page(goods, request.intParam("page", 1), request.intParam("page_size", 10)));
            return StandInServer.ok(reply);
        });
        // Jd getKeywordGoods: keyword, sortName (inOrderCount30Days, price, commission or ""),
        // sort (asc, desc), page, page_size -> data [GoodsResp...]
        StandInServer.route("Jd/getKeywordGoods", request -> {
            if (request.param("keyword").trim().isEmpty()) {
                return StandInServer.fail(1, "请输入关键词");
            }
            List<JsonObject> goods = find(data.getAsJsonArray("jd"), "skuName", request.param("keyword"));
            ToDoubleFunction<JsonObject> price = g -> g.getAsJsonArray("priceInfo").get(0).getAsJsonObject().get("price").getAsDouble();
            ToDoubleFunction<JsonObject> key = null;
            switch (request.param("sortName")) {
                case "inOrderCount30Days":
                    key = g -> num(g, "inOrderCount30Days");
                    break;
                case "price":
                    key = price;
                    break;
                case "commission":
                    key = g -> price.applyAsDouble(g) * g.getAsJsonArray("commissionInfo").get(0).getAsJsonObject().get("commissionShare").getAsDouble();
                    break;
            }
            if (key != null) {
                sortBy(goods, key, !request.param("sort").equals("asc"));
            }
            return StandInServer.ok(StandInServer.page(goods, request.intParam("page", 1), request.intParam("page_size", 10)));
        });
        // PDD pdd.ddk.goods.search: client_id, timestamp, sign, keyword, sort_type (0 default,
        // 3/4 price up/down, 6 sales down, 14 commission down), page, page_size
        StandInServer.route("pdd/pdd.ddk.goods.search", request -> {
            if (request.params.containsKey("opt_id")) {
                return ChannelApi.goodsSearch(request); // a category page of PddActivity
            }
            Map<String, Object> signed = new HashMap<>(request.params);
            signed.remove("sign");
            // Only a non-empty client_id and a sign that matches PddClient.getSign over the other
            // parameters are checked here, so any client_id is accepted and timestamp is never
            // read, unlike the PDD open API, which also rejects a client_id it does not know.
            if (request.param("client_id").isEmpty() || !PddClient.getSign(signed).equals(request.param("sign"))) {
                return pddError(10016, "sign error");
            }
            List<JsonObject> goods = find(data.getAsJsonArray("pdd"), "goods_name", request.param("keyword"));
            switch (request.intParam("sort_type", 0)) {
                case 3:
                case 4:
                    sortBy(goods, g -> num(g, "min_group_price"), request.param("sort_type").equals("4"));
                    break;
                case 6:
                    sortBy(goods, g -> {
                        String tip = g.get("sales_tip").getAsString().replace("+", "");
                        return tip.endsWith("万") ? Double.parseDouble(tip.replace("万", "")) * 10000 : Double.parseDouble(tip);
                    }, true);
                    break;
                case 14:
                    sortBy(goods, g -> num(g, "commission"), true);
                    break;
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("goods_list", StandInServer.page(goods, request.intParam("page", 1), request.intParam("page_size", 10)));
            response.put("total_count", goods.size());
            Map<String, Object> reply = new HashMap<>();
            reply.put("goods_search_response", response);
            return reply;
        });
    }

    /** The goods whose name field holds every word of the keyword (case ignored), in data order. */
    private static List<JsonObject> find(JsonArray all, String nameField, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all) {
            String name = e.getAsJsonObject().get(nameField).getAsString().toLowerCase();
            boolean match = true;
            for (String word : keyword.trim().toLowerCase().split("\\s+")) {
                match &= name.contains(word);
            }
            if (match) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static double num(JsonObject goods, String field) {
        return goods.get(field).getAsDouble();
    }

    private static void sortBy(List<JsonObject> goods, ToDoubleFunction<JsonObject> key, boolean descending) {
        Comparator<JsonObject> order = Comparator.comparingDouble(key);
        Collections.sort(goods, descending ? order.reversed() : order);
    }

    private static Map<String, Object> pddError(int code, String msg) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error_code", code);
        error.put("error_msg", msg);
        Map<String, Object> reply = new HashMap<>();
        reply.put("error_response", error);
        return reply;
    }
}
