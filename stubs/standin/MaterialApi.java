/*
 * Stand-in server: the endpoints of the 发圈 (material and hot-item posts) screens, over
 * data/material.json: the material posts (BbsArticle), the hot goods (BkBean), their Taobao
 * detail and 淘口令 (Tbk), and whether a user has bound a Taobao account.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialApi {

    static void register() {
        final JsonObject material = StandInServer.data("material.json");
        final List<JsonObject> articles = new ArrayList<>();
        for (JsonElement e : material.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        final List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : material.getAsJsonArray("hot_goods")) {
            goods.add(e.getAsJsonObject());
        }

        // BbsArticle getArticleList: the posts of board_id, newest first, whose title, text or
        // keyword holds "search" (when given), paged by p and per
        StandInServer.route("BbsArticle/getArticleList", request -> {
            String search = request.param("search").trim();
            List<JsonObject> found = new ArrayList<>();
            synchronized (articles) {
                for (JsonObject a : articles) {
                    if (!a.get("board_id").getAsString().equals(request.param("board_id"))) {
                        continue;
                    }
                    if (search.isEmpty() || str(a, "title").contains(search) || str(a, "mob_text").contains(search)
                            || str(a, "keyword").contains(search)) {
                        found.add(a.deepCopy());
                    }
                }
            }
            found.sort(Comparator.comparing((JsonObject a) -> str(a, "pubtime")).reversed());
            Map<String, Object> data = new HashMap<>();
            data.put("list", StandInServer.page(found, request.intParam("p", 1), request.intParam("per", 10)));
            return StandInServer.ok(data);
        });

        // BbsArticle updateShareNum: one more share of the post "id"
        StandInServer.route("BbsArticle/updateShareNum", request -> {
            synchronized (articles) {
                for (JsonObject a : articles) {
                    if (str(a, "id").equals(request.param("id"))) {
                        int shares = Integer.parseInt(str(a, "share_num")) + 1;
                        a.addProperty("share_num", String.valueOf(shares));
                        Map<String, Object> data = new HashMap<>();
                        data.put("share_num", shares);
                        return StandInServer.ok(data);
                    }
                }
            }
            return StandInServer.fail(1, "文章不存在");
        });

        // Tbk getBkList: the hot goods (BkBean), newest first, paged by p and per
        StandInServer.route("Tbk/getBkList", request -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"goods_id", "goods_name", "zk_final_price", "pict_url", "small_images",
                        "description", "commission_rate", "coupon_amount", "volume", "create_time"}) {
                    item.add(key, g.get(key));
                }
                list.add(item);
            }
            list.sort(Comparator.comparing((JsonObject g) -> str(g, "create_time")).reversed());
            Map<String, Object> data = new HashMap<>();
            data.put("list", StandInServer.page(list, request.intParam("p", 1), request.intParam("per", 10)));
            return StandInServer.ok(data);
        });

        // Tbk createTpwd: a 淘口令 for the link "url" (the same link always gives the same one)
        StandInServer.route("Tbk/createTpwd", request -> {
            String url = request.param("url");
            if (!url.startsWith("http")) {
                return StandInServer.fail(1, "链接无效");
            }
            String code = Long.toString(Integer.toUnsignedLong(url.hashCode()), 36).toUpperCase();
            return StandInServer.ok("￥" + code + "￥");
        });

        // User whetherBindingTbRid: whether the logged-in user has bound a Taobao account
        final JsonArray bound = material.getAsJsonArray("tb_bound_phones");
        StandInServer.route("User/whetherBindingTbRid", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            String binding = "N";
            for (JsonElement phone : bound) {
                if (phone.getAsString().equals(user.phone)) {
                    binding = "Y";
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("is_binding", binding);
            return StandInServer.ok(data);
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
