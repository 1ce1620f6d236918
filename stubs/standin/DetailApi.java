/*
 * Stand-in server: the endpoints of the goods detail screens, over data/detail.json. Taobao goods
 * (Tbk getGoodsMsg over these and the hot goods of material.json, getGoodsSmoke; Haodanku
 * get_similar_info), VIP and JD goods details, the PDD open API's goods detail and promotion link
 * (signature checked), and the four collect controllers (VipCollect, PddCollect, JdCollect,
 * TbkCollect) with a collection per user. Tbk createTpwd is MaterialApi's.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quatatec.app.bean.PddClient;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DetailApi {

    /** controller → uid → goods ids collected. */
    private static final Map<String, Map<String, Set<String>>> collections = new HashMap<>();
    /** goods id → smoke lines, oldest first. */
    private static final Map<String, List<JsonObject>> smokes = new HashMap<>();

    static void register() {
        final JsonObject data = StandInServer.data("detail.json");
        final JsonArray tbk = data.getAsJsonArray("tbk");
        tbk.addAll(StandInServer.data("material.json").getAsJsonArray("hot_goods"));
        // the goods of the Haodanku and Taobao lists (goods.json)
        for (JsonElement e : StandInServer.data("goods.json").getAsJsonArray("goods")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.add("goods_id", r.get("id"));
            g.add("cid", r.get("cat"));
            g.add("goods_name", r.get("title"));
            g.addProperty("pict_url", "http://app.shop.example/Public/goods/" + r.get("id").getAsString() + ".jpg");
            g.add("small_images", JsonNull.INSTANCE);
            g.addProperty("zk_final_price", String.format(Locale.US, "%.2f", r.get("price").getAsDouble()));
            g.addProperty("coupon_amount", String.format(Locale.US, "%.2f", r.get("coupon").getAsDouble()));
            g.add("commission_rate", r.get("rate"));
            g.add("volume", r.get("volume"));
            g.addProperty("user_type", r.get("tmall").getAsBoolean() ? "1" : "0");
            tbk.add(g);
        }
        // the goods the search lists show (search.json): their details come from their rows
        JsonObject search = StandInServer.data("search.json");
        for (JsonElement e : search.getAsJsonArray("taobao")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.add("goods_id", g.get("num_iid"));
            g.add("goods_name", g.get("title"));
            g.add("small_images", JsonNull.INSTANCE);
            tbk.add(g);
        }
        // the goods of the channel lists (channel.json) open their details the same way
        JsonObject channel = StandInServer.data("channel.json");
        search.getAsJsonArray("pdd").addAll(channel.getAsJsonArray("pdd_goods"));
        search.getAsJsonArray("jd").addAll(channel.getAsJsonArray("jd_goods"));
        for (JsonElement e : channel.getAsJsonArray("vip_goods")) {
            JsonArray pictures = new JsonArray();
            pictures.add(e.getAsJsonObject().get("goodsThumbUrl"));
            JsonObject g = new JsonObject();
            g.add("goodsId", e.getAsJsonObject().get("goodsId"));
            g.add("goodsCarouselPictures", pictures);
            g.add("goodsDetailPictures", pictures);
            String id = e.getAsJsonObject().get("goodsId").getAsString();
            g.addProperty("share_url", "https://t.vip.com/s/" + id);
            g.addProperty("zg_url", "https://m.vip.com/product-" + id + ".html");
            data.getAsJsonArray("vip").add(g);
        }
        for (JsonElement e : search.getAsJsonArray("pdd")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray gallery = new JsonArray();
            gallery.add(g.get("goods_thumbnail_url"));
            g.add("goods_gallery_urls", gallery);
            data.getAsJsonArray("pdd").add(g);
        }
        for (JsonElement e : search.getAsJsonArray("jd")) {
            JsonArray pictures = new JsonArray();
            for (JsonElement info : e.getAsJsonObject().getAsJsonArray("imageInfo")) {
                for (JsonElement url : info.getAsJsonObject().getAsJsonArray("imageList")) {
                    pictures.add(url.getAsJsonObject().get("url"));
                }
            }
            JsonObject g = new JsonObject();
            String id = e.getAsJsonObject().get("skuId").getAsString();
            g.addProperty("goodsId", id);
            g.add("goodsCarouselPictures", pictures);
            g.add("goodsDetailPictures", pictures);
            g.addProperty("share_url", "https://u.jd.com/" + id);
            g.addProperty("zg_url", "https://coupon.m.jd.com/coupons/show.action?key=" + id);
            data.getAsJsonArray("jd").add(g);
        }
        for (JsonElement e : data.getAsJsonArray("smoke")) {
            smokeOf(e.getAsJsonObject().get("num_iid").getAsString()).add(e.getAsJsonObject());
        }
        // Tbk getGoodsMsg: the goods as PromotionDetailsBean; commission is what the coupon price
        // earns at the goods' commission rate
        StandInServer.route("Tbk/getGoodsMsg", request -> {
            JsonObject g = find(tbk, "goods_id", request.param("num_iid"));
            if (g == null) {
                return StandInServer.fail(1, "商品已下架");
            }
            JsonObject d = g.deepCopy();
            d.add("num_iid", g.get("goods_id"));
            d.add("title", g.get("goods_name"));
            if (!g.has("commission")) {
                d.addProperty("commission", String.format(Locale.US, "%.2f", afterCoupon(g) * g.get("commission_rate").getAsDouble() / 100));
            }
            if (!g.has("coupon_click_url")) {
                // the list goods: their coupon's link, when they have one
                d.addProperty("coupon_click_url", afterCoupon(g) < g.get("zk_final_price").getAsDouble()
                        ? "https://uland.taobao.com/coupon/edetail?e=" + g.get("goods_id").getAsString() : "");
            }
            JsonObject small = new JsonObject();
            small.add("small_images", g.get("small_images").isJsonNull() ? g.get("pict_url") : g.get("small_images"));
            d.add("small_images", small);
            return StandInServer.ok(d);
        });
        StandInServer.route("Tbk/getGoodsSmoke", request -> {
            List<JsonObject> list = new ArrayList<>(smokeOf(request.param("num_iid")));
            java.util.Collections.reverse(list);
            Map<String, Object> reply = new HashMap<>();
            reply.put("list", list);
            return StandInServer.ok(reply);
        });
        // Haodanku: the goods of the same category, as Haodanku rows
        StandInServer.route("get_similar_info", request -> {
            JsonObject self = find(tbk, "goods_id", request.param("itemid"));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (self == null) {
                reply.put("code", 0);
                reply.put("msg", "商品不存在");
                return reply;
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (JsonElement e : tbk) {
                JsonObject g = e.getAsJsonObject();
                if (g != self && g.has("cid") && g.get("cid").equals(self.get("cid"))) {
                    rows.add(haodanRow(g));
                }
            }
            reply.put("code", 1);
            reply.put("msg", "SUCCESS");
            reply.put("data", rows);
            return reply;
        });
        for (final String controller : new String[]{"Vip", "Jd"}) {
            StandInServer.route(controller + "/getGoodsDetail", request -> {
                JsonObject goods = find(data.getAsJsonArray(controller.toLowerCase()), "goodsId", request.param("goods_id"));
                Map<String, Object> details = new HashMap<>();
                details.put("goods_details", goods);
                return goods == null ? StandInServer.fail(1, "商品已下架") : StandInServer.ok(details);
            });
        }
        for (String controller : new String[]{"VipCollect", "PddCollect", "JdCollect", "TbkCollect"}) {
            registerCollect(controller);
        }
        StandInServer.route("pdd/pdd.goods.detail.get", request -> {
            if (!pddSignOk(request)) {
                return pddError(10016, "签名错误");
            }
            JsonObject goods = find(data.getAsJsonArray("pdd"), "goods_id", request.param("goods_id"));
            if (goods == null) {
                return pddError(60001, "商品不存在");
            }
            JsonArray list = new JsonArray();
            list.add(goods);
            return pddOk("goods_detail_response", "goods_details", list);
        });
        StandInServer.route("pdd/pdd.ddk.goods.promotion.url.generate", request -> {
            if (!pddSignOk(request)) {
                return pddError(10016, "签名错误");
            }
            JsonArray list = new JsonArray();
            // The links are built from each goods id alone (the short link from the first eight
            // hex digits of the id's MD5), and any p_id the request carries is ignored, unlike
            // PDD's open API, which generates its promotion links for the promotion position
            // (p_id) the request names.
            for (String id : request.param("goods_id_list").replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (find(data.getAsJsonArray("pdd"), "goods_id", id) == null) {
                    return pddError(60001, "商品不存在");
                }
                JsonObject url = new JsonObject();
                url.addProperty("url", "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=" + id);
                url.addProperty("short_url", "https://p.pinduoduo.com/" + md5(id).substring(0, 8));
                list.add(url);
            }
            return pddOk("goods_promotion_url_generate_response", "goods_promotion_url_list", list);
        });
    }

    private static void registerCollect(final String controller) {
        StandInServer.route(controller + "/is_collect", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            Map<String, String> reply = new HashMap<>();
            reply.put("is_collect", collection(controller, user).contains(request.param("goods_id")) ? "Y" : "N");
            return StandInServer.ok(reply);
        });
        StandInServer.route(controller + "/collect", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            String goodsId = request.param("goods_id");
            if (goodsId.isEmpty()) {
                return StandInServer.fail(1, "缺少商品");
            }
            if (collection(controller, user).add(goodsId) && controller.equals("TbkCollect")) {
                JsonObject line = new JsonObject();
                line.addProperty("action", "collect");
                line.addProperty("action_id", goodsId);
                line.addProperty("phone", user.phone.replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2"));
                line.addProperty("avatar", "");
                line.addProperty("smoke", "收藏了这件宝贝");
                line.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
                smokeOf(goodsId).add(line);
            }
            return StandInServer.fail(0, "收藏成功");
        });
        StandInServer.route(controller + "/cancelCollect", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            return collection(controller, user).remove(request.param("goods_id"))
                    ? StandInServer.fail(0, "已取消收藏") : StandInServer.fail(1, "未收藏该商品");
        });
    }

    private static synchronized Set<String> collection(String controller, CoreApi.User user) {
        Map<String, Set<String>> byUser = collections.get(controller);
        if (byUser == null) {
            byUser = new HashMap<>();
            collections.put(controller, byUser);
        }
        Set<String> set = byUser.get(user.uid);
        if (set == null) {
            set = java.util.Collections.synchronizedSet(new LinkedHashSet<String>());
            byUser.put(user.uid, set);
        }
        return set;
    }

    private static synchronized List<JsonObject> smokeOf(String goodsId) {
        List<JsonObject> list = smokes.get(goodsId);
        if (list == null) {
            list = java.util.Collections.synchronizedList(new ArrayList<JsonObject>());
            smokes.put(goodsId, list);
        }
        return list;
    }

    /** The object of the array whose key holds value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double afterCoupon(JsonObject g) {
        return g.get("zk_final_price").getAsDouble() - g.get("coupon_amount").getAsDouble();
    }

    /** A Taobao goods as a Haodanku row (HaoDanBean); prices in yuan, tkrates in percent. */
    private static Map<String, String> haodanRow(JsonObject g) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("itemid", g.get("goods_id").getAsString());
        row.put("itemtitle", g.get("goods_name").getAsString());
        row.put("itemshorttitle", g.get("goods_name").getAsString());
        row.put("itempic", g.get("pict_url").getAsString());
        row.put("itemprice", g.get("zk_final_price").getAsString());
        row.put("itemendprice", String.format(Locale.US, "%.2f", afterCoupon(g)));
        row.put("couponmoney", g.get("coupon_amount").getAsString());
        row.put("itemsale", g.get("volume").getAsString());
        row.put("tkrates", g.get("commission_rate").getAsString());
        row.put("tkmoney", String.format(Locale.US, "%.2f", afterCoupon(g) * g.get("commission_rate").getAsDouble() / 100));
        row.put("shoptype", "1".equals(g.get("user_type").getAsString()) ? "B" : "C");
        return row;
    }

    /** Signed by the app's client, with PddClient's rule. */
    private static boolean pddSignOk(StandInServer.Request request) {
        Map<String, Object> signed = new HashMap<>(request.params);
        signed.remove("sign");
        return PddClient.client_id.equals(request.param("client_id")) && PddClient.getSign(signed).equals(request.param("sign"));
    }

    private static Map<String, Object> pddOk(String response, String name, JsonArray list) {
        Map<String, Object> inner = new HashMap<>();
        inner.put(name, list);
        Map<String, Object> reply = new HashMap<>();
        reply.put(response, inner);
        return reply;
    }

    private static Map<String, Object> pddError(int code, String msg) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error_code", code);
        error.put("error_msg", msg);
        Map<String, Object> reply = new HashMap<>();
        reply.put("error_response", error);
        return reply;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
