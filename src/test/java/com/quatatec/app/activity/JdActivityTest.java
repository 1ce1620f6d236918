/*
 * Drives JdActivity under Robolectric against the test server that TestSupport starts once per
 * class. The first reply binds ten rows, a load-more adds two, and a second scroll to the end
 * finds nothing. Each sort label reloads page 1 in a new order. A tapped row opens
 * JdDetailsActivity, whose coupon button hands on a URL keyed by the sku id. A second test checks
 * that rows still bind under a comma-decimal default locale and for an empty GoodsResp.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.adapter.JDAdapterList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import jd.union.open.goods.query.response.GoodsResp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JdActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void jdGoodsLoadPageSortAndOpenDetails() {
        DetailTestKit.logIn(); // stores the user's jd_base_commission_rate, 50, as a login does
        JdActivity activity = Robolectric.buildActivity(JdActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> Lists.count(list) == 10);
        // no coupon: the plain price; a 10 yuan coupon: 206.40 - 10, earning 196.40 x 26% x 50%
        assertEquals("0元劵", Lists.text(list, 0, R.id.tx3));
        assertEquals("￥169.10", Lists.text(list, 0, R.id.tx2));
        assertEquals("￥196.40", Lists.text(list, 1, R.id.tx2));
        assertEquals("10元劵", Lists.text(list, 1, R.id.tx3));
        // The worked amount is 196.40 x 0.26 = 51.064, which halves to 25.532 and shows rounded as
        // 25.53.
        assertEquals("预估收益￥25.53", Lists.text(list, 1, R.id.tx4));
        assertEquals("销量:0.34万", Lists.text(list, 1, R.id.tx5));

        Lists.scrollToEnd(list, 12);
        // Scrolling back to the top makes the next scroll to the end a fresh load-more past the
        // last page, so the count stays at 12 and the end-of-data toast appears.
        list.scrollBy(0, -100000);
        Lists.scrollToEnd(list, 12);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // The list is taken once, before the sort taps, and polled after them, so the test relies
        // on the adapter refilling this same list in place.
        List<GoodsResp> goods = ((JDAdapterList) list.getAdapter()).getDatas();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        activity.findViewById(R.id.jiage_st).performClick();
        // The size stays 10 across reloads, so only the first sku id tells the new page from the
        // old one.
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getSkuId() == 10006);
        for (int i = 1; i < goods.size(); i++) {
            // Only the first priceInfo entry of each row is compared, and the order must be
            // ascending.
            assertTrue(goods.get(i - 1).getPriceInfo()[0].getPrice() <= goods.get(i).getPriceInfo()[0].getPrice());
        }
        activity.findViewById(R.id.xiaoliang_st).performClick();
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getSkuId() == 10007);
        activity.findViewById(R.id.yongjin_st).performClick();
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getSkuId() == 10003);
        // A second tap on the same label reverses its order, so a different sku comes first.
        activity.findViewById(R.id.yongjin_st).performClick();
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getSkuId() == 10012);

        Lists.row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JdDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10012, ((GoodsResp) next.getBundleExtra("goods").getSerializable("goods")).getSkuId());
        JdDetailsActivity details = DetailTestKit.open(JdDetailsActivity.class, next);
        TestSupport.waitUntil(() -> details.isLoad);
        assertNotNull(details.erweima_tv.getDrawable());
        DetailTestKit.click(details, R.id.commis);
        assertEquals("https://coupon.m.jd.com/coupons/show.action?key=10012", DetailTestKit.next().getStringExtra("url"));
    }

    @Test
    public void rowsBindInACommaDecimalLocaleAndWithoutAPrice() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            DetailTestKit.logIn();
            RecyclerView list = Robolectric.buildActivity(JdActivity.class).setup().get().findViewById(R.id.recyclerView);
            TestSupport.waitUntil(() -> Lists.count(list) == 10);
            // The estimate keeps a decimal point under the German default, so the row does not
            // format it with the default locale.
            assertEquals("预估收益￥25.53", Lists.text(list, 1, R.id.tx4));
            ((JDAdapterList) list.getAdapter()).getDatas().set(0, new GoodsResp());
            list.getAdapter().notifyItemChanged(0);
            // A GoodsResp with no price info binds as ￥0.00 instead of failing in the adapter.
            assertEquals("￥0.00", Lists.text(list, 0, R.id.tx2));
        } finally {
            Locale.setDefault(before);
        }
    }
}
