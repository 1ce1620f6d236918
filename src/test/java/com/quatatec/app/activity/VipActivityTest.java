/*
 * Runs VIPActivity and VipSearchResultActivity against the test server. The channel list loads ten
 * goods, pages to twelve, then reports the end. The price and discount labels reload page 1 in a
 * new order, a row opens VipDetailsActivity, and the search box starts a search only when it holds
 * a keyword. The search screen shows one short page, hides the sales label and refuses to load
 * more. A search screen destroyed before its reply still fills its vipBeans.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.adapter.VipRecyclerAdapter;
import com.quatatec.app.bean.VIPBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void vipGoodsLoadPageSortOpenDetailsAndSearch() {
        DetailTestKit.logIn();
        VIPActivity activity = Robolectric.buildActivity(VIPActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> Lists.count(list) == 10);
        assertEquals("唯品会", activity.tvTitle.getText().toString());
        assertEquals("特卖价:￥161.40", Lists.text(list, 0, R.id.tx2));
        assertEquals("3折", Lists.text(list, 0, R.id.tx3));
        assertEquals("预估收益￥12.91", Lists.text(list, 0, R.id.tx4));

        Lists.scrollToEnd(list, 12);
        list.scrollBy(0, -100000);
        // The second pull asks for a page past the last one, so the count stays 12 and the
        // end-of-data toast appears.
        Lists.scrollToEnd(list, 12);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // The list is polled after each tap, so the adapter must refill this same list in place.
        List<VIPBean> goods = ((VipRecyclerAdapter) list.getAdapter()).getDatas();
        SmartRefreshLayout refresh = activity.refreshLayout;
        activity.findViewById(R.id.jiage_st).performClick();   // order 1: dearest first
        // The size stays 10, so only the first goods id tells each reloaded page apart.
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getGoodsId().equals("v305"));
        activity.findViewById(R.id.jiage_st).performClick();   // order 0: cheapest first
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getGoodsId().equals("v307"));
        activity.findViewById(R.id.yongjin_st).performClick(); // DISCOUNT, order 1
        TestSupport.waitUntil(() -> !refresh.isRefreshing() && goods.size() == 10 && goods.get(0).getGoodsId().equals("v312"));

        Lists.row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v312", ((VIPBean) next.getBundleExtra("goods").getSerializable("goods")).getGoodsId());
        VipDetailsActivity details = DetailTestKit.open(VipDetailsActivity.class, next);
        TestSupport.waitUntil(() -> details.isLoad);
        assertNotNull(details.erweima_tv.getDrawable());
        DetailTestKit.click(details, R.id.txt_left);
        // The product URL carries the goods id.
        assertEquals("https://m.vip.com/product-v312.html", DetailTestKit.next().getStringExtra("url"));

        // An empty keyword only toasts, and no search screen starts.
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.et_search)).setText("外套");
        activity.findViewById(R.id.tv_search).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("外套", next.getStringExtra("keyword"));
    }

    @Test
    public void searchFindsByKeywordAndStopsAtTheEnd() {
        Intent intent = new Intent().putExtra("keyword", "外套");
        VipSearchResultActivity activity = Robolectric.buildActivity(VipSearchResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> Lists.count(list) == 1);
        assertEquals("搜索-外套", activity.tvTitle.getText().toString());
        assertEquals("儿童外套", Lists.text(list, 0, R.id.title_child));
        // The sales label is hidden on search results.
        assertEquals(View.GONE, activity.findViewById(R.id.xiaoliang_st).getVisibility());
        // one short page is the last: pulling up asks for no more
        Lists.pullUp(activity.refreshLayout);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchLeftBeforeItsReplyDoesNotCrash() {
        ActivityController<VipSearchResultActivity> screen = Robolectric.buildActivity(VipSearchResultActivity.class,
                new Intent().putExtra("keyword", "外套")).create();
        screen.destroy(); // left before the first page's reply came in
        // The reply still lands in the destroyed screen's vipBeans, and the test passes only if
        // handling it there throws nothing.
        TestSupport.waitUntil(() -> screen.get().vipBeans.size() == 1);
    }
}
