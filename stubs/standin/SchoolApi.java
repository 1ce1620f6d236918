/*
 * Stand-in server: the endpoints of the 商学院 (business school) screens, over data/school.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolApi {

    static void register() {
        final JsonObject school = StandInServer.data("school.json");
        // Xueyuan recommArticleList: the recommended articles, paged by p; needs a login
        StandInServer.route("Xueyuan/recommArticleList", request -> {
            if (CoreApi.userOf(request) == null) {
                return CoreApi.notLoggedIn();
            }
            List<JsonElement> recommended = new ArrayList<>();
            for (JsonElement e : school.getAsJsonArray("articles")) {
                if ("Y".equals(e.getAsJsonObject().get("is_recomm").getAsString())) {
                    recommended.add(e);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", StandInServer.page(recommended, request.intParam("p", 1), 10));
            return StandInServer.ok(data);
        });
    }
}
