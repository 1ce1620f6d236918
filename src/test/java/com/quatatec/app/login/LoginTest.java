/*
 * Walks the welcome, login, register and password-retrieval screens, and provides static helpers
 * that MyTabTest also uses. show builds an activity to the resumed state and records its
 * controller in a static list. open clicks a view and builds whatever activity the click started.
 * clickForToast returns the toast a click produces. tidyUp runs before and after each test; it
 * destroys every recorded screen and resets ButterKnife's debounce flag. Tests seed users and read
 * sent SMS codes and stored passwords directly from CoreApi's static maps, then check toasts,
 * whether screens finish, and values saved in SPUtils and ACache.
 */
package com.quatatec.app.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.MyMarketActivity;
import com.quatatec.app.activity.NewsActivity;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.CoreApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Holds the controllers of every screen built through show. Because the list is static it is
     * shared by all tests and by other test classes, and only tidyUp empties it.
     */
    private static final List<ActivityController<?>> shown = new ArrayList<>();

    /**
     * Destroys the screens a test showed (their login receivers would outlive it) and opens
     * ButterKnife's click debounce, which re-opens on a post that a looper reset drops.
     */
    @Before
    @After
    public void tidy() throws Exception {
        tidyUp();
    }

    public static void tidyUp() throws Exception {
        // Each controller goes through pause, stop and destroy in that lifecycle order, so each
        // activity runs its full teardown.
        for (ActivityController<?> c : shown) {
            c.pause().stop().destroy();
        }
        shown.clear();
        // enabled is a static field, so setBoolean takes null as the instance. Forcing it to true
        // lets the next test's first click through even if a debounced click left it false.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so the returned activity is on screen. Its
        // controller is kept so tidyUp can destroy it later.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shown.add(c);
        return c.get();
    }

    public static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        // Throws NullPointerException when the click started no activity, because next is then
        // null, and fails the assertion when it started a different one. The new screen is built
        // from the exact intent the click produced, so its extras reach it.
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return show(expected, next);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and runs the main looper until a toast shows; returns its text. */
    public static String clickForToast(Activity a, int id) {
        // Resetting first stops an earlier toast from satisfying the wait, which would otherwise
        // return stale text.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the screen; returns the toast it shows. */
    public static String logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_psd, pwd);
        // Returns whatever toast the login click shows, success or error, so callers assert the
        // exact message.
        return clickForToast(login, R.id.tv_login);
    }

    @Test
    public void retrievePasswordThenLogInWithTheNewOne() {
        // The user starts with the password oldpass1; the later failed login with it shows that
        // the reset replaced it.
        CoreApi.addUser("13777700001", "oldpass1", "找回");
        WelActivity wel = show(WelActivity.class, null);
        LoginActivity login = open(wel, R.id.tv_login, LoginActivity.class);
        RetrievePasswordActvity retrieve = open(login, R.id.tv_forgotpsd, RetrievePasswordActvity.class);

        type(retrieve, R.id.et_one, "13777700001");
        assertEquals("验证码已发送", clickForToast(retrieve, R.id.btn_code));
        // The code is read from CoreApi's record of sent codes, keyed by phone, so it is exactly
        // what the send step produced.
        String code = CoreApi.smsCodes.get("13777700001");
        type(retrieve, R.id.et_two, code);
        type(retrieve, R.id.et_three, "newpass1");
        type(retrieve, R.id.et_four, "newpass1");
        assertEquals("密码已重置，请重新登录", clickForToast(retrieve, R.id.tv_fnish));
        assertTrue(retrieve.isFinishing());

        // login is the screen opened before retrieve and is still alive. The old password must be
        // refused and must leave that screen open.
        assertEquals("手机号或密码错误", logIn(login, "13777700001", "oldpass1"));
        assertFalse(login.isFinishing());
        assertEquals("登录成功", logIn(login, "13777700001", "newpass1"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void retrieveRefusesEmptyShortMismatchedAndWrongCode() {
        CoreApi.addUser("13777700002", "oldpass2", "找回二");
        RetrievePasswordActvity retrieve = show(RetrievePasswordActvity.class, null);
        type(retrieve, R.id.et_one, "13777700002");
        // The checks fire in a fixed order: code, password length, repeat, match, then the code
        // itself. Each step fills in just enough to reach the next message.
        assertEquals("请输入验证码", clickForToast(retrieve, R.id.tv_fnish));
        type(retrieve, R.id.et_two, "000000");
        // Five characters is one short of the six-character minimum that the message states.
        type(retrieve, R.id.et_three, "12345");
        assertEquals("请输入6-18位数字、字母或符号的密码", clickForToast(retrieve, R.id.tv_fnish));
        type(retrieve, R.id.et_three, "newpass2");
        assertEquals("请再次输入密码", clickForToast(retrieve, R.id.tv_fnish));
        type(retrieve, R.id.et_four, "newpass3");
        assertEquals("抱歉两次输入密码不一致", clickForToast(retrieve, R.id.tv_fnish));
        type(retrieve, R.id.et_four, "newpass2");
        // no code was sent to this phone, so any code is wrong
        assertEquals("验证码错误", clickForToast(retrieve, R.id.tv_fnish));
        assertFalse(retrieve.isFinishing());
        // The stored password is still the original, so none of the refused submits changed it.
        assertEquals("oldpass2", CoreApi.usersByPhone.get("13777700002").password);
    }

    @Test
    public void registerWithTheSentCodeThenLogInAndTheBroadcastReachesTheOpenScreen() {
        WelActivity wel = show(WelActivity.class, null);
        RegisterActivity register = open(wel, R.id.tv_register, RegisterActivity.class);
        type(register, R.id.et_one, "13777700010");
        assertEquals("验证码已发送", clickForToast(register, R.id.btn_code));
        // After a code goes out, the send button shows a countdown label.
        assertTrue(((TextView) register.findViewById(R.id.btn_code)).getText().toString().startsWith("倒计时"));
        type(register, R.id.et_two, CoreApi.smsCodes.get("13777700010"));
        type(register, R.id.et_three, "regpass1");
        type(register, R.id.et_four, "regpass1");
        // The referrer is created before the register click so that the phone typed into et_five
        // resolves to an existing user.
        CoreApi.User referrer = CoreApi.addUser("13777700012", "123456", "推荐人");
        type(register, R.id.et_five, "13777700012");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        assertEquals("注册成功", clickForToast(register, R.id.tv_register));
        assertTrue(register.isFinishing());
        // the new user is in the referrer's 我的团队
        SPUtils.saveStringData(register, "token", CoreApi.login(referrer));
        MyMarketActivity team = show(MyMarketActivity.class, null);
        ListView members = team.findViewById(R.id.mListView);
        TestSupport.waitUntil(() -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
        // The row text is a plain string; for example, phone 13777700010 is shown masked as
        // 137****0010.
        assertEquals("用户0010  137****0010", members.getAdapter().getItem(0));

        // No login has happened yet, so wel is still open and its login link can be clicked again.
        LoginActivity login = open(wel, R.id.tv_login, LoginActivity.class);
        assertEquals("登录成功", logIn(login, "13777700010", "regpass1"));
        assertTrue(login.isFinishing());
        CoreApi.User user = CoreApi.usersByPhone.get("13777700010");
        // A successful login writes the token to both SPUtils and ACache, along with the phone,
        // uid and commission-rate values that CoreApi holds for the user.
        assertEquals(user.token, SPUtils.getStringData(login, "token", ""));
        assertEquals(user.token, ACache.get(login).getAsString("token"));
        assertEquals("13777700010", SPUtils.getStringData(login, "phone", ""));
        assertEquals(user.uid, SPUtils.getStringData(login, "uid", ""));
        assertEquals("50", ACache.get(login).getAsString("rate"));
        assertEquals(user.jd_base_commission_rate, SPUtils.getStringData(login, "jd_base_commission_rate", ""));
        // the login broadcast reached the welcome page, which closes
        TestSupport.waitUntil(wel::isFinishing);
    }

    @Test
    public void registerRefusesEmptyFieldShortPasswordNoConsentAndWrongCode() {
        RegisterActivity register = show(RegisterActivity.class, null);
        type(register, R.id.et_one, "13777700011");
        // Checks run in this order: code, password length, invite field, agreement box, and then
        // the code against the one sent.
        assertEquals("请输入验证码", clickForToast(register, R.id.tv_register));
        type(register, R.id.et_two, "123456");
        type(register, R.id.et_three, "abc12");
        type(register, R.id.et_four, "abc12");
        assertEquals("请输入6-18位数字、字母或符号的密码", clickForToast(register, R.id.tv_register));
        type(register, R.id.et_three, "regpass2");
        type(register, R.id.et_four, "regpass2");
        assertEquals("请输入邀请码或手机号", clickForToast(register, R.id.tv_register));
        type(register, R.id.et_five, "13800000000");
        assertEquals("请勾选同意服务协议", clickForToast(register, R.id.tv_register));
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        // no code was sent to this phone
        assertEquals("验证码错误", clickForToast(register, R.id.tv_register));
        assertFalse(register.isFinishing());
        // None of the refused submits created a user for this phone.
        assertFalse(CoreApi.usersByPhone.containsKey("13777700011"));

        // the agreement opens in the news screen
        register.findViewById(R.id.txt_agreement).performClick();
        // The agreement link starts NewsActivity and passes the agreement's title as an extra.
        Intent news = shadowOf(register).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("用户协议与隐私条款", news.getStringExtra("title"));
    }
}
