/*
 * Checks MainActivity's 我的 tab and the screens opened from it and from SetActivity: profile
 * display, logging off, the path back to WelActivity when a token is unknown, daily check-in, the
 * team list, profile editing, password change and phone change. loginAs adds a user to CoreApi and
 * writes the token, phone and nickname to SPUtils (and the token to ACache) under the application
 * context, so screens start logged in without going through LoginActivity. Screens are built
 * through LoginTest's show and open, so LoginTest.tidyUp, run before and after each test, destroys
 * them and resets the click debounce.
 */
package com.quatatec.app.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.DailyBonusActivity;
import com.quatatec.app.activity.MyMarketActivity;
import com.quatatec.app.activity.NewsActivity;
import com.quatatec.app.activity.SetActivity;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.login.LoginActivity;
import com.quatatec.app.login.LoginTest;
import com.quatatec.app.login.WelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.CoreApi;

import static com.quatatec.app.login.LoginTest.clickForToast;
import static com.quatatec.app.login.LoginTest.logIn;
import static com.quatatec.app.login.LoginTest.open;
import static com.quatatec.app.login.LoginTest.show;
import static com.quatatec.app.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    @After
    public void tidy() throws Exception {
        LoginTest.tidyUp();
    }

    /** A fresh user of the stand-in, logged in as LoginActivity stores it. */
    private static void loginAs(String phone, String nickname) {
        CoreApi.User user = CoreApi.addUser(phone, "123456", nickname);
        // Using the application context makes the saved values visible to every activity the test
        // builds later.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", CoreApi.login(user));
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "phone", phone);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "nickname", nickname);
        ACache.get(RuntimeEnvironment.getApplication()).put("token", user.token);
    }

    private static MainActivity myTab() {
        MainActivity main = show(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.rg_tabs)).check(R.id.tab_my);
        TestSupport.idleFor(100);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsUserAndLogOffClearsLoginSoTokenScreensOpenWel() {
        loginAs("13977700001", "阿甲");
        MainActivity main = myTab();
        assertEquals("阿甲", text(main, R.id.tv_my_name));
        assertEquals("13977700001", text(main, R.id.tv_my_phone));

        SetActivity set = open(main, R.id.tv_my_set, SetActivity.class);
        // Logging off clears the token from both stores and finishes the settings screen.
        set.findViewById(R.id.tv_log_off).performClick();
        assertEquals("", SPUtils.getStringData(set, "token", ""));
        assertNull(ACache.get(set).getAsString("token"));
        assertTrue(set.isFinishing());
        // Once the token is gone, the bonus entry on the still-open main screen leads to
        // WelActivity instead of DailyBonusActivity; open asserts that class.
        open(main, R.id.tv_my_bonus, WelActivity.class);

        // a token the stand-in does not know: the reply is 105 and the screen opens WelActivity
        SPUtils.saveStringData(set, "token", "stale");
        // Building the bonus screen directly makes it send its request with the stale token alone.
        DailyBonusActivity bonus = show(DailyBonusActivity.class, null);
        // peekNextStartedActivity leaves the intent on the queue, so getNextStartedActivity below
        // can still take it.
        TestSupport.waitUntil(() -> shadowOf(bonus).peekNextStartedActivity() != null);
        Intent welcome = shadowOf(bonus).getNextStartedActivity();
        assertEquals(WelActivity.class.getName(), welcome.getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // logging in from there: the broadcast makes the open screen load again
        WelActivity wel = show(WelActivity.class, welcome);
        assertEquals("登录成功", logIn(open(wel, R.id.tv_login, LoginActivity.class), "13977700001", "123456"));
        // bonus is never rebuilt, so the username appearing on it shows that the same screen
        // reloaded with the new token.
        TestSupport.waitUntil(() -> text(bonus, R.id.tv_username).equals("阿甲"));
    }

    @Test
    public void checkInWorksOnceADay() {
        loginAs("13977700002", "阿乙");
        DailyBonusActivity bonus = open(myTab(), R.id.tv_my_bonus, DailyBonusActivity.class);
        // Waiting for the username means the first reply has been bound before the streak counter
        // is read.
        TestSupport.waitUntil(() -> text(bonus, R.id.tv_username).length() > 0);
        assertEquals("已连续签到0天", text(bonus, R.id.txt_num));
        // A successful check-in raises the streak from 0 to 1 and hides the check-in button.
        assertEquals("签到成功", clickForToast(bonus, R.id.txt_qd));
        assertEquals("已连续签到1天", text(bonus, R.id.txt_num));
        assertEquals(View.GONE, bonus.findViewById(R.id.txt_qd).getVisibility());

        // opened again the same day: already checked in
        DailyBonusActivity again = show(DailyBonusActivity.class, null);
        TestSupport.waitUntil(() -> text(again, R.id.txt_num).length() > 0);
        assertEquals("已连续签到1天", text(again, R.id.txt_num));
        assertEquals(View.GONE, again.findViewById(R.id.txt_qd).getVisibility());
        // Tapping txt_qdone, the button shown after checking in, only shows a toast.
        assertEquals("今日已签到", clickForToast(again, R.id.txt_qdone));
    }

    @Test
    public void teamShowsInviterAndBothLevels() {
        // seeded: 13800000001 was invited by 13800000000 and invited 13800000002
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", CoreApi.login(CoreApi.usersByPhone.get("13800000001")));
        MyMarketActivity team = show(MyMarketActivity.class, null);
        TestSupport.waitUntil(() -> text(team, R.id.num_tv).length() > 0);
        assertEquals("团队人数：1", text(team, R.id.num_tv));
        assertEquals("邀请人：小菜", text(team, R.id.yaoqingren_tv));
        ListView list = team.findViewById(R.id.mListView);
        assertEquals("小王  138****0002", list.getAdapter().getItem(0));
        // Switching to the second level reloads the list. That level is empty for this user, so
        // the wait checks for a count of 0.
        team.findViewById(R.id.two_person_tv).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void profileIsSavedToTheStandIn() {
        loginAs("13977700003", "阿丙");
        MyInformationActivity info = open(myTab(), R.id.tv_my_info, MyInformationActivity.class);
        // Waiting until the loaded nickname shows keeps the profile load from overwriting the
        // values typed next.
        TestSupport.waitUntil(() -> text(info, R.id.et_one).equals("阿丙"));
        type(info, R.id.et_one, "阿丁");
        type(info, R.id.et_six, "ding@alipay");
        info.findViewById(R.id.cb_sex_woman).performClick();
        assertEquals("保存成功", clickForToast(info, R.id.tv_finish));
        // Saving also updates the nickname kept in SPUtils.
        assertEquals("阿丁", SPUtils.getStringData(info, "nickname", ""));

        // A new screen loads the profile again, so its nickname, alipay field and sex show that
        // they were stored by CoreApi.
        MyInformationActivity reopened = show(MyInformationActivity.class, null);
        TestSupport.waitUntil(() -> text(reopened, R.id.et_six).equals("ding@alipay"));
        assertEquals("阿丁", text(reopened, R.id.et_one));
        assertTrue(((RadioButton) reopened.findViewById(R.id.cb_sex_woman)).isChecked());
    }

    @Test
    public void settingsAgreementRowShowsTheAgreement() {
        NewsActivity news = open(show(SetActivity.class, null), R.id.tv_ten, NewsActivity.class);
        assertEquals("用户协议与隐私条款", text(news, R.id.tv_title));
        // The title is set as soon as the screen is built, but the article body arrives later, so
        // only the body needs a wait.
        TestSupport.waitUntil(() -> text(news, R.id.tv_article).startsWith("欢迎使用本应用。"));
    }

    @Test
    public void settingsChangePasswordAfterCheckingTheOldOne() {
        loginAs("13977700004", "阿戊");
        ResetPasswordActivity reset = open(show(SetActivity.class, null), R.id.tv_eight, ResetPasswordActivity.class);
        type(reset, R.id.et_oldpsd, "wrong1");
        // With a three-character new password the length check fires first. Once a valid new
        // password is typed, the wrong old password is refused.
        type(reset, R.id.et_newpsd_sure, "abc");
        assertEquals("请输入6-18位数字、字母或符号的密码", clickForToast(reset, R.id.tv_setpsd));
        type(reset, R.id.et_newpsd_sure, "newpass4");
        type(reset, R.id.et_newpsd_sure1, "newpass4");
        assertEquals("原密码错误", clickForToast(reset, R.id.tv_setpsd));
        type(reset, R.id.et_oldpsd, "123456");
        assertEquals("密码修改成功", clickForToast(reset, R.id.tv_setpsd));
        assertTrue(reset.isFinishing());
        // The change reaches the password stored in CoreApi.
        assertEquals("newpass4", CoreApi.usersByPhone.get("13977700004").password);
    }

    @Test
    public void settingsChangePhoneWithCodesSentToOldAndNewPhone() {
        loginAs("13977700005", "阿己");
        ResetPhoneActivity reset = open(show(SetActivity.class, null), R.id.tv_phone, ResetPhoneActivity.class);
        // No phone is typed for the old-phone code, so it goes to the logged-in user's phone,
        // 13977700005.
        assertEquals("验证码已发送", clickForToast(reset, R.id.get_old_sms));
        assertTrue(text(reset, R.id.get_old_sms).startsWith("倒计时"));
        type(reset, R.id.et_newpsd_sure, "13977700006");
        assertEquals("验证码已发送", clickForToast(reset, R.id.get_new_sms));
        type(reset, R.id.et_oldpsd, CoreApi.smsCodes.get("13977700005"));
        // Chooses a code that surely differs from the one sent to the new phone: if that code is
        // 000000 it types 111111, and otherwise 000000, so the wrong-code message is reached.
        type(reset, R.id.et_newpsd_sure1, "000000".equals(CoreApi.smsCodes.get("13977700006")) ? "111111" : "000000");
        assertEquals("新手机验证码错误", clickForToast(reset, R.id.tv_setpsd));
        type(reset, R.id.et_newpsd_sure1, CoreApi.smsCodes.get("13977700006"));
        // After success the user is stored only under the new phone with the same nickname, and
        // the saved phone is updated.
        assertEquals("手机号已更换", clickForToast(reset, R.id.tv_setpsd));
        assertEquals("13977700006", SPUtils.getStringData(reset, "phone", ""));
        assertEquals("阿己", CoreApi.usersByPhone.get("13977700006").nickname);
        assertNull(CoreApi.usersByPhone.get("13977700005"));
    }
}
