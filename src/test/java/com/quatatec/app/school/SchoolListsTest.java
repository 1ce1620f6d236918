/*
 * Drives the business-school list screens against the test server: a category list, keyword search
 * and recommended courses. Each test opens one screen through open(), which records it in the
 * activity field so the list, refresh and tap helpers read from that screen. Paging goes through
 * pull(), which waits for the row count and for the pull to close before the next step. The
 * comment at the head of each test gives the article ids the server returns, page by page, and the
 * row numbers used come from those lists.
 */
package com.quatatec.app.school;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.BusinessSchoolSearchActivity;
import com.quatatec.app.activity.MorebangyangActicity;
import com.quatatec.app.activity.MorerecommendationActivity;
import com.quatatec.app.activity.PlatformrulesActivity;
import com.quatatec.app.activity.VideoActivity;
import com.quatatec.app.activity.YinpinActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolListsTest {

    /**
     * The screen last opened; every helper below needs an open() call first.
     */
    private Activity activity;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** Lets ButterKnife's click debouncer (one flag for the whole app) take clicks again. */
    @After
    public void settle() {
        TestSupport.idleFor(100);
    }

    @Before
    public void login() {
        School.login();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass overrides any component on the intent, so callers pass a bare Intent that
        // carries only extras.
        T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        activity = a;
        return a;
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private SmartRefreshLayout refresh() {
        return activity.findViewById(R.id.refresh_layout);
    }

    /** Pulls and waits until the list has the given number of rows and the pull has ended. */
    private void pull(int direction, int rows, int listId) {
        School.pull(refresh(), direction);
        School.waitForRows(list(listId), rows);
        TestSupport.idleFor(600); // a pull may be closed after a delay
        // Waits on both flags so that the next pull starts from an idle layout, not one that is
        // still closing.
        TestSupport.waitUntil(() -> !refresh().isLoading() && !refresh().isRefreshing());
    }

    private String title(int listId, int row) {
        RecyclerView list = list(listId);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the row
        // is scrolled to and a layout pass is allowed to run first.
        list.scrollToPosition(row);
        TestSupport.idleFor(100);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title_child)).getText().toString();
    }

    private Intent tap(int listId, int row) {
        School.tapRow(list(listId), row);
        // Gives null when the tap started no screen, as for a locked article, which opens a dialog
        // instead.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void categoryListPagesSortsAndStopsAtTheEnd() {
        // as the tab's 推广技巧 "more" opens it: 3, 6, 9, 10 (locked), 11 | 12, 13
        open(MorebangyangActicity.class, new Intent().putExtra("one_cat_id", "3").putExtra("cat_name", "推广技巧"));
        assertEquals("推广技巧", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The first page holds 5 rows (3, 6, 9, 10, 11); one load-more adds 12 and 13, for 7 rows.
        School.waitForRows(list(R.id.recyclerView), 5);
        pull(-1, 7, R.id.recyclerView);
        assertEquals("商学院文章13", title(R.id.recyclerView, 6));
        // A pull past the end keeps 7 rows, and one more pull shows the no-more-data toast.
        pull(-1, 7, R.id.recyclerView);
        School.pull(refresh(), -1);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Row 0 is article 3, an audio article, so the tap starts the audio screen with its media
        // URL.
        Intent audio = tap(R.id.recyclerView, 0);
        assertEquals(YinpinActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("http://media-host.example/media/3.mp4", audio.getStringExtra("media_url"));
        // Row 3 is article 10, which is locked, so the upgrade dialog appears instead of a screen.
        tap(R.id.recyclerView, 3);
        assertEquals("升级会员后可阅读", dialogText());

        // sales, most learners first; the button says so in red
        TextView sales = activity.findViewById(R.id.xiaoliang_st);
        sales.performClick();
        TestSupport.waitUntil(() -> "商学院文章13".equals(title(R.id.recyclerView, 0)));
        assertEquals("销量(降)", sales.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.app_red), sales.getCurrentTextColor());
        // Re-sorting reloads the list, and the decoration count is checked so a second divider is
        // not stacked on the first.
        assertEquals(1, list(R.id.recyclerView).getItemDecorationCount());
        pull(-1, 7, R.id.recyclerView);
        // With the most learners first, article 3 falls to the last row, 6, once both pages are
        // in.
        assertEquals("商学院文章3", title(R.id.recyclerView, 6));
    }

    @Test
    public void leavingBeforeTheCategoryListArrivesIsNoCrash() {
        // The latch holds the category reply back until the screen has been destroyed.
        CountDownLatch reply = new CountDownLatch(1);
        // The route that hold hands back is kept so that route() can restore it for later tests.
        StandInServer.Route xueyuan = TestSupport.hold("Xueyuan/getXueyuanList", reply);
        Robolectric.buildActivity(MorebangyangActicity.class, new Intent().putExtra("one_cat_id", "3")).setup().pause().stop().destroy();
        TestSupport.route("Xueyuan/getXueyuanList", xueyuan);
        reply.countDown();
        // The loading dialog must end up closed, with no crash from a reply that arrives for a
        // dead screen.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchFindsByKeywordAndATapAfterLoadMoreOpensTheTappedArticle() {
        // 文章1: 1, 10, 11, 12, 13 | 14 (video), 15 (locked audio)
        open(BusinessSchoolSearchActivity.class, new Intent().putExtra("keywords", "文章1"));
        School.waitForRows(list(R.id.recyclerView), 5);
        // Matches come in id order, so row 1 is article 10.
        assertEquals("商学院文章10", title(R.id.recyclerView, 1));
        pull(-1, 7, R.id.recyclerView);
        // Row 5 exists only after load-more, and the tap must open article 14 at that position,
        // not a row from the first page.
        Intent video = tap(R.id.recyclerView, 5);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("14", video.getStringExtra("article_id"));
        assertEquals("http://media-host.example/media/14.mp4", video.getStringExtra("media_url"));
        // Row 6 is article 15, a locked audio article, so it gets the dialog.
        tap(R.id.recyclerView, 6);
        assertEquals("升级会员后可阅读", dialogText());
        pull(-1, 7, R.id.recyclerView);
        School.pull(refresh(), -1);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySearchBoxEndsThePullAndNoMatchShowsTheEmptyView() {
        open(BusinessSchoolSearchActivity.class, new Intent().putExtra("keywords", "不存在的词"));
        // The adapter is set only once the reply is handled.
        TestSupport.waitUntil(() -> list(R.id.recyclerView).getAdapter() != null);
        TestSupport.idleFor(100);
        // With no rows, the list's only child is the adapter's empty-view wrapper, and the text is
        // inside it.
        TextView empty = (TextView) ((ViewGroup) list(R.id.recyclerView).getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());

        ((TextView) activity.findViewById(R.id.et_keyword)).setText("  ");
        School.pull(refresh(), 1);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // The refresh must end at once rather than wait for a request that is never sent.
        assertFalse(refresh().isRefreshing());
    }

    @Test
    public void moreRecommendedPagesAndATapAfterLoadMoreOpensTheTappedArticle() {
        // recommended: 1, 3, 5 (locked), 7, 9 | 11 (video), 13, 15 (locked)
        open(MorerecommendationActivity.class, new Intent());
        assertEquals("推荐课程", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        School.waitForRows(list(R.id.tj_recycle), 5);
        // Load-more brings 11, 13 and 15, so the list grows from 5 rows to 8.
        pull(-1, 8, R.id.tj_recycle);
        Intent video = tap(R.id.tj_recycle, 5);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("11", video.getStringExtra("article_id"));
        // Row 7 is article 15, which is locked.
        tap(R.id.tj_recycle, 7);
        assertEquals("升级会员后可阅读", dialogText());
        // Row 0 is article 1, a text article, so the tap opens the text screen with its title.
        Intent text = tap(R.id.tj_recycle, 0);
        assertEquals(PlatformrulesActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("商学院文章1", text.getStringExtra("title"));

        // Pulling down reloads the first page, back to 5 rows, and the divider is still added only
        // once.
        pull(1, 5, R.id.tj_recycle);
        assertEquals(1, list(R.id.tj_recycle).getItemDecorationCount());
    }
}
