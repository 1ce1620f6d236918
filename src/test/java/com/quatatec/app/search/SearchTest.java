/*
 * Tests product search from start to finish: keyword history on the search screen, the result
 * screen's sorts, paging and platform tabs, and the clipboard offer that leads into a search. Each
 * result test builds SearchResultActivity from an intent with a keyword and a type and then reads
 * rows through row(), which waits for a given count before it reads. Sorting does not change the
 * count, so after a sort waitFirstRow waits for a given text in row 0 instead. Opened screens are
 * checked through next(), which consumes the intent it returns.
 */
package com.quatatec.app.search;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.DialogActivity2;
import com.quatatec.app.activity.SearchActivity;
import com.quatatec.app.activity.SearchResultActivity;
import com.quatatec.app.bean.PDDBean;
import com.quatatec.app.common.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import jd.union.open.goods.query.response.GoodsResp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** Runs what the last click posted (ButterKnife's debounce re-enables clicks in a post). */
    @After
    public void idle() {
        TestSupport.idleFor(10);
    }

    private static Intent next(Activity activity) {
        // Removes the intent from the shadow's queue, so a second call gives null unless another
        // screen was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Type 0 starts on the goods list that the Taobao and JD tests read; the clipboard dialog's
     * PDD button sends type 2.
     */
    private static SearchResultActivity results(String keyword, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", keyword).putExtra("type", type);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Waits for the list to hold count rows (after a reply) and returns the text of row i's field id. */
    private static String row(final RecyclerView rv, final int count, int i, int id) {
        // The first idle lets the adapter lay out the new rows. The second, after scrolling, binds
        // row i so that its holder is not null.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == count);
        TestSupport.idleFor(100);
        rv.scrollToPosition(i);
        TestSupport.idleFor(100);
        return text(rv.findViewHolderForAdapterPosition(i).itemView, id);
    }

    private static void click(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        TestSupport.idleFor(100);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static void waitFirstRow(final RecyclerView rv, final int id, final String expected) {
        TestSupport.waitUntil(() -> {
            // Each poll runs posted work first. The list's parent has to be a SmartRefreshLayout,
            // or the cast fails.
            TestSupport.idleFor(50);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
            // Waits for the refresh to end as well, so that a row left over from before the sort
            // cannot match by chance.
            return h != null && !((SmartRefreshLayout) rv.getParent()).isRefreshing() && expected.equals(text(h.itemView, id));
        });
    }

    @Test
    public void historyKeepsKeywordsOnceNewestFirstAndDeletesThem() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        EditText box = activity.findViewById(R.id.et_search);
        activity.findViewById(R.id.tv_search).performClick();
        // An empty box shows a toast and starts no screen.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));

        // Searching the same keyword twice keeps a single entry and moves it to the top, so three
        // searches leave 2 entries with the newer one first.
        for (String keyword : new String[]{"连衣裙", "面膜", "连衣裙"}) {
            box.setText(keyword);
            activity.findViewById(R.id.tv_search).performClick();
            Intent intent = next(activity);
            assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(keyword, intent.getStringExtra("keyword"));
        }

        // A new search screen reads the history back from the cache.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView history = again.findViewById(R.id.lv_history);
        assertEquals(2, history.getAdapter().getCount());
        View first = history.getAdapter().getView(0, null, history);
        assertEquals("连衣裙", text(first, R.id.search_content));
        // Deleting from the row updates the list on the spot.
        first.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("面膜", text(history.getAdapter().getView(0, null, history), R.id.search_content));
        // A tap on the remaining entry searches it again.
        history.performItemClick(null, 0, 0);
        assertEquals("面膜", next(again).getStringExtra("keyword"));
        // A fresh screen still sees 1 entry, so the delete was written to the cache too.
        assertEquals(1, ((ListView) Robolectric.buildActivity(SearchActivity.class).setup().get().findViewById(R.id.lv_history)).getAdapter().getCount());
    }

    @Test
    public void taobaoSearchShowsMatchingGoodsSortsPagesToTheEndAndOpensATappedItem() {
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "rate", "50");
        SearchResultActivity activity = results("连衣裙", 0);
        RecyclerView rv = list(activity);
        assertTrue(row(rv, 10, 0, R.id.title_child).contains("连衣裙"));
        // 145.70 - 30.00 = 115.70 after the coupon; 2000 * 50 / 1000000 * 115.70 = 11.57
        assertEquals("预估收益￥11.57", row(rv, 10, 0, R.id.tx4));

        // Sorts by sales, so the best seller comes to row 0.
        activity.findViewById(R.id.tv_one).performClick();
        waitFirstRow(rv, R.id.tx5, "已售:99361");
        // The first click on price sorts from the lowest, and the button shows an up arrow.
        activity.findViewById(R.id.tv_two).performClick();
        waitFirstRow(rv, R.id.tx2_2, "原价:￥20.30");
        assertEquals("价格↑", text(activity.getWindow().getDecorView(), R.id.tv_two));
        // A second click turns the order round, so the highest price comes first.
        activity.findViewById(R.id.tv_two).performClick();
        waitFirstRow(rv, R.id.tx2_2, "原价:￥298.30");

        // 13 goods match: the end of the list loads the last 3, then there is no more.
        rv.scrollBy(0, 100000);
        assertEquals("原价:￥20.30", row(rv, 13, 12, R.id.tx2_2));
        rv.scrollToPosition(0);
        TestSupport.idleFor(100);
        // A second trip to the end finds no more pages, shows the toast and leaves the count at
        // 13.
        rv.scrollBy(0, 100000);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(13, rv.getAdapter().getItemCount());

        // Row 12 is the 20.30 item, whose id travels to the detail screen as num_iid.
        click(rv, 12);
        Intent intent = next(activity);
        assertEquals("com.quatatec.app.activity.PromotionDetailsActivity", intent.getComponent().getClassName());
        assertEquals("600208", intent.getStringExtra("num_iid"));
    }

    @Test
    public void jdTabListsJdGoodsInPriceOrderAndOpensJdDetails() {
        SearchResultActivity activity = results("手机壳", 0);
        RecyclerView rv = list(activity);
        row(rv, 5, 0, R.id.title_child);
        // Price is sorted first and then the tab is switched, so the JD list has to come back in
        // the same low-to-high order: 31.2 is the cheapest of its 3 goods.
        activity.findViewById(R.id.tv_two).performClick();
        activity.findViewById(R.id.tv_jd).performClick();
        waitFirstRow(rv, R.id.tx2_2, "原价:￥31.2");
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(row(rv, 3, 2, R.id.title_child).contains("手机壳"));

        click(rv, 0);
        Intent intent = next(activity);
        assertEquals("com.quatatec.app.activity.JdDetailsActivity", intent.getComponent().getClassName());
        // The whole JD goods object travels inside a bundle under "goods", not as an id.
        GoodsResp goods = (GoodsResp) intent.getBundleExtra("goods").get("goods");
        assertTrue(goods.getSkuName().contains("手机壳"));
    }

    @Test
    public void keywordChangedInPlaceSearchesAgainAndVipTabTakesIt() {
        SearchResultActivity activity = results("连衣裙", 0);
        RecyclerView rv = list(activity);
        row(rv, 10, 0, R.id.title_child);
        // On this screen the title field is the editable keyword box.
        EditText box = activity.findViewById(R.id.tv_title);
        box.setText("面膜");
        activity.findViewById(R.id.tv_search).performClick();
        // The new keyword replaces the old results with 4 matches.
        assertTrue(row(rv, 4, 3, R.id.title_child).contains("面膜"));

        // A blank keyword is refused with the same toast the search screen uses.
        box.setText(" ");
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The VIP tab opens its own screen with the keyword now in the box, not the one this
        // screen started with.
        activity.findViewById(R.id.tv_vip).performClick();
        Intent intent = next(activity);
        assertEquals("com.quatatec.app.activity.VipSearchResultActivity", intent.getComponent().getClassName());
        assertEquals("面膜", intent.getStringExtra("keyword"));
        activity.findViewById(R.id.tv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copiedTextIsOfferedOnceAndTheDialogSearchesItOnPdd() {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", " 连衣裙 "));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main offers the copied text by starting the dialog screen as soon as it starts.
        Intent offer = next(main.get());
        assertEquals(DialogActivity2.class.getName(), offer.getComponent().getClassName());
        // Resuming with the same clip offers nothing again.
        main.pause().resume();
        assertNull(next(main.get()));

        DialogActivity2 dialog = Robolectric.buildActivity(DialogActivity2.class, offer).setup().get();
        assertEquals("连衣裙", text(dialog.getWindow().getDecorView(), R.id.ss));
        dialog.findViewById(R.id.img_p).performClick();
        assertTrue(dialog.isFinishing());
        Intent search = next(dialog);
        // The PDD button asks for a search of type 2, and the result screen then lists PDD goods.
        assertEquals(2, search.getIntExtra("type", 0));

        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        RecyclerView rv = list(activity);
        assertTrue(row(rv, 3, 0, R.id.title_child).contains("连衣裙"));
        click(rv, 0);
        Intent detail = next(activity);
        assertEquals("com.quatatec.app.activity.PddDetailsActivity", detail.getComponent().getClassName());
        assertTrue(((PDDBean) detail.getBundleExtra("goods").get("goods")).getGoods_name().contains("连衣裙"));

        // The same offer intent is reused to check that cancel closes the dialog and starts
        // nothing.
        DialogActivity2 cancelled = Robolectric.buildActivity(DialogActivity2.class, offer).setup().get();
        cancelled.findViewById(R.id.txt_cancle).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(next(cancelled));
    }
}
