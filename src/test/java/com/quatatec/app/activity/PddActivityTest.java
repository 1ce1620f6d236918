/*
 * Runs PddActivity against the test server. Once the category reply arrives, the ViewPager gets
 * four pages, and the visible page's list loads ten goods, pages to twelve and then reports the
 * end. Its sort labels reload page 1, the title search replaces the rows with matching goods, and
 * a row tap opens PddDetailsActivity with the goods in a Bundle. Other tests cover amounts under a
 * comma-decimal locale, the tab highlight read by reflection, and a replaced client secret that
 * yields a signature error and no pages.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.adapter.PddRecyclerAdapter;
import com.quatatec.app.bean.PDDBean;
import com.quatatec.app.bean.PddClient;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PddActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    private static View shownPage(PddActivity activity) {
        // The shown page is the first fragment whose user-visible hint is set; if none is set, an
        // AssertionError is thrown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Taps a sort label and waits for its page 1 (a tap during a refresh would be dropped). */
    private static void sortBy(View page, int label, String firstGoods) {
        page.findViewById(label).performClick();
        // The list is read after the tap and polled, so the wait only sees the reload if the
        // adapter refills this same list.
        List<PDDBean> goods = ((PddRecyclerAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter()).getDatas();
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        // The wait needs both the end of the refresh and the expected first name, so the next tap
        // cannot land while a refresh is running.
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getGoods_name().equals(firstGoods));
    }

    @Test
    public void categoryTabsListGoodsThatPageSortSearchAndOpenDetails() {
        PddActivity activity = Robolectric.buildActivity(PddActivity.class).setup().get();
        // Pages exist only once the adapter is set, so the test waits for it before counting.
        TestSupport.waitUntil(() -> activity.viewpager.getAdapter() != null);
        assertEquals(4, activity.viewpager.getAdapter().getCount());
        View page = shownPage(activity);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> Lists.count(list) == 10);
        assertEquals(View.GONE, page.findViewById(R.id.tuiguang_st).getVisibility());
        // cents to yuan: 14.12 - 2.00, coupon 2 yuan, commission 5.74
        assertEquals("手撕面包", Lists.text(list, 1, R.id.title_child));
        assertEquals("券后价:￥12.12", Lists.text(list, 1, R.id.tx2));
        assertEquals("2元劵", Lists.text(list, 1, R.id.tx3));
        assertEquals("预估收益￥5.74", Lists.text(list, 1, R.id.tx4));

        Lists.scrollToEnd(list, 12);
        list.scrollBy(0, -100000);
        // The second pull to the end asks for a page past the last one, so the count stays 12 and
        // the end-of-data toast appears.
        Lists.scrollToEnd(list, 12);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        sortBy(page, R.id.jiage_st, "黑芝麻丸");      // price, lowest first
        // Repeated taps on jiage_st and yongjin_st flip the order, so each tap is checked by the
        // goods that comes first.
        sortBy(page, R.id.jiage_st, "燕麦片");        // then highest first
        sortBy(page, R.id.xiaoliang_st, "燕麦片");    // sales, most first
        sortBy(page, R.id.yongjin_st, "黑芝麻丸");    // commission, most first
        sortBy(page, R.id.yongjin_st, "燕麦片");      // then least first

        // The search takes its keyword from tv_title, which is set here directly before tv_search
        // is tapped; exactly one goods matches.
        activity.tv_title.setText("牛肉");
        activity.tv_search.performClick();
        TestSupport.waitUntil(() -> Lists.count(list) == 1);
        assertEquals("牛肉干", Lists.text(list, 0, R.id.title_child));

        Lists.row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PddDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("牛肉干", ((PDDBean) next.getBundleExtra("goods").getSerializable("goods")).getGoods_name());
    }

    @Test
    public void amountsShowInACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // Under GERMANY the comma is the default decimal separator, yet the expected amounts keep
        // a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            PddActivity activity = Robolectric.buildActivity(PddActivity.class).setup().get();
            TestSupport.waitUntil(() -> activity.viewpager.getAdapter() != null);
            RecyclerView list = shownPage(activity).findViewById(R.id.recyclerView);
            TestSupport.waitUntil(() -> Lists.count(list) == 10);
            assertEquals("券后价:￥12.12", Lists.text(list, 1, R.id.tx2));
            assertEquals("预估收益￥5.74", Lists.text(list, 1, R.id.tx4));
        } finally {
            // The default locale is JVM-wide, so it is put back even when an assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void titleNamesTheChannelAndTheTappedTabIsHighlighted() throws Exception {
        PddActivity activity = Robolectric.buildActivity(PddActivity.class).setup().get();
        assertEquals("拼多多", ((TextView) ((ViewGroup) activity.tvLeft.getParent()).getChildAt(1)).getText().toString());
        TestSupport.waitUntil(() -> activity.viewpager.getAdapter() != null);
        // MagicIndicator > CommonNavigator > HorizontalScrollView > row > [indicator, titles]
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.tabBar.getChildAt(0)).getChildAt(0)).getChildAt(0);
        ViewGroup titles = (ViewGroup) row.getChildAt(1);
        // The private mClipPercent is read by reflection; as the asserts below show, 1 marks the
        // selected title and 0 an unselected one.
        Field clip = ClipPagerTitleView.class.getDeclaredField("mClipPercent");
        clip.setAccessible(true);
        assertEquals(1f, clip.getFloat(titles.getChildAt(0)), 0);
        titles.getChildAt(1).performClick(); // 女装
        assertEquals(1, activity.viewpager.getCurrentItem());
        assertEquals(0f, clip.getFloat(titles.getChildAt(0)), 0);
        assertEquals(1f, clip.getFloat(titles.getChildAt(1)), 0);
    }

    @Test
    public void badSignatureIsRefusedAndShown() throws Exception {
        // client_secret is static, so replacing it by reflection makes every request carry a
        // signature the server refuses.
        Field secret = PddClient.class.getDeclaredField("client_secret");
        secret.setAccessible(true);
        Object good = secret.get(null);
        secret.set(null, "not-our-secret");
        try {
            PddActivity activity = Robolectric.buildActivity(PddActivity.class).setup().get();
            TestSupport.waitUntil(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
            // After the refusal no pages are built, so the ViewPager has no adapter.
            assertNull(activity.viewpager.getAdapter());
        } finally {
            // The secret is restored in finally because the static value would otherwise stay
            // wrong for later tests in the same JVM.
            secret.set(null, good);
        }
    }
}
