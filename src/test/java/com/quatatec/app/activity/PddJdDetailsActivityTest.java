/*
 * Opens PddDetailsActivity and JdDetailsActivity the way their lists do. The tests check the
 * amounts bound from the handed-in goods at once, then the detail text, banner, QR image and links
 * that load from the test server. A collect tap is shown to persist by opening a second screen for
 * the same goods. One test reaches both screens from SearchResultActivity rows under a
 * comma-decimal locale. Others cover goods without a coupon and a goods id the server rejects.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.bean.PDDBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Locale;

import jd.union.open.goods.query.response.GoodsResp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PDD and JD detail screens, which share VipDetailsActivity's screen. */
@RunWith(RobolectricTestRunner.class)
public class PddJdDetailsActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** As the lists open them: a Bundle "goods" holding the goods under "goods". */
    private static Intent goods(Serializable goods) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", goods);
        return new Intent().putExtra("goods", bundle);
    }

    /**
     * The JSON amounts are in cents: 2990 - 500 gives the 24.90 after-coupon price, and the
     * commission 299 shows as 2.99.
     */
    private static PDDBean pdd(String id) {
        return new Gson().fromJson("{\"goods_id\":\"" + id + "\",\"goods_name\":\"家用抽纸\",\"min_group_price\":2990,"
                + "\"coupon_discount\":500,\"commission\":299,\"sales_tip\":\"10万+\"}", PDDBean.class);
    }

    private static String text(VipDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pddShowsGoodsDetailFromOpenApiAndPromotionLink() {
        DetailTestKit.logIn();
        PddDetailsActivity a = DetailTestKit.open(PddDetailsActivity.class, goods(pdd("2300001")));
        assertEquals("原价:￥29.90", text(a, R.id.price_tv));
        assertEquals("￥24.90", text(a, R.id.after_coupon_tv));
        assertEquals("预估收益￥2.99", text(a, R.id.tv_share));
        assertEquals("已售10万+", text(a, R.id.store_sold_num));
        // The price fields bind from the bean at once, while the detail text, banner and QR image
        // wait for the detail reply, which isLoad marks.
        TestSupport.waitUntil(() -> a.isLoad);
        assertFalse(a.refreshLayout.isRefreshing());
        assertEquals("原生木浆，柔韧亲肤", text(a, R.id.txt_desc));
        assertEquals("物流 中", text(a, R.id.txt_score3));
        // This goods' detail has two gallery pages; the search results below have one.
        assertEquals(2, DetailTestKit.pages(a.homeBanner));
        assertNotNull(a.erweima_tv.getDrawable());
        DetailTestKit.click(a, R.id.txt_left);
        Intent web = DetailTestKit.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the prefix is fixed, and the rest of the promotion link comes from the server.
        assertTrue(web.getStringExtra("url").startsWith("https://p.pinduoduo.com/"));

        DetailTestKit.click(a, R.id.ll_right);
        TestSupport.waitUntil(() -> "已收藏".equals(text(a, R.id.ll_right)));
        // A fresh screen for the same goods shows the collected state, so the collect outlives the
        // first screen.
        PddDetailsActivity again = DetailTestKit.open(PddDetailsActivity.class, goods(pdd("2300001")));
        TestSupport.waitUntil(() -> "已收藏".equals(text(again, R.id.ll_right)));
    }

    @Test
    public void pddAndJdDetailsOpenFromSearchResultsAndLoad() {
        DetailTestKit.logIn();
        Locale before = Locale.getDefault();
        // in a comma-decimal locale the details still read back the prices they were handed
        Locale.setDefault(Locale.GERMANY);
        try {
            // Both result types run through the same steps, and the detail screen for each is
            // chosen from the type below.
            for (int type : new int[]{2, 1}) {
                SearchResultActivity list = DetailTestKit.open(SearchResultActivity.class, new Intent().putExtra("keyword", "手机壳").putExtra("type", type));
                RecyclerView rv = list.findViewById(R.id.recyclerView);
                TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
                TestSupport.idleFor(100);
                String title = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_child)).getText().toString();
                rv.findViewHolderForAdapterPosition(0).itemView.performClick();
                Class<? extends VipDetailsActivity> screen = type == 2 ? PddDetailsActivity.class : JdDetailsActivity.class;
                VipDetailsActivity a = DetailTestKit.open(screen, DetailTestKit.next());
                TestSupport.waitUntil(() -> a.isLoad);
                // The row title may carry text before the goods name, so only its ending has to
                // match the details title.
                assertTrue(title.endsWith(text(a, R.id.title_tv)));
                assertEquals(1, DetailTestKit.pages(a.homeBanner));
            }
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void goodsWithoutCouponStillEarnOnShareAndOrder() {
        // There is no login here, so the amounts bind from the bean alone; with no coupon, the 443
        // commission reads 4.43 on all three labels.
        PDDBean goods = new Gson().fromJson("{\"goods_id\":\"1001\",\"goods_name\":\"坚果礼盒\",\"min_group_price\":4675,"
                + "\"coupon_discount\":0,\"commission\":443,\"sales_tip\":\"1万+\"}", PDDBean.class);
        PddDetailsActivity a = DetailTestKit.open(PddDetailsActivity.class, goods(goods));
        assertEquals("预估收益￥4.43", text(a, R.id.tv_share));
        assertEquals("分享赚\r\n4.43", text(a, R.id.tv_finish));
        assertEquals("下单省\r\n￥4.43", text(a, R.id.txt_left));
    }

    @Test
    public void pddUnknownGoodsShowsTheApiErrorAndStops() {
        DetailTestKit.logIn();
        PddDetailsActivity a = DetailTestKit.open(PddDetailsActivity.class, goods(pdd("999")));
        TestSupport.waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.refreshLayout.isRefreshing());
        // isLoad stays false after the error, so no detail gets bound.
        assertFalse(a.isLoad);
    }

    @Test
    public void jdShowsGoodsDetailCouponLinkAndCollect() {
        DetailTestKit.logIn();
        // These amounts are in yuan and the share is a percent: 299 - 50 = 249.00, and 249 x 10% x
        // the user rate 50% = 12.45.
        GoodsResp resp = new Gson().fromJson("{\"skuId\":100012043978,\"skuName\":\"京东电饭煲\",\"priceInfo\":[{\"price\":299}],"
                + "\"couponInfo\":[{\"couponList\":[{\"discount\":50}]}],\"commissionInfo\":[{\"commissionShare\":10}],"
                + "\"inOrderCount30Days\":880}", GoodsResp.class);
        JdDetailsActivity a = DetailTestKit.open(JdDetailsActivity.class, goods(resp));
        assertEquals("京东电饭煲", text(a, R.id.title_tv));
        assertEquals("￥249.00", text(a, R.id.after_coupon_tv));
        assertEquals("预估收益￥12.45", text(a, R.id.tv_share));
        assertEquals("销量:880", text(a, R.id.store_sold_num));
        // The wait also requires the uncollected label, so the collect tap below starts from that
        // state.
        TestSupport.waitUntil(() -> a.isLoad && "收藏".equals(text(a, R.id.ll_right)));
        // The detail HTML goes to the WebView through loadDataWithBaseURL, and its shadow keeps
        // the last data passed.
        assertTrue(shadowOf(a.webDetail).getLastLoadDataWithBaseURL().data.contains("1_d1.jpg"));
        DetailTestKit.click(a, R.id.commis);
        assertEquals("https://coupon.m.jd.com/coupons/show.action?key=100012043978", DetailTestKit.next().getStringExtra("url"));

        DetailTestKit.click(a, R.id.ll_right);
        TestSupport.waitUntil(() -> "已收藏".equals(text(a, R.id.ll_right)));
        JdDetailsActivity again = DetailTestKit.open(JdDetailsActivity.class, goods(resp));
        TestSupport.waitUntil(() -> "已收藏".equals(text(again, R.id.ll_right)));
    }
}
