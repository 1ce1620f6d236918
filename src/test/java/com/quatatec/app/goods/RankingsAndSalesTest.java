/*
 * Opens the list screens named in the class comment under Robolectric against the server that
 * TestSupport starts. Each test checks row counts, paging, one computed label, and which goods id
 * a first-row tap sends to PromotionDetailsActivity. The two list overloads build an activity and
 * return its RecyclerView; the shorter one passes a bare Intent. firstOpens taps row 0 through
 * Lists.tap and asserts the detail screen. Every test waits for its rows before tapping, because a
 * tap needs the view holder of a laid-out row.
 */
package com.quatatec.app.goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.BangdanActivity;
import com.quatatec.app.activity.CommissionPhbActivity;
import com.quatatec.app.activity.PHBActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.activity.TqgNewActivity;
import com.quatatec.app.activity.ZeroBuyActivity;
import com.quatatec.app.adapter.ShopHighRecyclerAdapter;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.bean.TaobaoGuestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The lists Home opens with no list extras: 榜单, rankings, flash sale, zero-buy. */
@RunWith(RobolectricTestRunner.class)
public class RankingsAndSalesTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; every screen below asks this server for its list as soon as
        // it is set up.
        TestSupport.startServer();
    }

    private static RecyclerView list(Class<? extends Activity> screen, Intent intent) {
        // Takes the activity through setup, then finds its list by id in the window's view tree.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return Lists.list(activity.getWindow().getDecorView());
    }

    private static RecyclerView list(Class<? extends Activity> screen) {
        // For screens that need no extras, this is an explicit Intent to the same class.
        return list(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The goods id a tap on the first row opens in PromotionDetailsActivity. */
    private static String firstOpens(RecyclerView list) {
        // Lists.tap returns the next started Intent; if the tap started nothing it is null, and
        // the next line then throws.
        Intent detail = Lists.tap(list, 0);
        assertEquals(PromotionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("num_iid");
    }

    @Test
    public void bangdanRanksBySalesAndPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BangdanActivity.class);
        // The same type "2" extra that the guess-you-like screen gets.
        intent.putExtra("type", "2");
        RecyclerView list = list(BangdanActivity.class, intent);
        Lists.waitForRows(list, 15);
        // 15 rows on the first page, then a second page of 9 for 24 in all.
        Lists.pageTo(list, 24);
        assertEquals("600113", firstOpens(list));
    }

    @Test
    public void rankingsOrderBySalesOrByCommission() {
        RecyclerView phb = list(PHBActivity.class);
        // The sales ranking shows a single page of 10 rows.
        Lists.waitForRows(phb, 10);
        assertEquals("600113", firstOpens(phb));
        // a goods the reply gives no commission
        ((ShopHighRecyclerAdapter) phb.getAdapter()).getDatas().set(0, new Gson().fromJson("{\"coupon_amount\":\"0\"}", TaobaoGuestBean.TaobaoGuesChildtBean.class));
        // Without this notify, row 0 would keep its old binding; the notify rebinds it with the
        // sparse bean.
        phb.getAdapter().notifyItemChanged(0);
        // A bean whose JSON has only coupon_amount still binds, and its commission is shown as
        // 0.00元.
        assertEquals("0.00元", Lists.texts(phb, R.id.tx4, 1).get(0));
        RecyclerView commission = list(CommissionPhbActivity.class);
        Lists.waitForRows(commission, 10);
        // Commission order puts a different goods, 600117, at the top.
        assertEquals("600117", firstOpens(commission));
    }

    @Test
    public void flashSaleListsTheTappedSlot() {
        Activity activity = Robolectric.buildActivity(TqgNewActivity.class).setup().get();
        RecyclerView times = activity.findViewById(R.id.rv_times);
        RecyclerView list = Lists.list(activity.getWindow().getDecorView());
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // The first slot's list can be of any length, so the wait is only for a non-empty list
        // with no refresh running.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0 && !refresh.isRefreshing());
        // The time strip has five slots.
        assertEquals(5, times.getAdapter().getItemCount());
        // 12:00 is hour_type 8
        Lists.reload(list, times.findViewHolderForAdapterPosition(2).itemView);
        // The slot at position 2 lists five goods, the first of them 600102.
        Lists.waitForRows(list, 5);
        assertEquals("600102", firstOpens(list));
        Lists.reload(list, times.findViewHolderForAdapterPosition(0).itemView);
        // The slot at position 0 lists four goods; the first row's bean carries itemid 600105.
        Lists.waitForRows(list, 4);
        Intent detail = Lists.tap(list, 0);
        assertEquals("600105", ((HaoDanBean) detail.getSerializableExtra("bean")).itemid);
    }

    @Test
    public void zeroBuyShowsTheSubsidy() {
        RecyclerView list = list(ZeroBuyActivity.class);
        // The zero-buy list shows six goods on its first load.
        Lists.waitForRows(list, 6);
        // 77.90 less a 15.00 coupon, paid back
        assertEquals("补贴￥62.90", Lists.texts(list, R.id.tx4, 1).get(0));
        assertEquals("600104", firstOpens(list));
    }
}
