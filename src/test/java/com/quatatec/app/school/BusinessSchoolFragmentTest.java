/*
 * Tests MainActivity's 商学院 tab. It checks that the tab's blocks load with the expected row counts,
 * that locked articles show a dialog with their unlock text, and that open articles start an
 * activity chosen by their type. It also covers the links, search box, rotating ticker and
 * pull-to-refresh. Each test logs in or out through School and opens the tab with openTab, or with
 * startTab alone when it must act before the page arrives. It then taps views and reads the
 * started intents through next(). The activity field holds the current test's screen, and settle
 * idles after each test so the app-wide click debounce lets the next test's first click through.
 */
package com.quatatec.app.school;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.BusinessSchoolSearchActivity;
import com.quatatec.app.activity.MorebangyangActicity;
import com.quatatec.app.activity.MorebangyangActicityForNew;
import com.quatatec.app.activity.MorerecommendationActivity;
import com.quatatec.app.activity.PlatformrulesActivity;
import com.quatatec.app.activity.VideoActivity;
import com.quatatec.app.activity.YinpinActivity;
import com.quatatec.app.login.WelActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessSchoolFragmentTest {

    /**
     * Set by startTab and by the logged-out test; next, list and the view lookups all read it.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** Lets ButterKnife's click debouncer (one flag for the whole app) take clicks again. */
    @After
    public void settle() {
        TestSupport.idleFor(100);
    }

    /** Starts the app on the 商学院 tab; its page is asked for on the next turn of the main loop. */
    private ActivityController<MainActivity> startTab() {
        // The controller is returned so that a test can tear the screen down before its page
        // arrives.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        ((android.widget.RadioGroup) activity.findViewById(R.id.rg_tabs)).check(R.id.tab_school);
        // Runs the tab switch's fragment transaction at once, so the school fragment's views exist
        // before anything looks for them.
        activity.getSupportFragmentManager().executePendingTransactions();
        return screen;
    }

    /** Opens the 商学院 tab and waits for its page to be filled. */
    private View openTab() {
        startTab();
        // The recommended header gets its label only once the page is bound, so seeing it means
        // the data has arrived. The null check covers the moments before the fragment's view
        // exists.
        TestSupport.waitUntil(() -> {
            TextView recomm = activity.findViewById(R.id.tv_recommArticle);
            return recomm != null && "推荐阅读".equals(recomm.getText().toString());
        });
        TestSupport.idleFor(100);
        return activity.findViewById(R.id.refresh_layout);
    }

    private Intent next() {
        // Removes the intent from the shadow's queue, so each started activity is seen once; null
        // means nothing has started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The isShowing check fails the test if the latest dialog is an earlier one that has
        // already closed.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void tabLoadsItsBlocks() {
        School.login();
        openTab();
        // The expected counts are 5 navigation entries, 4 recommended, 3 in the startup class
        // block, 2 category rows and 3 announcements, with ll_dhl_jt hidden.
        assertEquals(5, School.count(list(R.id.dhl_recycle)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_dhl_jt).getVisibility());
        assertEquals(4, School.count(list(R.id.tj_recycle)));
        assertEquals("创业课堂", ((TextView) activity.findViewById(R.id.tv_chuangye)).getText().toString());
        assertEquals(3, School.count(list(R.id.recycleview_cy)));
        assertEquals(2, School.count(list(R.id.recycle_other)));
        assertEquals("官方公告", ((TextView) activity.findViewById(R.id.tv_footer_title)).getText().toString());
        assertEquals(3, School.count(list(R.id.tv_footer_recycleview)));
        // a refresh loads the page again without stacking the dividers
        School.pull(activity.findViewById(R.id.refresh_layout), 1);
        TestSupport.waitUntil(() -> !((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).isRefreshing());
        // Exactly one decoration on each list after the second load shows that the divider is not
        // added again on each load.
        assertEquals(1, list(R.id.recycleview_cy).getItemDecorationCount());
        assertEquals(1, list(R.id.tv_footer_recycleview).getItemDecorationCount());
    }

    @Test
    public void withoutLoginTheTabOpensTheWelcomePage() {
        // With no login, switching to the tab leads to WelActivity.
        School.logout();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.RadioGroup) activity.findViewById(R.id.rg_tabs)).check(R.id.tab_school);
        // Each poll calls next(), which removes intents, so the wait keeps taking them until one
        // of them is WelActivity.
        TestSupport.waitUntil(() -> {
            Intent intent = next();
            return intent != null && WelActivity.class.getName().equals(intent.getComponent().getClassName());
        });
    }

    @Test
    public void lockedArticleShowsItsConditionAndOpenOneOpensByType() {
        School.login();
        openTab();
        // recommended: 1, 3 (audio), 5 (locked), 7
        School.tapRow(list(R.id.tj_recycle), 2);
        assertEquals("升级会员后可阅读", dialogText());
        assertEquals(null, next());
        // Position 1 is the audio article, so YinpinActivity opens and receives its media URL.
        School.tapRow(list(R.id.tj_recycle), 1);
        Intent audio = next();
        assertEquals(YinpinActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("3", audio.getStringExtra("article_id"));
        assertEquals("http://media-host.example/media/3.mp4", audio.getStringExtra("media_url"));
        // nav: 0 the platform rules, 1 the "new" list, 2..4 category lists
        School.tapRow(list(R.id.dhl_recycle), 0);
        Intent rules = next();
        assertEquals(PlatformrulesActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("平台规则", rules.getStringExtra("title"));
        // The rules screen is built from that intent to check that it loads article 1's title and
        // body.
        PlatformrulesActivity article = Robolectric.buildActivity(PlatformrulesActivity.class, rules).setup().get();
        TestSupport.waitUntil(() -> ((TextView) article.findViewById(R.id.tv_article)).getText().toString().startsWith("第1篇文章的内容"));
        assertEquals("商学院文章1", ((TextView) article.findViewById(R.id.tv_article_title)).getText().toString());
        School.tapRow(list(R.id.dhl_recycle), 1);
        Intent forNew = next();
        assertEquals(MorebangyangActicityForNew.class.getName(), forNew.getComponent().getClassName());
        // The new list is opened for category 5.
        assertEquals("5", forNew.getStringExtra("one_cat_id"));
    }

    @Test
    public void aMemberOpensTheArticleLockedForABaseUser() {
        TestSupport.logIn("13800000009"); // the seeded member (group 2)
        openTab();
        // This is the same grid position that was locked for a base user, but for a member it
        // starts VideoActivity.
        School.tapRow(list(R.id.tj_recycle), 2);
        Intent video = next();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("5", video.getStringExtra("article_id"));
    }

    @Test
    public void categoryRowOpensItsListAndShowsItsUnlockTexts() {
        School.login();
        openTab();
        RecyclerView rows = list(R.id.recycle_other);
        // Row 0 of the category list is category 3; its more link and its tj and jz labels each
        // act on that category.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_more).performClick();
        Intent more = next();
        assertEquals(MorebangyangActicity.class.getName(), more.getComponent().getClassName());
        assertEquals("3", more.getStringExtra("one_cat_id"));
        assertEquals("推广技巧", more.getStringExtra("cat_name"));
        row.findViewById(R.id.tj).performClick();
        assertEquals("近30天确认收货收入≥300元可解锁", dialogText());
        row.findViewById(R.id.jz).performClick();
        assertEquals("价值199元的推广课", dialogText());
        // the inner grid: 3, 6, 9, 10 (locked)
        School.tapRow(row.findViewById(R.id.recycleview_hy), 3);
        assertEquals("升级会员后可阅读", dialogText());
    }

    @Test
    public void tickerSecondRowOpensTheNextArticleAndMovesOnByItself() {
        School.login();
        openTab();
        RecyclerView ticker = list(R.id.recycler);
        LinearLayoutManager manager = (LinearLayoutManager) ticker.getLayoutManager();
        // The first visible position is recorded so the idle below can show that the ticker moved
        // on.
        int first = manager.findFirstVisibleItemPosition();
        // news: 4 (top), 1, 7; the first row shows 4, the second 1
        ticker.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.ll_second).performClick();
        Intent intent = next();
        assertEquals(PlatformrulesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("article_id"));
        // Three and a half seconds of main-looper time is enough for the ticker to scroll forward
        // on its own.
        TestSupport.idleFor(3500);
        assertTrue(manager.findFirstVisibleItemPosition() > first);
    }

    @Test
    public void searchBoxNeedsAKeywordAndMoreLinksOpenTheirLists() {
        School.login();
        openTab();
        // With an empty keyword, the search only shows a toast.
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next());
        TestSupport.idleFor(100); // the click debouncer lets the next click through
        ((TextView) activity.findViewById(R.id.et_keyword)).setText(" 文章1 ");
        activity.findViewById(R.id.tv_search).performClick();
        Intent search = next();
        assertEquals(BusinessSchoolSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("文章1", search.getStringExtra("keywords"));
        TestSupport.idleFor(100);
        activity.findViewById(R.id.tv_more_tj).performClick();
        assertEquals(MorerecommendationActivity.class.getName(), next().getComponent().getClassName());
        TestSupport.idleFor(100);
        activity.findViewById(R.id.tv_footer_more).performClick();
        // The announcements' more link opens category 1.
        assertEquals("1", next().getStringExtra("one_cat_id"));
    }

    @Test
    public void moreTappedBeforeThePageHasComeOpensNothing() {
        School.login();
        startTab();
        // Tapped before the page arrives, the more link has no category and starts nothing. The
        // wait then lets the page load before the test ends.
        activity.findViewById(R.id.tv_more_cy).performClick();
        assertEquals(null, next());
        TestSupport.waitUntil(() -> School.count(list(R.id.tj_recycle)) > 0);
    }

    @Test
    public void aPageThatComesAfterTheAppIsLeftIsDropped() {
        School.login();
        // The screen is destroyed while its page request is still outstanding.
        startTab().pause().stop().destroy();
        // the left screen's page comes while the new one loads
        openTab();
    }

    @Test
    public void aRefreshRefusedForLoginKeepsTheShownPageWorking() {
        School.login();
        openTab();
        // Logging out after the page is shown makes the next refresh come back asking for login,
        // which opens WelActivity.
        School.logout();
        School.pull(activity.findViewById(R.id.refresh_layout), 1);
        TestSupport.waitUntil(() -> {
            Intent intent = next();
            return intent != null && WelActivity.class.getName().equals(intent.getComponent().getClassName());
        });
        // The page shown before the refused refresh keeps its data, so the startup class more link
        // still opens that category.
        activity.findViewById(R.id.tv_more_cy).performClick();
        assertEquals("创业课堂", next().getStringExtra("cat_name"));
    }
}
