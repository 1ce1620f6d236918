package com.quatatec.app.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.DailyBonusActivity;
import com.quatatec.app.activity.MyMarketActivity;
import com.quatatec.app.activity.SetActivity;
import com.quatatec.app.common.ACache;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.login.WelActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.CoreApi;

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

    /** ButterKnife lets one click through per frame and re-opens on a post that a looper reset drops. */
    @Before
    public void clicksOpen() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A fresh user of the stand-in, logged in as LoginActivity would store it. */
    private static void loginAs(String phone, String nickname) {
        CoreApi.User user = CoreApi.addUser(phone, "123456", nickname);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", CoreApi.login(user));
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "phone", phone);
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "nickname", nickname);
        ACache.get(RuntimeEnvironment.getApplication()).put("token", user.token);
    }

    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tabs)).check(R.id.tab_my);
        TestSupport.idleFor(100);
        return main;
    }

    /** Clicks a row and builds the screen it started. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabShowsUserAndLogOffClearsLoginSoTokenScreensOpenWel() {
        loginAs("13900000001", "阿甲");
        MainActivity main = myTab();
        assertEquals("阿甲", text(main, R.id.tv_my_name));
        assertEquals("13900000001", text(main, R.id.tv_my_phone));

        SetActivity set = open(main, R.id.tv_my_set, SetActivity.class);
        set.findViewById(R.id.tv_log_off).performClick();
        assertEquals("", SPUtils.getStringData(set, "token", ""));
        assertNull(ACache.get(set).getAsString("token"));
        assertTrue(set.isFinishing());

        // the tab shows the logged-out state, and its rows lead to the welcome page
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.tv_my_bonus).performClick();
        assertEquals(WelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a token the stand-in no longer knows: the reply is 105 and the screen opens WelActivity
        SPUtils.saveStringData(set, "token", "stale");
        DailyBonusActivity bonus = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        TestSupport.waitUntil(() -> shadowOf(bonus).peekNextStartedActivity() != null);
        assertEquals(WelActivity.class.getName(), shadowOf(bonus).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInWorksOnceADay() {
        loginAs("13900000002", "阿乙");
        MainActivity main = myTab();
        DailyBonusActivity bonus = open(main, R.id.tv_my_bonus, DailyBonusActivity.class);
        TestSupport.waitUntil(() -> text(bonus, R.id.tv_username).length() > 0);
        assertEquals("已连续签到0天", text(bonus, R.id.txt_num));
        assertEquals(View.VISIBLE, bonus.findViewById(R.id.txt_qd).getVisibility());

        bonus.findViewById(R.id.txt_qd).performClick();
        TestSupport.waitUntil(() -> bonus.findViewById(R.id.txt_qdone).getVisibility() == View.VISIBLE);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已连续签到1天", text(bonus, R.id.txt_num));
        assertEquals(View.GONE, bonus.findViewById(R.id.txt_qd).getVisibility());

        // opened again the same day: already checked in, and the button stays hidden
        DailyBonusActivity again = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(again, R.id.txt_num).length() > 0);
        assertEquals("已连续签到1天", text(again, R.id.txt_num));
        assertEquals(View.VISIBLE, again.findViewById(R.id.txt_qdone).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.txt_qd).getVisibility());
        again.findViewById(R.id.txt_qdone).performClick();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamShowsInviterAndBothLevels() {
        CoreApi.User user = CoreApi.usersByPhone.get("13800000001"); // seeded: invited by 13800000000, invited 13800000002
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", CoreApi.login(user));
        MyMarketActivity team = Robolectric.buildActivity(MyMarketActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(team, R.id.num_tv).length() > 0);
        assertEquals("团队人数：1", text(team, R.id.num_tv));
        assertEquals("邀请人：小菜", text(team, R.id.yaoqingren_tv));
        android.widget.ListView list = team.findViewById(R.id.mListView);
        assertEquals("小王  138****0002", list.getAdapter().getItem(0));

        team.findViewById(R.id.two_person_tv).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void profileIsSavedToTheStandInAndShownOnTheTab() {
        loginAs("13900000003", "阿丙");
        MainActivity main = myTab();
        MyInformationActivity info = open(main, R.id.tv_my_info, MyInformationActivity.class);
        TestSupport.waitUntil(() -> text(info, R.id.et_one).equals("阿丙"));
        ((TextView) info.findViewById(R.id.et_one)).setText("阿丁");
        ((TextView) info.findViewById(R.id.et_six)).setText("ding@alipay");
        info.findViewById(R.id.cb_sex_woman).performClick();
        info.findViewById(R.id.tv_finish).performClick();
        TestSupport.waitUntil(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        MyInformationActivity reopened = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(reopened, R.id.et_six).equals("ding@alipay"));
        assertEquals("阿丁", text(reopened, R.id.et_one));
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.cb_sex_woman)).isChecked());
        // the tab reads the name again when shown
        ((RadioGroup) main.findViewById(R.id.rg_tabs)).check(R.id.tab_home);
        ((RadioGroup) main.findViewById(R.id.rg_tabs)).check(R.id.tab_my);
        TestSupport.idleFor(100);
        assertEquals("阿丁", text(main, R.id.tv_my_name));
    }
}
