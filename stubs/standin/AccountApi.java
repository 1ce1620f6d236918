/*
 * Stand-in server: the endpoints of the account (SMS, register, login, password, profile) screens,
 * over data/account.json. Users, tokens and the SMS codes live in CoreApi.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class AccountApi {

    /** Who invited whom: uid → the referrer's uid. */
    static final Map<String, String> referrerOf = new HashMap<>();
    /** Profile fields other than the nickname, by uid. */
    static final Map<String, Map<String, String>> profiles = new HashMap<>();
    /** The days each user (uid) checked in. */
    static final Map<String, Set<LocalDate>> signDays = new HashMap<>();
    static final String[] PROFILE_FIELDS = {"realname", "wechat", "qq", "email", "alipay", "alipay_name",
            "birthday", "area", "address", "sex", "team_kf", "team_wxname"};
    /** The balance records of each user (uid). */
    static final Map<String, List<JsonElement>> records = new HashMap<>();
    private static final Random random = new Random();
    private static JsonObject account;

    static void register() {
        account = StandInServer.data("account.json");
        for (JsonElement e : account.getAsJsonArray("team")) {
            JsonObject u = e.getAsJsonObject();
            CoreApi.User user = CoreApi.addUser(u.get("phone").getAsString(), u.get("password").getAsString(), u.get("nickname").getAsString());
            referrerOf.put(user.uid, CoreApi.usersByPhone.get(u.get("referrer").getAsString()).uid);
        }
        for (JsonElement e : account.getAsJsonArray("records")) {
            String uid = CoreApi.usersByPhone.get(e.getAsJsonObject().get("phone").getAsString()).uid;
            records.computeIfAbsent(uid, k -> new ArrayList<>()).add(e);
        }
        // the SMS stand-in: a code for a new phone (register, new phone) or a registered one (find password, old phone)
        StandInServer.route("MobSms/mobPhoneLogin", request -> sendCode(request.param("phone"), false));
        StandInServer.route("MobSms/mobPhoneCheck", request -> sendCode(request.param("phone"), true));
        StandInServer.route("UserAccount/register", AccountApi::registerUser);
        StandInServer.route("UserAccount/findPwdByPhone", AccountApi::findPwd);
        StandInServer.route("UserAccount/login", AccountApi::login);
        StandInServer.route("UserAccount/updatePwd", request -> loggedIn(request, AccountApi::updatePwd));
        StandInServer.route("UserAccount/updatePhone", request -> loggedIn(request, AccountApi::updatePhone));
        StandInServer.route("User/getUserMsg", request -> loggedIn(request, AccountApi::userMsg));
        StandInServer.route("User/updateUserMsg", request -> loggedIn(request, AccountApi::updateUserMsg));
        StandInServer.route("User/getTeamList", request -> loggedIn(request, AccountApi::team));
        StandInServer.route("UserSign/signInfo", request -> loggedIn(request, AccountApi::signInfo));
        StandInServer.route("UserSign/sign", request -> loggedIn(request, AccountApi::sign));
        StandInServer.route("UserBalanceRecord/getRecordList", request -> loggedIn(request, AccountApi::records));
    }

    interface UserRoute {
        Object handle(StandInServer.Request request, CoreApi.User user);
    }

    private static Object loggedIn(StandInServer.Request request, UserRoute route) {
        synchronized (CoreApi.class) {
            CoreApi.User user = CoreApi.userOf(request);
            return user == null ? CoreApi.notLoggedIn() : route.handle(request, user);
        }
    }

    private static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> reply = StandInServer.ok(data);
        reply.put("msg", msg);
        return reply;
    }

    /** A reply's data from key, value, key, value, ... */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    private static Map<String, Object> fail(String msg) {
        return StandInServer.fail(1, msg);
    }

    private static boolean isMobile(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    private static boolean badPassword(String pwd) {
        return pwd.length() < 6 || pwd.length() > 18;
    }

    /** Whether code is the last one sent to phone; a matching code is used up. */
    private static boolean useCode(String phone, String code) {
        String sent = CoreApi.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        CoreApi.smsCodes.remove(phone);
        return true;
    }

    private static Object sendCode(String phone, boolean registered) {
        synchronized (CoreApi.class) {
            if (!isMobile(phone)) {
                return fail("手机号格式不正确");
            }
            if (CoreApi.usersByPhone.containsKey(phone) != registered) {
                return fail(registered ? "该手机号未注册" : "该手机号已注册");
            }
            CoreApi.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return ok(null, "验证码已发送");
        }
    }

    private static Object registerUser(StandInServer.Request r) {
        synchronized (CoreApi.class) {
            String phone = r.param("phone");
            CoreApi.User referrer = CoreApi.usersByPhone.get(r.param("referrer_phone"));
            if (!r.param("auth_code").isEmpty()) { // a user's invite code is 100000 + uid
                referrer = null;
                for (CoreApi.User u : CoreApi.usersByPhone.values()) {
                    referrer = r.param("auth_code").equals(String.valueOf(100000 + Integer.parseInt(u.uid))) ? u : referrer;
                }
            }
            if (!isMobile(phone)) {
                return fail("手机号格式不正确");
            }
            if (CoreApi.usersByPhone.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            if (referrer == null && !(r.param("referrer_phone") + r.param("auth_code")).isEmpty()) {
                return fail("推荐人不存在");
            }
            if (badPassword(r.param("pwd1"))) {
                return fail("请输入6-18位数字、字母或符号的密码");
            }
            if (!r.param("pwd1").equals(r.param("pwd2"))) {
                return fail("两次输入密码不一致");
            }
            if (!useCode(phone, r.param("code"))) {
                return fail("验证码错误");
            }
            CoreApi.User user = CoreApi.addUser(phone, r.param("pwd1"), "用户" + phone.substring(7));
            if (referrer != null) {
                referrerOf.put(user.uid, referrer.uid);
            }
            return ok(null, "注册成功");
        }
    }

    private static Object findPwd(StandInServer.Request r) {
        synchronized (CoreApi.class) {
            CoreApi.User user = CoreApi.usersByPhone.get(r.param("phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (badPassword(r.param("pwd"))) {
                return fail("请输入6-18位数字、字母或符号的密码");
            }
            if (!useCode(user.phone, r.param("code"))) {
                return fail("验证码错误");
            }
            user.password = r.param("pwd");
            return ok(null, "密码已重置，请重新登录");
        }
    }

    private static Object login(StandInServer.Request r) {
        synchronized (CoreApi.class) {
            CoreApi.User user = CoreApi.usersByPhone.get(r.param("phone"));
            if (user == null || !user.password.equals(r.param("pwd"))) {
                return fail("手机号或密码错误");
            }
            return ok(map("token", CoreApi.login(user), "uid", user.uid, "phone", user.phone, "group_id", user.group_id,
                    "agent_id", user.agent_id, "rate", user.rate,
                    "jd_base_commission_rate", user.jd_base_commission_rate, "nickname", user.nickname), "登录成功");
        }
    }

    private static Object updatePwd(StandInServer.Request r, CoreApi.User user) {
        if (!user.password.equals(r.param("old_pwd"))) {
            return fail("原密码错误");
        }
        if (badPassword(r.param("pwd"))) {
            return fail("请输入6-18位数字、字母或符号的密码");
        }
        user.password = r.param("pwd");
        return ok(null, "密码修改成功");
    }

    private static Object updatePhone(StandInServer.Request r, CoreApi.User user) {
        String phone = r.param("phone");
        if (!isMobile(phone)) {
            return fail("新手机号格式不正确");
        }
        if (CoreApi.usersByPhone.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!CoreApi.smsCodes.containsKey(user.phone) || !CoreApi.smsCodes.get(user.phone).equals(r.param("code"))) {
            return fail("原手机验证码错误");
        }
        if (!useCode(phone, r.param("new_code"))) {
            return fail("新手机验证码错误");
        }
        CoreApi.smsCodes.remove(user.phone);
        CoreApi.usersByPhone.remove(user.phone);
        user.phone = phone;
        CoreApi.usersByPhone.put(phone, user);
        return ok(map("phone", phone), "手机号已更换");
    }

    private static Map<String, String> profileOf(CoreApi.User user) {
        return profiles.computeIfAbsent(user.uid, uid -> new HashMap<>());
    }

    private static String groupName(CoreApi.User user) {
        JsonElement name = account.getAsJsonObject("groups").get(user.group_id);
        return name == null ? "" : name.getAsString();
    }

    private static Object userMsg(StandInServer.Request r, CoreApi.User user) {
        Map<String, Object> data = map("uid", user.uid, "phone", user.phone, "nickname", user.nickname,
                "group_id", user.group_id, "group_name", groupName(user));
        data.putAll(profileOf(user));
        return StandInServer.ok(data);
    }

    private static Object updateUserMsg(StandInServer.Request r, CoreApi.User user) {
        if (r.params.containsKey("nickname")) {
            if (r.param("nickname").trim().isEmpty()) {
                return fail("昵称不能为空");
            }
            user.nickname = r.param("nickname").trim();
        }
        for (String field : PROFILE_FIELDS) {
            if (r.params.containsKey(field)) {
                profileOf(user).put(field, r.param(field));
            }
        }
        return ok(null, "保存成功");
    }

    /** The users whom one of the given users (uids) invited. */
    private static List<CoreApi.User> invitedBy(List<String> uids) {
        List<CoreApi.User> list = new ArrayList<>();
        for (CoreApi.User u : CoreApi.usersByPhone.values()) {
            if (uids.contains(referrerOf.get(u.uid))) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Integer.parseInt(a.uid) - Integer.parseInt(b.uid));
        return list;
    }

    /** type 1: the members the user invited; type 2: the members they invited in turn. */
    private static Object team(StandInServer.Request r, CoreApi.User user) {
        List<CoreApi.User> one = invitedBy(Collections.singletonList(user.uid));
        List<String> oneUids = new ArrayList<>();
        for (CoreApi.User u : one) {
            oneUids.add(u.uid);
        }
        List<CoreApi.User> two = invitedBy(oneUids);
        List<Map<String, Object>> list = new ArrayList<>();
        for (CoreApi.User u : "2".equals(r.param("type")) ? two : one) {
            list.add(map("nickname", u.nickname, "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7)));
        }
        String inviter = "";
        for (CoreApi.User u : CoreApi.usersByPhone.values()) {
            inviter = u.uid.equals(referrerOf.get(user.uid)) ? u.nickname : inviter;
        }
        return StandInServer.ok(map("inviter", inviter, "total", one.size() + two.size(),
                "list", StandInServer.page(list, r.intParam("p", 1), 20)));
    }

    /** Days in a row up to today (or up to yesterday, before today's check-in). */
    private static int streak(Set<LocalDate> days) {
        LocalDate day = LocalDate.now();
        if (!days.contains(day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        for (; days.contains(day); day = day.minusDays(1)) {
            n++;
        }
        return n;
    }

    private static Set<LocalDate> daysOf(CoreApi.User user) {
        return signDays.computeIfAbsent(user.uid, uid -> new HashSet<>());
    }

    private static Object signInfo(StandInServer.Request r, CoreApi.User user) {
        Set<LocalDate> days = daysOf(user);
        return StandInServer.ok(map("is_sign", days.contains(LocalDate.now()) ? "Y" : "N", "days", streak(days),
                "nickname", user.nickname, "group_name", groupName(user)));
    }

    private static Object sign(StandInServer.Request r, CoreApi.User user) {
        Set<LocalDate> days = daysOf(user);
        if (!days.add(LocalDate.now())) {
            return fail("今日已签到");
        }
        return ok(map("is_sign", "Y", "days", streak(days)), "签到成功");
    }

    private static Object records(StandInServer.Request r, CoreApi.User user) {
        List<JsonElement> list = records.getOrDefault(user.uid, new ArrayList<>());
        return StandInServer.ok(map("list", StandInServer.page(list, r.intParam("p", 1), 10)));
    }
}
