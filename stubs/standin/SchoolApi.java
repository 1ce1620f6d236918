/*
 * Stand-in server: the endpoints of the 商学院 (business school) screens, over data/school.json
 * (categories, articles, banners, the nav grid and which categories fill which block of the tab).
 * Every endpoint needs a login; lists are paged by p, PAGE articles a page. Whether an article
 * is locked (is_jiesuo "N") follows the user: a member reads them all. Also the article and
 * document text of Article getArticleMsg.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolApi {

    static final int PAGE = 5;

    static void register() {
        final JsonObject school = StandInServer.data("school.json");
        // Xueyuan index: the whole tab (banners, nav grid, news ticker, recommended, startup class,
        // the category blocks with their unlock texts)
        StandInServer.route("Xueyuan/index", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            JsonObject index = school.getAsJsonObject("index");
            int limit = index.get("limit").getAsInt();
            List<JsonElement> banners = new ArrayList<>();
            for (JsonElement e : school.getAsJsonArray("banners")) {
                JsonObject b = StandInServer.copy(e).getAsJsonObject();
                JsonObject article = "2".equals(str(b, "type")) ? article(school, str(b, "type_value")) : null;
                b.addProperty("article_type", article == null ? "" : str(article, "article_type"));
                b.addProperty("media_url", article == null ? "" : str(article, "media_url"));
                b.addProperty("pubtime", article == null ? "" : str(article, "pubtime"));
                banners.add(b);
            }
            JsonObject recomm = StandInServer.copy(index.get("recommArticle")).getAsJsonObject();
            recomm.add("recommArticleList", StandInServer.GSON.toJsonTree(first(recommended(school), limit)));
            List<JsonObject> catList = new ArrayList<>();
            for (JsonElement id : index.getAsJsonArray("catList")) {
                catList.add(category(school, id.getAsString(), "articleList", limit));
            }
            Map<String, Object> xueyuan = new HashMap<>();
            xueyuan.put("bannerList", banners);
            xueyuan.put("navList", school.get("navList"));
            xueyuan.put("news", category(school, index.get("news").getAsString(), "newsList", Integer.MAX_VALUE));
            xueyuan.put("recommArticle", recomm);
            xueyuan.put("chuangye", category(school, index.get("chuangye").getAsString(), "chuangyeArticleList", limit));
            xueyuan.put("catList", catList);
            Map<String, Object> data = new HashMap<>();
            data.put("xueyuan_data", xueyuan);
            return forUser(StandInServer.ok(data), user);
        });
        // Xueyuan getXueyuanList: one category's articles (one_cat_id, optional two_cat_id), sorted
        // by sort, paged by p; catList holds the category's sub-categories
        StandInServer.route("Xueyuan/getXueyuanList", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            String one = request.param("one_cat_id");
            String two = request.param("two_cat_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : articles(school)) {
                if ((one.isEmpty() || one.equals(str(a, "one_cat_id"))) && (two.isEmpty() || two.equals(str(a, "two_cat_id")))) {
                    list.add(a);
                }
            }
            list.sort(order(request.param("sort")));
            List<JsonElement> children = new ArrayList<>();
            for (JsonElement c : school.getAsJsonArray("categories")) {
                if (!one.isEmpty() && one.equals(str(c.getAsJsonObject(), "parent_id"))) {
                    children.add(c);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("catList", children);
            data.put("list", StandInServer.page(list, request.intParam("p", 1), PAGE));
            return forUser(StandInServer.ok(data), user);
        });
        // Xueyuan searchArticleList: articles whose title or content holds the keywords, paged by p
        StandInServer.route("Xueyuan/searchArticleList", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            String keywords = request.param("keywords").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : articles(school)) {
                if (!keywords.isEmpty() && (str(a, "title").contains(keywords) || str(a, "content").contains(keywords))) {
                    found.add(a);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", StandInServer.page(found, request.intParam("p", 1), PAGE));
            return forUser(StandInServer.ok(data), user);
        });
        // Xueyuan recommArticleList: the recommended articles (top ones first, then by
        // recomm_sort), paged by p
        StandInServer.route("Xueyuan/recommArticleList", request -> {
            CoreApi.User user = CoreApi.userOf(request);
            if (user == null) {
                return CoreApi.notLoggedIn();
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", StandInServer.page(recommended(school), request.intParam("p", 1), PAGE));
            return forUser(StandInServer.ok(data), user);
        });
        // Article getArticleMsg: one article by article_id (a school article, or a message of
        // home.json), or with none the document of a type (1 the user agreement); a locked
        // school article only for a member
        final JsonObject home = StandInServer.data("home.json");
        StandInServer.route("Article/getArticleMsg", request -> {
            String id = request.param("article_id");
            JsonObject found = id.isEmpty() ? DetailApi.find(home.getAsJsonArray("documents"), "type", request.param("type")) : article(school, id);
            if (found == null && !id.isEmpty()) {
                found = DetailApi.find(home.getAsJsonArray("articles"), "article_id", id);
            }
            if (found == null) {
                return StandInServer.fail(1, "文章不存在");
            }
            if ("N".equals(str(found, "is_jiesuo")) && !isMember(CoreApi.userOf(request))) {
                return StandInServer.fail(1, str(found, "read_condition_desc"));
            }
            Map<String, Object> data = new HashMap<>();
            data.put("title", str(found, "title"));
            data.put("content", str(found, "content"));
            return StandInServer.ok(data);
        });
    }

    /** A user of a member group, above the base group 1 (account.json's groups). */
    private static boolean isMember(CoreApi.User user) {
        return user != null && Integer.parseInt(user.group_id) > 1;
    }

    /** The reply as the user sees it: a member reads every article, a base user keeps the locks. */
    private static Object forUser(Map<String, Object> reply, CoreApi.User user) {
        JsonElement tree = StandInServer.GSON.toJsonTree(reply);
        if (isMember(user)) {
            unlock(tree);
        }
        return tree;
    }

    private static void unlock(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                unlock(child);
            }
        } else if (e.isJsonObject()) {
            if (e.getAsJsonObject().has("is_jiesuo")) {
                e.getAsJsonObject().addProperty("is_jiesuo", "Y");
            }
            for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
                unlock(child.getValue());
            }
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The articles on show. */
    private static List<JsonObject> articles(JsonObject school) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : school.getAsJsonArray("articles")) {
            if ("Y".equals(str(e.getAsJsonObject(), "is_show"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject article(JsonObject school, String id) {
        for (JsonObject a : articles(school)) {
            if (id.equals(str(a, "article_id"))) {
                return a;
            }
        }
        return null;
    }

    private static List<JsonObject> recommended(JsonObject school) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles(school)) {
            if ("Y".equals(str(a, "is_recomm"))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((JsonObject a) -> !"Y".equals(str(a, "recomm_top"))).thenComparingInt(a -> num(a, "recomm_sort")));
        return list;
    }

    private static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** A copy of a category with its first articles (default order) under the given name. */
    private static JsonObject category(JsonObject school, String id, String listName, int limit) {
        for (JsonElement e : school.getAsJsonArray("categories")) {
            if (id.equals(str(e.getAsJsonObject(), "cat_id"))) {
                JsonObject cat = StandInServer.copy(e).getAsJsonObject();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : articles(school)) {
                    if (id.equals(str(a, "one_cat_id"))) {
                        list.add(a);
                    }
                }
                list.sort(order(""));
                cat.add(listName, StandInServer.GSON.toJsonTree(first(list, limit)));
                return cat;
            }
        }
        throw new IllegalStateException("no category " + id);
    }

    /**
     * The list screen's sort codes over article fields: none/0 top ones first then by sort;
     * 1/2 by sort up/down; 4/7 by click_num (learners) down/up; 5/8 by pubtime down/up;
     * 13 by share_num down.
     */
    private static Comparator<JsonObject> order(String sort) {
        Comparator<JsonObject> bySort = Comparator.comparingInt(a -> num(a, "sort"));
        Comparator<JsonObject> byClicks = Comparator.comparingInt(a -> num(a, "click_num"));
        Comparator<JsonObject> byTime = Comparator.comparing(a -> str(a, "pubtime"));
        switch (sort) {
            case "1": return bySort;
            case "2": return bySort.reversed();
            case "4": return byClicks.reversed();
            case "7": return byClicks;
            case "5": return byTime.reversed();
            case "8": return byTime;
            case "13": return Comparator.comparingInt((JsonObject a) -> num(a, "share_num")).reversed();
            default: return Comparator.comparing((JsonObject a) -> !"Y".equals(str(a, "is_top"))).thenComparing(bySort);
        }
    }
}
