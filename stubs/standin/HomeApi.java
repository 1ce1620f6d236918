/*
 * Stand-in server: the endpoints of the 首页 (home tab) screens, over data/home.json. The goods
 * home lists (TaobaoCat top categories, the Haodanku feed and the fastbuy slots) are served by
 * GoodsListApi over data/goods.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeApi {

    /** The placeholder secret the app's PddClient signs with. */
    static final String PDD_SECRET = "YOUR_API_KEY";
    /** The bonus each user has received (uid to money). */
    static final Map<String, String> bonusPaid = new HashMap<>();

    static void register() {
        final JsonObject home = StandInServer.data("home.json");
        // Banner getBannerList: the banners of one cat_id (1 main banner, 3 ad banner)
        StandInServer.route("Banner/getBannerList", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("list", where(home.getAsJsonArray("banners"), "cat_id", request.param("cat_id")));
            return StandInServer.ok(data);
        });
        // Diy set: the home modules (icons); is_index_show and is_link are "Y" or "N"
        StandInServer.route("Diy/set", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("moduleList", home.getAsJsonArray("modules"));
            return StandInServer.ok(data);
        });
        // Article getArticleList: the articles of one cat_id, newest first, a page of "per" (10) per "p"
        StandInServer.route("Article/getArticleList", request -> {
            List<JsonElement> list = where(home.getAsJsonArray("articles"), "cat_id", request.param("cat_id"));
            list.sort((a, b) -> b.getAsJsonObject().get("pubtime").getAsString().compareTo(a.getAsJsonObject().get("pubtime").getAsString()));
            Map<String, Object> data = new HashMap<>();
            data.put("list", StandInServer.page(list, request.intParam("p", 1), request.intParam("per", 10)));
            return StandInServer.ok(data);
        });
        // UserBalanceRecord receiveBonus: a signed request of a logged-in user; pays once per user;
        // every reply carries "money" (0 when nothing is paid)
        StandInServer.route("UserBalanceRecord/receiveBonus", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            Map<String, Object> reply;
            if (user == null) {
                reply = CoreApi.notLoggedIn();
            } else if (!signed(request)) {
                reply = StandInServer.fail(1, "签名错误");
            } else {
                synchronized (bonusPaid) {
                    if (bonusPaid.containsKey(user.uid)) {
                        reply = StandInServer.fail(1, "您已领取过红包");
                    } else {
                        String money = home.get("bonus").getAsString();
                        bonusPaid.put(user.uid, money);
                        reply = StandInServer.fail(0, "领取成功");
                        reply.put("money", money);
                    }
                }
            }
            reply.putIfAbsent("money", "0");
            return reply;
        });
        // the two web pages home opens: the invitation page of a uid, and the 达人说 web app
        StandInServer.route("wap.php/Rookie/index/uid/*", request ->
                page("拉新活动", "邀请人 " + request.path.substring(request.path.lastIndexOf('/') + 1)));
        StandInServer.route("Public/h5app/", request -> page("达人说", "达人说"));
        StandInServer.route("wap.php/Kefu/index", request -> page("客服", "在线客服 每天 9:00-21:00"));
    }

    private static List<JsonElement> where(JsonArray items, String field, String value) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                list.add(e);
            }
        }
        return list;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + body + "</h1></body></html>";
    }

    /**
     * Whether the request carries PddClient's signature: the upper-case hex MD5 of the secret, each
     * parameter's name and value in name order (all but "sign" and the route's "c" and "a"), and
     * the secret again.
     */
    public static boolean signed(StandInServer.Request request) {
        Map<String, String> params = new TreeMap<>(request.params);
        params.remove("sign");
        params.remove("c");
        params.remove("a");
        StringBuilder text = new StringBuilder(PDD_SECRET);
        for (Map.Entry<String, String> e : params.entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        text.append(PDD_SECRET);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString().equals(request.param("sign"));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
