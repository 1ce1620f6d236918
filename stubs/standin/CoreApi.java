/*
 * Stand-in server, shared part: the users of the stand-in backend (seeded from data/core.json and
 * added by registration), their tokens, and the SMS codes that the SMS stand-in "sent".
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CoreApi {

    public static class User {
        public String uid;
        public String phone;
        public String password;
        public String token;
        public String nickname;
        public String group_id = "1";
        public String agent_id = "0";
        public String rate = "50";
        public String jd_base_commission_rate = "50";
    }

    public static final Map<String, User> usersByPhone = new HashMap<>();
    /** The uid of the user added last: each user gets a uid of its own, even for a phone added again. */
    private static int lastUid;
    /** The last code the SMS stand-in sent to each phone. */
    public static final Map<String, String> smsCodes = new HashMap<>();

    static void register() {
        for (JsonElement e : StandInServer.data("core.json").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(u.get("phone").getAsString(), u.get("password").getAsString(), u.get("nickname").getAsString());
            if (u.has("group_id")) {
                user.group_id = u.get("group_id").getAsString();
            }
        }
    }

    public static synchronized User addUser(String phone, String password, String nickname) {
        User user = new User();
        user.uid = String.valueOf(++lastUid);
        user.phone = phone;
        user.password = password;
        user.nickname = nickname;
        usersByPhone.put(phone, user);
        return user;
    }

    /** Gives the user a fresh token, as a login does. */
    public static synchronized String login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    /** The user whose token the request carries, or null (the caller then answers code 105). */
    public static synchronized User userOf(StandInServer.Request request) {
        String token = request.param("token");
        if (token.isEmpty()) {
            return null;
        }
        for (User user : usersByPhone.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public static Map<String, Object> notLoggedIn() {
        return StandInServer.fail(105, "请先登录");
    }
}
