/*
 * Drives the system-message list screen against the server started by TestSupport. It checks the
 * first page's rows and that tapping a row starts NewsActivity with that article's extras. It then
 * scrolls to load more pages until an empty page comes back, checks that a locked row shows a
 * dialog instead of opening, and checks that scrolling past the end only toasts and adds no rows.
 */
package com.quatatec.app.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.SysMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SysMessageActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void listsMessagesPagesToTheEndAndOpensArticles() {
        SysMessageActivity activity = Robolectric.buildActivity(SysMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait checks only the adapter count, so the short idle that follows lets the list lay
        // out rows before view holders are looked up by position.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        TestSupport.idleFor(100);
        RecyclerView.ViewHolder newest = list.findViewHolderForAdapterPosition(0);
        assertEquals("平台公告第11期", ((TextView) newest.itemView.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2024-01-11 10:00", ((TextView) newest.itemView.findViewById(R.id.txt_address)).getText().toString());
        assertEquals("110人学习", ((TextView) newest.itemView.findViewById(R.id.txt_share_num)).getText().toString());

        // getNextStartedActivity both returns and removes the started intent, so a later read sees
        // only activities started after this one.
        newest.itemView.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quatatec.app.activity.NewsActivity", article.getComponent().getClassName());
        assertEquals("111", article.getStringExtra("article_id"));
        assertEquals("平台公告第11期", article.getStringExtra("title"));
        assertEquals("1", article.getStringExtra("type"));
        assertEquals(1, article.getIntExtra("from", 0));

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // Scrolling far past the bottom triggers load-more. The second page adds one row, making
        // 11, and the wait also needs loading to have ended so the next scroll can trigger it
        // again.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 11 && !refresh.isLoading());
        TestSupport.idleFor(100);
        // the third page is empty
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> !refresh.isLoading());
        TestSupport.idleFor(100);
        // the locked article (the second) shows why instead of opening
        RecyclerView.ViewHolder locked = list.findViewHolderForAdapterPosition(9);
        locked.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("升级会员后可阅读", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_des)).getText().toString());

        // Scrolling up and then down again retries load-more after the empty page; this time it
        // only toasts, and the count stays at 11.
        list.scrollBy(0, -300);
        TestSupport.idleFor(100);
        list.scrollBy(0, 100000);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
