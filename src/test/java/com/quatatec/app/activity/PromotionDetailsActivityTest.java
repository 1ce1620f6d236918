/*
 * Checks PromotionDetailsActivity, opened with a num_iid and, optionally, a row's HaoDanBean.
 * After a login the screen loads the goods message, gallery, detail HTML, a rotating ticker and
 * two recommendations from the test server. Without a login it shows the bean's own fields and
 * opens WelActivity. Further tests cover the coupon link, the copied token and poster share, goods
 * without a coupon, collect across a reopen, an unknown goods id, and the section tabs that scroll
 * the page.
 */
package com.quatatec.app.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.bean.HaoDanBean;
import com.quatatec.app.login.WelActivity;
import com.quatatec.app.utils.WxUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionDetailsActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** As the Haodanku lists open it: "num_iid" and, when they have one, the row's bean. */
    static Intent goods(String numIid, HaoDanBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("num_iid", numIid);
        if (bean != null) {
            bundle.putSerializable("bean", bean);
        }
        // Unlike goods() in PddJdDetailsActivityTest, the extras sit directly on the intent rather
        // than in a nested Bundle.
        return new Intent().putExtras(bundle);
    }

    private static String text(PromotionDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGoodsMsgGalleryTickerAndRecommendations() {
        DetailTestKit.logIn();
        // The bean is empty, so every field checked below comes from the server reply.
        PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000001", new HaoDanBean()));
        // Title, recommendations and ticker are waited for together, so no check below runs before
        // its data is in.
        TestSupport.waitUntil(() -> text(a, R.id.title_tv).startsWith("夏季") && a.aboutListView.getAdapter().getItemCount() == 2
                && a.llSMoke.getVisibility() == View.VISIBLE);
        assertEquals("已售12034", text(a, R.id.store_sold_num));
        // the commission 7.80 at the user's rate 50
        assertEquals("预估收益￥3.90", text(a, R.id.tv_share));
        assertEquals("下单省\r\n￥3.90", text(a, R.id.txt_left4));
        assertEquals("20元券", text(a, R.id.tv_for_share));
        assertEquals("使用期限:2024-06-01-2024-06-30", text(a, R.id.txt_time));
        assertEquals(2, DetailTestKit.pages(a.homeBanner));
        assertTrue(shadowOf(a.webDetail).getLastLoadDataWithBaseURL().data.contains("600000001_2.jpg"));
        // The ticker starts on its first entry and has moved to the next one after three idle
        // seconds.
        assertEquals("186****0808 分享赚了7.80元", text(a, R.id.txt_sm_txt));
        TestSupport.idleFor(3000);
        assertEquals("139****2211 刚刚领券购买了", text(a, R.id.txt_sm_txt));

        // The list is measured and laid out by hand so its rows exist as child views; row 0's
        // estimate is 59.90 x 20% x 50% = 5.99, which the row shows to one decimal as 6.0.
        a.aboutListView.measure(0, 0);
        a.aboutListView.layout(0, 0, 1000, 3000);
        // 20% of 59.90 at the user's rate 50
        assertEquals("预估收益￥6.0", ((TextView) a.aboutListView.getChildAt(0).findViewById(R.id.tx4)).getText().toString());
        a.aboutListView.getChildAt(1).performClick();
        Intent next = DetailTestKit.next();
        assertEquals(PromotionDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped recommendation carries its own num_iid and bean into a new
        // PromotionDetailsActivity.
        assertEquals("600000003", next.getStringExtra("num_iid"));
        assertEquals("休闲宽松运动裤", ((HaoDanBean) next.getSerializableExtra("bean")).itemtitle);
    }

    @Test
    public void opensFromSearchResultsForTheRowsGoods() {
        DetailTestKit.logIn();
        Locale before = Locale.getDefault();
        // in a comma-decimal locale the row and the details still read back their own amounts
        Locale.setDefault(Locale.GERMANY);
        try {
            SearchResultActivity list = DetailTestKit.open(SearchResultActivity.class, new Intent().putExtra("keyword", "收腰").putExtra("type", 0));
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            TestSupport.idleFor(100);
            // The search row formats with the default locale and so shows a comma, while the
            // details screen below shows 11.57 with a point.
            assertEquals("预估收益￥11,57", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tx4)).getText().toString());
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, DetailTestKit.next());
            TestSupport.waitUntil(() -> "夏季新款雪纺连衣裙女收腰显瘦".equals(text(a, R.id.title_tv)));
            assertEquals("预估收益￥11.57", text(a, R.id.tv_share));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void couponLinkTklAndPosterShare() {
        DetailTestKit.logIn();
        // With no bean, the screen has only the num_iid and waits for the reply.
        PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000002", null));
        TestSupport.waitUntil(() -> text(a, R.id.title_tv).startsWith("冰丝"));
        assertEquals(1, DetailTestKit.pages(a.homeBanner));
        DetailTestKit.click(a, R.id.txt_left4);
        Intent web = DetailTestKit.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://uland.taobao.com/coupon/edetail?e=600000002", web.getStringExtra("url"));

        // tv_finish opens the share panel and requests the token, which lands on the clipboard
        // along with a toast.
        DetailTestKit.click(a, R.id.tv_finish);
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_fl).getVisibility());
        TestSupport.waitUntil(() -> "淘口令复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String tkl = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The token is one or more digits or capital letters between two ￥ signs.
        assertTrue(tkl.matches("￥[0-9A-Z]+￥"));
        // The package that sharing checks for is marked installed so the share goes ahead; WxUtil
        // keeps the scene and bitmap it was handed.
        DetailTestKit.install("com.tencent.mm");
        DetailTestKit.click(a, R.id.copy_friends_cicle_btn);
        assertEquals(1, WxUtil.lastScene);
        assertNotNull(WxUtil.lastBitmap);
        DetailTestKit.click(a, R.id.view_zz);
        assertEquals(View.GONE, a.findViewById(R.id.ll_share).getVisibility());
    }

    @Test
    public void goodsWithoutCouponHasNoLinkNorTkl() {
        DetailTestKit.logIn();
        PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000004", null));
        TestSupport.waitUntil(() -> text(a, R.id.title_tv).startsWith("不锈钢"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_address).getVisibility());
        // Without a coupon, the commis tap only toasts, and the later tv_finish tap gets a server
        // refusal shown as a toast.
        DetailTestKit.click(a, R.id.commis);
        assertEquals("该商品没有优惠券！", ShadowToast.getTextOfLatestToast());
        DetailTestKit.click(a, R.id.tv_finish);
        TestSupport.waitUntil(() -> "非淘宝客商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectAddsToTickerAndSurvivesReopen() {
        DetailTestKit.logIn();
        PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000003", null));
        // Goods 600000003 starts uncollected and with the ticker hidden.
        TestSupport.waitUntil(() -> "收藏".equals(text(a, R.id.ll_right)));
        assertEquals(View.GONE, a.llSMoke.getVisibility());
        DetailTestKit.click(a, R.id.ll_right);
        TestSupport.waitUntil(() -> "已收藏".equals(text(a, R.id.ll_right)));

        // Reopening shows the collected state and a visible ticker whose entry now names the
        // collect.
        PromotionDetailsActivity again = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000003", null));
        TestSupport.waitUntil(() -> "已收藏".equals(text(again, R.id.ll_right)) && again.llSMoke.getVisibility() == View.VISIBLE);
        assertTrue(text(again, R.id.txt_sm_txt).endsWith("收藏了这件宝贝"));
        DetailTestKit.click(again, R.id.ll_right);
        TestSupport.waitUntil(() -> "收藏".equals(text(again, R.id.ll_right)));
    }

    @Test
    public void withoutTokenShowsListBeanAndOpensWelcome() {
        HaoDanBean bean = new HaoDanBean();
        bean.itemtitle = "列表里的标题";
        bean.itemprice = "59.00";
        bean.couponmoney = "20.00";
        bean.tkmoney = "7.00";
        bean.itemsale = "12000";
        bean.shoptype = "B";
        // No login happens, so the bean's fields show: 59.00 - 20.00 = 39.00, and shoptype B
        // selects the label expected in hh.
        PromotionDetailsActivity p = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000001", bean));
        TestSupport.waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(WelActivity.class.getName(), DetailTestKit.next().getComponent().getClassName());
        assertEquals("列表里的标题", text(p, R.id.title_tv));
        assertEquals("￥39.00", text(p, R.id.after_coupon_tv));
        assertEquals("已售12000", text(p, R.id.store_sold_num));
        assertEquals("天猫", text(p, R.id.hh));
        // With no reply loaded, the coupon tap only says the coupon is still loading.
        DetailTestKit.click(p, R.id.commis);
        assertEquals("优惠券正在加载中！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownGoodsSaysSoAndStopsRefreshing() {
        DetailTestKit.logIn();
        PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, goods("699999999", null));
        TestSupport.waitUntil(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.refreshLayout.isRefreshing());
    }

    @Test
    public void topTabsJumpToSections() {
        PromotionDetailsActivity a = DetailTestKit.open(PromotionDetailsActivity.class, goods("600000001", null));
        a.scrollView.scrollTo(0, 150);
        assertEquals(View.VISIBLE, a.tpGroup.getVisibility());
        a.rbThree.performClick();
        // end is the largest scroll the ScrollView allows, and rbThree targets the detail top
        // minus the header height, clamped to end; for example, a detail at 2000, a header of 100
        // and an end of 1500 give 1500.
        int end = a.scrollView.getChildAt(0).getHeight() - a.scrollView.getHeight();
        assertEquals(Math.min(end, a.detail.getTop() - a.headView.getHeight()), a.scrollView.getScrollY());
        assertTrue(a.scrollView.getScrollY() > 150);
        TestSupport.idleFor(10);
        DetailTestKit.click(a, R.id.rb_one);
        // rb_one returns the page to the top, where tpGroup is INVISIBLE rather than GONE.
        assertEquals(0, a.scrollView.getScrollY());
        assertEquals(View.INVISIBLE, a.tpGroup.getVisibility());
    }
}
