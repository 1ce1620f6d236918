/*
 * Starts MainActivity under Robolectric against the server that TestSupport starts, and checks the
 * home tab: banners, ad pager, icon grid, two tab bars, flash-sale grid, feed and notices, and
 * what tapping each of them opens. openHome builds the activity, idles past the delayed requests
 * and waits until every part has data. The find helpers and the recursive firstOf and collect look
 * up views in the current activity by id and by type. Before each test the static
 * HomeFragment.fragment is cleared, and after each test any running activity is destroyed. Started
 * screens are popped one at a time from the activity's shadow through next.
 */
package com.quatatec.app.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kd.charge.entrance.KdCharge;
import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.BaoYouActivity;
import com.quatatec.app.activity.CainilikeActivity;
import com.quatatec.app.activity.JsWebViewActivity;
import com.quatatec.app.activity.KfActivity;
import com.quatatec.app.activity.NewClassActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.activity.QdActivity;
import com.quatatec.app.activity.SearchActivity;
import com.quatatec.app.activity.ShopActivity;
import com.quatatec.app.activity.SysMessageActivity;
import com.quatatec.app.activity.WebViewActivity;
import com.quatatec.app.adapter.TodayHighlightsAdapter;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.config.Constants;
import com.quatatec.app.fragments.HomeFragment;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuch.adlibrary.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.CoreApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by openHome; stop ends the activity through it, and tests that destroy the activity
     * themselves set it to null so it is not ended twice.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The activity from the latest openHome; every find call looks up views in this one.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void start() {
        // Static fields are not reset between tests in one JVM, so clearing this keeps an earlier
        // test's value from carrying over.
        HomeFragment.fragment = null;
    }

    @After
    public void stop() {
        if (controller != null) {
            // Takes any activity that a test left running through to destroyed.
            controller.pause().stop().destroy();
        }
    }

    /** Starts the app and waits until the home tab has its tabs, icons, flash sale, feed and ads. */
    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // the banners, ads, notices and the feed are asked for 200 ms after the view is made
        TestSupport.idleFor(300);
        // All of these must hold at once, with the refresh finished, before a test reads the
        // screen; waitUntil keeps polling until they do.
        TestSupport.waitUntil(() -> titles(R.id.tabBar).size() > 0 && grid().getAdapter().getItemCount() > 0
                && flash().getAdapter().getCount() > 0 && feedRowCount() > 0 && pager(R.id.main_banner).getAdapter() != null
                && pager(R.id.home_ad).getAdapter() != null && notices().getChildCount() > 0 && !refresh().isRefreshing());
    }

    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    private SmartRefreshLayout refresh() {
        return find(R.id.refresh_layout);
    }

    private RecyclerView grid() {
        return find(R.id.home_grid);
    }

    private GridView flash() {
        return find(R.id.listView1);
    }

    private ViewFlipper notices() {
        return find(R.id.vf_notice);
    }

    private TodayHighlightsAdapter feed() {
        // The feed adapter's data is a list of rows; row 0 holds the goods list that feedGoods
        // counts.
        return (TodayHighlightsAdapter) ((RecyclerView) find(R.id.home_recyclerView)).getAdapter();
    }

    private int feedRowCount() {
        return feed().getData().size();
    }

    private int feedGoods() {
        // Counts the goods of feed row 0 only, and throws if the feed has no rows yet.
        return feed().getData().get(0).getList().size();
    }

    private ViewPager pager(int bannerId) {
        // The banner view wraps its pager, so the pager is found by type somewhere beneath it.
        return firstOf(find(bannerId), ViewPager.class);
    }

    /**
     * Depth-first search: returns the view itself if it matches the type, otherwise the first
     * match among its descendants in child order, otherwise null.
     */
    private static <T> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<ClipPagerTitleView> titles(int tabBarId) {
        List<ClipPagerTitleView> out = new ArrayList<>();
        // Titles are gathered in view order, so index 0 is the leftmost tab.
        collect(find(tabBarId), out);
        return out;
    }

    /**
     * Depth-first; it does not search inside a ClipPagerTitleView once it has found one.
     */
    private static void collect(View v, List<ClipPagerTitleView> out) {
        if (v instanceof ClipPagerTitleView) {
            out.add((ClipPagerTitleView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static String label(ClipPagerTitleView title) {
        // The label is read by reflection from the private field mText.
        return ReflectionHelpers.getField(title, "mText");
    }

    private void clickPage(int bannerId, int position) {
        ViewPager pager = pager(bannerId);
        ((View) pager.getAdapter().instantiateItem(pager, position)).performClick();
    }

    /** Taps the icon of the given module id in the icon grid (scrolling its page into view). */
    private void clickIcon(String id) {
        RecyclerView grid = grid();
        int position = -1;
        // Scans every item and keeps the last position whose id matches; if none matches, -1
        // remains and the click below fails.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (id.equals(((com.zhy.adapter.recyclerview.CommonAdapter<com.quatatec.app.bean.SetBean.Item>) grid.getAdapter()).getDatas().get(i).id)) {
                position = i;
            }
        }
        // First scrolls far left to page 0, then right by one grid width for each full 15 icons;
        // for position 20, 20 / 15 = 1 page.
        grid.scrollBy(-100 * grid.getWidth(), 0);
        grid.scrollBy(position / 15 * grid.getWidth(), 0);
        TestSupport.idleFor(100);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent next() {
        // Pops the next started Intent from the activity's shadow, or returns null when none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeTabLoadsBannersIconsTabsFlashSaleFeedAndNotices() {
        openHome();
        // Four main banners and two ad pages.
        assertEquals(4, pager(R.id.main_banner).getAdapter().getCount());
        assertEquals(2, pager(R.id.home_ad).getAdapter().getCount());
        assertEquals(View.VISIBLE, find(R.id.home_ad).getVisibility());
        // 32 modules, one not shown on the index: 31 icons, 15 a page
        assertEquals(31, grid().getAdapter().getItemCount());
        // Three page dots for 31 icons at 15 a page: 15, 15 and 1.
        assertEquals(3, ((RadioGroup) find(R.id.page_rg)).getChildCount());
        // 榜单 and 猜你喜欢 before the 4 categories, on both tab bars; the "more" grid has the categories
        for (int bar : new int[]{R.id.tabBar, R.id.tabBar2}) {
            List<ClipPagerTitleView> titles = titles(bar);
            // Six titles per bar: the two fixed ones, then the four categories.
            assertEquals(6, titles.size());
            assertEquals("榜单", label(titles.get(0)));
            assertEquals("猜你喜欢", label(titles.get(1)));
            assertEquals("女装", label(titles.get(2)));
        }
        assertEquals(4, ((RecyclerView) find(R.id.lay_more)).getAdapter().getItemCount());
        // the current slot's goods (4 or 5 by the hour)
        assertTrue(flash().getAdapter().getCount() >= 4);
        // The feed is a single row whose grid holds the first page of 10 goods.
        assertEquals(1, feedRowCount());
        assertEquals(10, feedGoods());
        assertEquals(10, notices().getChildCount());
        // The notices are ten views, and the first one reads 平台公告第11期.
        assertEquals("平台公告第11期", ((TextView) notices().getChildAt(0)).getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheEnd() {
        openHome();
        RecyclerView list = find(R.id.home_recyclerView);
        // Scrolling far past the end asks for the next page, which takes the row's goods from 10
        // to 12.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil(() -> feedGoods() == 12 && !refresh().isLoading());
        // the next page is empty: the feed keeps its goods
        TestSupport.idleFor(100);
        list.scrollBy(0, 100000);
        TestSupport.idleFor(100);
        TestSupport.waitUntil(() -> !refresh().isLoading());
        assertEquals(1, feedRowCount());
        assertEquals(12, feedGoods());
        // The adapter reports 2 items while its data holds the single row.
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollBy(0, -500);
        TestSupport.idleFor(500);
        // Scrolling back and then down again after 500 ms asks once more; this time the only
        // result is the end-of-data toast.
        list.scrollBy(0, 100000);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedGoodsShowEarningsInACommaDecimalLocale() {
        // The stored rate of 50 turns a commission into estimated earnings at half its value.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "rate", "50");
        Locale before = Locale.getDefault();
        // set before the header's flash-sale grid and the feed row's grid are made
        Locale.setDefault(Locale.GERMANY);
        try {
            openHome();
            // Under GERMANY, a default-locale number format would write a comma, while the pattern
            // requires a dot and two decimals.
            assertTrue(((TextView) flash().getAdapter().getView(0, null, flash()).findViewById(R.id.tx4)).getText().toString().matches("预估收益￥\\d+\\.\\d\\d"));
            RecyclerView list = find(R.id.home_recyclerView);
            list.scrollToPosition(1);
            TestSupport.idleFor(100);
            GridView goods = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listView1);
            // a commission of 17.27 at rate 50
            assertEquals("预估收益￥8.63", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tx4)).getText().toString());
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void iconBannerAndTabsOpenTheirScreensWithExtras() {
        openHome();
        // Module id 1 opens BaoYouActivity with type 20 and typeFlag 淘宝.
        clickIcon("1");
        Intent icon = next();
        assertOpens(icon, BaoYouActivity.class);
        assertEquals("20", icon.getStringExtra("type"));
        assertEquals("淘宝", icon.getStringExtra("typeFlag"));

        clickPage(R.id.main_banner, 0);
        Intent banner = next();
        assertOpens(banner, PromotionDetailsActivity.class);
        assertEquals("600000001", banner.getStringExtra("num_iid"));
        // A banner tap starts exactly one screen.
        assertNull(next());

        List<ClipPagerTitleView> titles = titles(R.id.tabBar2);
        // Index 1 on the second bar is 猜你喜欢; index 3 is the second category, sent as index 3 - 2 =
        // 1 because categories start after the two fixed tabs.
        titles.get(1).performClick();
        Intent like = next();
        assertOpens(like, CainilikeActivity.class);
        assertEquals("2", like.getStringExtra("type"));
        titles.get(3).performClick();
        Intent shop = next();
        assertOpens(shop, ShopActivity.class);
        assertEquals(1, shop.getIntExtra("index", -1));
        assertEquals("商品", shop.getStringExtra("title"));
        assertEquals("", shop.getStringExtra("name"));
    }

    @Test
    public void fuelIconHandsTheServiceThePlatformKeyAndTheStoredPhone() {
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        openHome();
        // KdCharge.STARTED is static and may already hold entries from earlier tests, so only the
        // entry added by this tap is checked.
        int asked = KdCharge.STARTED.size();
        clickIcon("32");
        assertEquals(asked + 1, KdCharge.STARTED.size());
        assertEquals(Constants.kuaidian_key, KdCharge.STARTED.get(asked).get("platformType"));
        assertEquals("13800000000", KdCharge.STARTED.get(asked).get("platformCode"));
    }

    @Test
    public void adBannerOfType3ViewsItsLinkAndNothingElse() {
        openHome();
        // The ad at position 1 is of type 3, with a link and no href.
        clickPage(R.id.home_ad, 1);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://app.shop.example/Public/h5app/", view.getDataString());
        // no href: no web page with a null url after it
        assertNull(next());
    }

    @Test
    public void shortcutOpensTheWebPageUnderItsTitle() {
        openHome();
        find(R.id.ll_home_five).performClick();
        Intent intent = next();
        assertOpens(intent, JsWebViewActivity.class);
        // The started Intent goes into a fresh JsWebViewActivity so its title and loaded URL can
        // be checked.
        JsWebViewActivity web = Robolectric.buildActivity(JsWebViewActivity.class, intent).setup().get();
        assertEquals("达人说", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://app.shop.example/Public/h5app/#/daren", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Tapping tv_left finishes the web page.
        web.findViewById(R.id.tv_left).performClick();
        assertTrue(web.isFinishing());
    }

    /** Claims the red packet through icon 16 and returns the QdActivity that the reply opens. */
    private Intent claim() {
        // Icon 16 sends a request, and QdActivity starts only when the reply comes back, so claim
        // polls for it.
        clickIcon("16");
        final Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the Intent it polled, because each call to
        // next pops one Intent.
        TestSupport.waitUntil(() -> (opened[0] = next()) != null);
        assertOpens(opened[0], QdActivity.class);
        return opened[0];
    }

    @Test
    public void redPacketPaysOnceThenShowsTheServerMessage() {
        openHome();
        Intent guest = claim();
        // With no token stored, the reply only asks the user to log in.
        assertEquals("请先登录", guest.getStringExtra("mess"));

        CoreApi.User user = CoreApi.addUser("13900000004", "123456", "home");
        // Stores the token that the server issues for a new user, so the next claim is made as
        // that user.
        SPUtils.saveStringData(activity, "token", CoreApi.login(user));
        Intent first = claim();
        // The first claim by this user pays 6.66.
        assertEquals("6.66", first.getStringExtra("money"));
        assertEquals("新年红包已存至余额~", first.getStringExtra("mess"));
        QdActivity qd = Robolectric.buildActivity(QdActivity.class, first).setup().get();
        assertEquals("6.66", ((TextView) qd.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("新年红包已存至余额~", ((TextView) qd.findViewById(R.id.txt_mess)).getText().toString());
        qd.findViewById(R.id.btn_ok).performClick();
        assertTrue(qd.isFinishing());

        Intent second = claim();
        // A second claim by the same user pays 0 and returns the already-claimed message.
        assertEquals("您已领取过红包", second.getStringExtra("mess"));
        assertEquals("0", second.getStringExtra("money"));
    }

    @Test
    public void redPacketPopupShowsWhileUnclaimedAndItsPicturePays() {
        // The token of a new user whose packet is unclaimed.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", CoreApi.login(CoreApi.addUser("13666600001", "123456", "popup")));
        // AdManager.SHOWN is static, so counting first makes the check independent of earlier
        // tests.
        int shown = AdManager.SHOWN.size();
        openHome();
        // banner 15 is in the main banner list and the packet is unclaimed
        assertEquals(shown + 1, AdManager.SHOWN.size());
        AdManager popup = AdManager.SHOWN.get(shown);
        assertTrue(popup.showing);
        // Tapping the popup's picture closes the popup and claims the packet.
        popup.onImageClickListener.onImageClick(null, popup.adInfos.get(0));
        assertFalse(popup.showing);
        final Intent[] opened = new Intent[1];
        TestSupport.waitUntil(() -> (opened[0] = next()) != null);
        assertOpens(opened[0], QdActivity.class);
        assertEquals("6.66", opened[0].getStringExtra("money"));

        controller.pause().stop().destroy();
        openHome();
        // After the claim, a fresh home tab adds no popup, so the count stays at shown + 1.
        assertEquals(shown + 1, AdManager.SHOWN.size());
    }

    @Test
    public void newUserTileListsTheNewUserLessons() {
        TestSupport.logIn("13800000000");
        openHome();
        find(R.id.img_new).performClick();
        Intent intent = next();
        assertOpens(intent, NewClassActivity.class);
        NewClassActivity lessons = Robolectric.buildActivity(NewClassActivity.class, intent).setup().get();
        // the list is OneFragment's, added once the school's nav has come
        TestSupport.waitUntil(() -> {
            RecyclerView rows = lessons.findViewById(R.id.recyclerView);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = lessons.findViewById(R.id.recyclerView);
        assertEquals("新手入门", ((TextView) lessons.findViewById(R.id.tv_title)).getText().toString());
        // Lets the row lay out before its view holder is read.
        TestSupport.idleFor(100);
        assertEquals("商学院文章15", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_child)).getText().toString());
    }

    @Test
    public void recreatedViewShowsIconsOnceAndTheCountdownTicks() {
        openHome();
        controller.pause().stop().destroy();
        // Set to null so that stop does not end the destroyed activity a second time.
        controller = null;
        openHome();
        // The second home tab still has 31 icons and 3 dots, not twice as many.
        assertEquals(31, grid().getAdapter().getItemCount());
        assertEquals(3, ((RadioGroup) find(R.id.page_rg)).getChildCount());
        TextView sec = find(R.id.txt_sec);
        sec.setText("");
        // After the seconds text is cleared and a little over a second passes, the countdown has
        // written it again.
        TestSupport.idleFor(1100);
        assertTrue(sec.getText().length() > 0);
    }

    @Test
    public void bannersThatComeAfterTheScreenIsGoneLoadNoPicture() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        View banner = find(R.id.main_banner);
        View ad = find(R.id.home_ad);
        // The activity is destroyed before the requests that fire 200 ms after the view is made.
        controller.pause().stop().destroy();
        controller = null;
        TestSupport.idleFor(300);
        // The replies still set both pagers' adapters, and the test passes when that happens
        // without an exception.
        TestSupport.waitUntil(() -> firstOf(banner, ViewPager.class).getAdapter() != null && firstOf(ad, ViewPager.class).getAdapter() != null);
    }

    @Test
    public void topBarFadesInAsTheFeedScrolls() {
        openHome();
        RecyclerView list = find(R.id.home_recyclerView);
        View bar = find(R.id.bg_head2);
        // Scrolling by half the bar's height should leave its alpha strictly between 0.2 and 0.8.
        list.scrollBy(0, bar.getMeasuredHeight() / 2);
        TestSupport.idleFor(100);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getAlpha() > 0.2f && bar.getAlpha() < 0.8f);
    }

    @Test
    public void stickyBarButtonsOpenSearchMessagesAndService() {
        openHome();
        int[] ids = {R.id.tv_title_content2, R.id.tv_right2, R.id.img_head2};
        Class<?>[] screens = {SearchActivity.class, SysMessageActivity.class, KfActivity.class};
        // Each control in ids opens the screen at the same index in screens.
        for (int i = 0; i < ids.length; i++) {
            find(ids[i]).performClick();
            TestSupport.idleFor(10);
            assertOpens(next(), screens[i]);
        }
        // KfActivity needs no extras; its title and loaded URL are checked directly.
        KfActivity kf = Robolectric.buildActivity(KfActivity.class).setup().get();
        assertEquals("客服", ((TextView) kf.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://app.shop.example/wap.php/Kefu/index", shadowOf((android.webkit.WebView) kf.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
