/*
 * Stand-in server: the endpoints of the 首页 (home tab) screens, over data/home.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class HomeApi {

    static void register() {
        final JsonObject home = StandInServer.data("home.json");
        // Banner getBannerList: the banners of one cat_id (1 main banner, 3 ad banner)
        StandInServer.route("Banner/getBannerList", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("banners")) {
                if (e.getAsJsonObject().get("cat_id").getAsString().equals(request.param("cat_id"))) {
                    list.add(e);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", list);
            return StandInServer.ok(data);
        });
    }
}
