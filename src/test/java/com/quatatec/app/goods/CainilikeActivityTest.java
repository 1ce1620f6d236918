/*
 * Drives CainilikeActivity under Robolectric against the server that TestSupport starts, using the
 * Lists helpers to find its RecyclerView, wait for rows and page through it. The first test loads
 * two pages and then goes past the end. It reloads the list through the price and sales labels and
 * checks the Intent that a row tap starts. The second test makes the first load fail by routing
 * the list path to null, puts the route back, and then pulls the list. The third test holds the
 * reply on a latch until the activity is destroyed, then releases it.
 */
package com.quatatec.app.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.CainilikeActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.bean.HaoDanBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CainilikeActivityTest {

    /**
     * This is the request path the activity's list uses, and the key under which tests swap or
     * hold its route on the server.
     */
    private static final String YOULIKE = "Tuangou/youlike";

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so the server is up before an activity is built
        // and requests its list during setup.
        TestSupport.startServer();
    }

    @Test
    public void guessYouLikeLoadsPagesSortsAndOpensDetail() {
        // as Home's 猜你喜欢 tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CainilikeActivity.class);
        // This is the type extra that Home's tab passes; the other two tests build the activity
        // with no extras at all.
        intent.putExtra("type", "2");
        CainilikeActivity activity = Robolectric.buildActivity(CainilikeActivity.class, intent).setup().get();
        RecyclerView list = Lists.list(activity.getWindow().getDecorView());
        // The first page is 15 rows, and scrolling to the end adds 9 more, for 24 in all.
        Lists.waitForRows(list, 15);
        Lists.pageTo(list, 24);
        // pageToEnd asks once more, expects the toast 没有更多数据了, and checks that the count stays at
        // 24.
        Lists.pageToEnd(list);

        // each sort label works and its code goes with the request
        Lists.reload(list, activity.findViewById(R.id.jiage_st));
        // A reload replaces the list, so the count drops back to one page of 15 rows.
        Lists.waitForRows(list, 15);
        assertEquals("价格(升)", ((TextView) activity.findViewById(R.id.jiage_st)).getText().toString());
        assertEquals(Arrays.asList(8.9, 14.9, 14.9), Lists.prices(list, 3));
        Lists.reload(list, activity.findViewById(R.id.xiaoliang_st));
        // In sales order, the first row shows monthly sales of 8969; only that one row's text is
        // read.
        assertEquals("月销量：8969", Lists.texts(list, R.id.tx5, 1).get(0));
        // Tapping the price label again after the sales label gives ascending price once more, as
        // the 8.9 bean at row 0 below shows.
        Lists.reload(list, activity.findViewById(R.id.jiage_st));

        Intent detail = Lists.tap(list, 0);
        assertEquals(PromotionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id travels as num_iid, and the whole HaoDanBean travels as a Serializable
        // extra.
        assertEquals("600122", detail.getStringExtra("num_iid"));
        HaoDanBean bean = (HaoDanBean) detail.getSerializableExtra("bean");
        // the original price is goods_price, not the price after coupon
        assertEquals("23.9", bean.itemprice);
        // 23.9 less the 15 coupon gives the 8.9 that the list shows as the after-coupon price.
        assertEquals("8.9", bean.itemendprice);
        assertEquals("15", bean.couponmoney);
    }

    @Test
    public void loadMoreAfterAFailedFirstLoadWaitsForARefresh() {
        // With the path routed to null, the first load fails; the previous route is kept so it can
        // be put back.
        StandInServer.Route youlike = TestSupport.route(YOULIKE, null);
        CainilikeActivity activity = Robolectric.buildActivity(CainilikeActivity.class).setup().get();
        RecyclerView list = Lists.list(activity.getWindow().getDecorView());
        final SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // A toast together with the end of the refresh marks the failed first load.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null && !refresh.isRefreshing());
        TestSupport.route(YOULIKE, youlike);
        TestSupport.pull(refresh, -1);
        TestSupport.waitUntil(() -> !refresh.isLoading());
        TestSupport.pull(refresh, 1);
        // The list must end at exactly 15 rows, one page; any other count keeps waitForRows
        // waiting.
        Lists.waitForRows(list, 15);
    }

    @Test
    public void leavingBeforeTheGoodsArriveIsNoCrash() {
        CountDownLatch reply = new CountDownLatch(1);
        // The reply for the path is held until the latch opens, and the previous route is returned
        // for restoring.
        StandInServer.Route youlike = TestSupport.hold(YOULIKE, reply);
        // The activity runs all the way to destroy while its request is still held.
        Robolectric.buildActivity(CainilikeActivity.class).setup().pause().stop().destroy();
        TestSupport.route(YOULIKE, youlike);
        // Releasing the reply only now makes it arrive after destroy, which is the case under
        // test.
        reply.countDown();
        // The latest dialog must end up hidden once the late reply has been handled.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
