/*
 * Robolectric tests cover the 发圈 tab (ShequFragment inside MainActivity) and the screens it leads
 * to: SucaisearchActivity, TaskBigImgActivity, PromotionDetailsActivity and NewShareActivity, all
 * against the local server. shequTab opens MainActivity, posts the two MessageEvents that bring up
 * the tab, and takes the ShequFragment from the fragment manager; page then finds a child page by
 * class. Each activity opened through open is recorded in opened and torn down in close, which
 * also blanks the stored token so a login does not carry into the next test. Tests that reroute
 * POSTS keep the value TestSupport.route returns and hand it back to put the earlier route in
 * place again.
 */
package com.quatatec.app.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.quatatec.app.MainActivity;
import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.NewShareActivity;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.activity.SucaisearchActivity;
import com.quatatec.app.activity.TaskBigImgActivity;
import com.quatatec.app.adapter.BkAdapter;
import com.quatatec.app.bean.MessageEvent;
import com.quatatec.app.common.SPUtils;
import com.quatatec.app.utils.WxUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShequFragmentTest {

    /**
     * The request path of the post lists; the material list and the search results both use it,
     * and tests reroute it to simulate failures and empty replies.
     */
    private static final String POSTS = "BbsArticle/getArticleList";

    /**
     * Filled in open order; close destroys each one, and the leaving test removes index 0 itself
     * so it is not destroyed twice.
     */
    private final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Taking each activity through pause, stop and destroy ends its lifecycle inside the
            // test that opened it.
            c.pause().stop().destroy();
        }
        // Blanks the token so a later test starts logged out unless it logs in itself.
        SPUtils.saveStringData(RuntimeEnvironment.getApplication(), "token", "");
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so views exist and
        // first requests are already sent when this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The 发圈 tab, as Home's shortcut opens it. */
    private ShequFragment shequTab() {
        MainActivity main = open(MainActivity.class, null);
        // shequ_select_one selects the hot goods page (pager item 0), as the end of the paging
        // test shows; "shequ" then switches MainActivity to the tab.
        EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
        EventBus.getDefault().post(new MessageEvent("shequ"));
        // Idling lets the main looper run the tab switch, so the ShequFragment is in the fragment
        // manager before the search below.
        TestSupport.idleFor(50);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShequFragment) {
                return (ShequFragment) f;
            }
        }
        throw new AssertionError("no 发圈 page");
    }

    private static <T extends Fragment> T page(ShequFragment tab, Class<T> cls) {
        // The pages are children of the tab, so they are looked up in its child fragment manager,
        // not the activity's.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int count(RecyclerView rv) {
        // Returns 0 while no adapter is set yet, so waitUntil polls can start before the list is
        // bound.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at position. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and idling first make the row at position laid out; otherwise
        // findViewHolderForAdapterPosition returns null and the .itemView below throws.
        rv.scrollToPosition(position);
        TestSupport.idleFor(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View v) {
        v.performClick();
        // The short idle lets work posted by the click run before the test asserts.
        TestSupport.idleFor(20);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing has been copied; otherwise the text of the first clip item.
        return cm.getPrimaryClip() == null ? null : cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Idling first finishes pending layout; the large scrollBy then reaches the bottom, which
        // the tests rely on to start a load-more.
        TestSupport.idleFor(50);
        rv.scrollBy(0, 100000);
    }

    private static void login(String phone) {
        TestSupport.logIn(phone);
    }

    @Test
    public void materialListPagesAndStops() {
        ShequFragment tab = shequTab();
        ViewPager pager = tab.getView().findViewById(R.id.vp_shequ);
        // The tab opens on item 0, the hot goods page.
        assertEquals(0, pager.getCurrentItem());
        click(tab.getView().findViewById(R.id.tv_shequ_sucai));
        assertEquals(1, pager.getCurrentItem());
        PublicityMaterialFragment material = page(tab, PublicityMaterialFragment.class);
        final RecyclerView rv = list(material.getView(), R.id.commuitity_list);
        // The first page of material posts holds 6 rows.
        TestSupport.waitUntil(() -> count(rv) == 6);
        // board 2 only, newest first
        assertEquals("防晒霜买一送一，出门不怕晒黑", text(row(rv, 0), R.id.txt_content));
        // every picture of a post is laid out: the 5th of 厨房神器 opens the viewer there
        GridView grid = row(rv, 3).findViewById(R.id.item_grid);
        assertEquals(5, grid.getChildCount());
        // performItemClick at position 4 (the 5th picture) starts the viewer with "position" 4.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent big = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskBigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(4, big.getIntExtra("position", -1));
        assertEquals("素材君", text(row(rv, 0), R.id.txt_nickname));

        scrollToEnd(rv);
        // One load-more adds 2 rows, from 6 to 8.
        TestSupport.waitUntil(() -> count(rv) == 8);
        final SmartRefreshLayout refresh = material.getView().findViewById(R.id.refresh_layout);
        scrollToEnd(rv);
        // A second load-more brings nothing new: it toasts "已加载全部", keeps 8 rows and stops the
        // loading state.
        TestSupport.waitUntil(() -> "已加载全部".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, count(rv));
        assertFalse(refresh.isLoading());
        assertEquals("三合一数据线，一根走天下", text(row(rv, 7), R.id.txt_content));

        // a view made again for the page (as the pager does off screen) registers on EventBus once
        material.getFragmentManager().beginTransaction().detach(material).commitNow();
        material.getFragmentManager().beginTransaction().attach(material).commitNow();
        // Home's shortcut shows the hot goods page again
        EventBus.getDefault().post(new MessageEvent("shequ_select_one"));
        // These checks follow the post with no idle, so they rely on the handler having already
        // run on this thread.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tab.getView().findViewById(R.id.tv_shequ_bk).isSelected());
    }

    @Test
    public void failedLoadMoreEndsAndTheSamePageComesNext() {
        ShequFragment tab = shequTab();
        click(tab.getView().findViewById(R.id.tv_shequ_sucai));
        View root = page(tab, PublicityMaterialFragment.class).getView();
        final RecyclerView rv = list(root, R.id.commuitity_list);
        final SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        TestSupport.waitUntil(() -> count(rv) == 6);
        // a refused load-more, then a failed one, each end the pull; the next one still asks for page 2
        StandInServer.Route posts = TestSupport.route(POSTS, r -> StandInServer.fail(1, "稍后再试"));
        // A pull of -1 is the load-more direction in every test here; each wait below lets that
        // pull end before the route changes.
        TestSupport.pull(refresh, -1);
        TestSupport.waitUntil(() -> !refresh.isLoading());
        // With no route set, this load-more fails as well.
        TestSupport.route(POSTS, null);
        TestSupport.pull(refresh, -1);
        TestSupport.waitUntil(() -> !refresh.isLoading());
        // Putting the saved route back makes the third pull succeed; 8 rows show it still asked
        // for page 2.
        TestSupport.route(POSTS, posts);
        TestSupport.pull(refresh, -1);
        TestSupport.waitUntil(() -> count(rv) == 8);
    }

    @Test
    public void leavingBeforeThePostsArriveIsNoCrash() {
        // the held request fails (500) once the screen is gone
        StandInServer.Route posts = TestSupport.route(POSTS, r -> {
            throw new IllegalStateException("down");
        });
        CountDownLatch reply = new CountDownLatch(1);
        // The POSTS request is held until reply is counted down, so the screen can be destroyed
        // while it is still open.
        TestSupport.hold(POSTS, reply);
        shequTab();
        // The only opened controller is MainActivity; removing it here keeps close from destroying
        // it a second time.
        opened.remove(0).pause().stop().destroy();
        // The saved route is put back before the release so later tests get normal lists.
        TestSupport.route(POSTS, posts);
        reply.countDown();
        // The pass condition is that the 500 error reaches the toast after the screen is gone,
        // with no crash along the way.
        TestSupport.waitUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingPostRaisesShareCountAndHandsThatPostToShareStandIns() {
        ShequFragment tab = shequTab();
        click(tab.getView().findViewById(R.id.tv_shequ_sucai));
        PublicityMaterialFragment material = page(tab, PublicityMaterialFragment.class);
        View root = material.getView();
        final RecyclerView rv = list(root, R.id.commuitity_list);
        TestSupport.waitUntil(() -> count(rv) == 6);
        // The share count of row 3 before sharing; the count expected at the end is this value
        // plus one.
        final String before = text(row(rv, 3), R.id.txt_share_num);

        click(row(rv, 3).findViewById(R.id.txt_share_num));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_share).getVisibility());
        int shares = Tencent.SHARES.size();
        // Sharing to QQ hides the panel and adds one share whose title, summary and first picture
        // (104a) come from row 3's post, 厨房神器.
        click(root.findViewById(R.id.copy_friends_qq));
        assertEquals(View.GONE, root.findViewById(R.id.ll_share).getVisibility());
        assertEquals(shares + 1, Tencent.SHARES.size());
        Tencent.Share qq = Tencent.SHARES.get(shares);
        assertEquals("qq", qq.target);
        assertEquals("厨房神器", qq.params.getString("title"));
        assertEquals("切菜器十秒备好一盘菜", qq.params.getString("summary"));
        assertEquals("http://media-host.example/Uploads/bbs/104a.jpg", qq.params.getString("imageUrl"));

        // a post with its own img shares that picture to Moments
        click(row(rv, 1).findViewById(R.id.txt_share_num));
        click(root.findViewById(R.id.copy_friends_cicle_btn));
        // Moments sharing records type "pyq" and scene 1, with row 1's own picture and its text.
        assertEquals("pyq", WxUtil.lastType);
        assertEquals(1, WxUtil.lastScene);
        assertEquals("http://media-host.example/Uploads/bbs/102.jpg", WxUtil.lastImageUrl);
        assertEquals("收纳盒三件套，宿舍整洁一半靠它", WxUtil.lastText);

        final SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        // For example, "12" before gives "13" expected.
        final String expected = String.valueOf(Integer.parseInt(before) + 1);
        // no refresh is started once the count shows, so none is still in flight at the end
        TestSupport.waitUntil(() -> {
            if (count(rv) == 6 && expected.equals(text(row(rv, 3), R.id.txt_share_num))) {
                return true;
            }
            // A refresh is started only when none is running, so polling does not stack up
            // requests.
            if (!refresh.isRefreshing()) {
                refresh.autoRefresh();
            }
            return false;
        });
    }

    @Test
    public void searchFindsByKeywordAndSharesFromItsOwnList() {
        ShequFragment tab = shequTab();
        click(tab.getView().findViewById(R.id.tv_shequ_sucai));
        PublicityMaterialFragment material = page(tab, PublicityMaterialFragment.class);
        final RecyclerView materialList = list(material.getView(), R.id.commuitity_list);
        TestSupport.waitUntil(() -> count(materialList) == 6);

        ((EditText) tab.getView().findViewById(R.id.et_shequ_keyword)).setText("防晒");
        // Search starts SucaisearchActivity with the typed keyword in "keywords"; the test then
        // opens that same intent.
        click(tab.getView().findViewById(R.id.tv_shequ_search));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SucaisearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("防晒", intent.getStringExtra("keywords"));

        SucaisearchActivity search = open(SucaisearchActivity.class, intent);
        final RecyclerView rv = search.findViewById(R.id.recyclerView);
        // The keyword 防晒 matches 3 posts.
        TestSupport.waitUntil(() -> count(rv) == 3);
        assertEquals("防晒喷雾随身带，补涂不花妆", text(row(rv, 1), R.id.txt_content));

        click(row(rv, 1).findViewById(R.id.txt_share_num));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_share).getVisibility());
        // The search screen has its own share panel; the material page's panel stays hidden.
        assertEquals(View.GONE, material.getView().findViewById(R.id.ll_share).getVisibility());
        click(search.findViewById(R.id.copy_friends_btn));
        assertEquals("py", WxUtil.lastType);
        assertEquals(0, WxUtil.lastScene);
        assertEquals("防晒喷雾随身带，补涂不花妆", WxUtil.lastText);
        // The friends button records type "py", scene 0 and an empty image URL for this post.
        assertEquals("", WxUtil.lastImageUrl);

        // a picture opens the viewer at that picture
        GridView grid = row(rv, 0).findViewById(R.id.item_grid);
        // Position 2 is the third of the three 101 pictures, so the viewer shows "3/3" (index 2
        // plus 1, over 3 paths).
        grid.performItemClick(null, 2, 2);
        Intent big = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskBigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(Arrays.asList("http://media-host.example/Uploads/bbs/101a.jpg",
                "http://media-host.example/Uploads/bbs/101b.jpg", "http://media-host.example/Uploads/bbs/101c.jpg"),
                big.getStringArrayListExtra("paths"));
        TaskBigImgActivity viewer = open(TaskBigImgActivity.class, big);
        assertEquals("3/3", text(viewer.getWindow().getDecorView(), R.id.tv_big_index));
        assertEquals("图片", text(viewer.getWindow().getDecorView(), R.id.tv_big_title));

        // an empty box sends nothing and leaves no spinner running
        final SmartRefreshLayout refresh = search.findViewById(R.id.refresh_layout);
        ((EditText) search.findViewById(R.id.et_keyword)).setText(" ");
        // A whitespace-only keyword toasts a prompt, ends the refresh at once and leaves the 3
        // rows as they were.
        refresh.autoRefresh();
        TestSupport.idleFor(50);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());
        assertEquals(3, count(rv));
    }

    @Test
    public void searchRepliesWithoutDataEndTheListOrShowTheEmptyView() {
        // Opened directly with a keyword, without going through the tab.
        SucaisearchActivity search = open(SucaisearchActivity.class, new Intent().putExtra("keywords", "防晒"));
        final RecyclerView rv = search.findViewById(R.id.recyclerView);
        final SmartRefreshLayout refresh = search.findViewById(R.id.refresh_layout);
        TestSupport.waitUntil(() -> count(rv) == 3);
        // Every post request now replies OK with null data.
        StandInServer.Route posts = TestSupport.route(POSTS, r -> StandInServer.ok(null));
        try {
            // a load-more without data is the last page
            TestSupport.pull(refresh, -1);
            TestSupport.waitUntil(() -> !refresh.isLoading());
            // The first empty load-more must finish before this second one, which is the pull
            // checked for the "没有更多数据了" toast with the rows unchanged.
            TestSupport.pull(refresh, -1);
            TestSupport.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(3, count(rv));
            // a first page without data shows the empty view
            refresh.autoRefresh();
            TestSupport.waitUntil(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally so a failed assertion still leaves later tests on the normal
            // route.
            TestSupport.route(POSTS, posts);
        }
    }

    @Test
    public void hotItemCopyPutsThatItemsTaokoulingOnClipboard() {
        ShequFragment tab = shequTab();
        // The hot goods page is the one shown first, so no tab click is needed.
        BkFragment hot = page(tab, BkFragment.class);
        final RecyclerView rv = list(hot.getView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> count(rv) == 6);
        assertEquals("冰丝防晒袖套", text(row(rv, 0), R.id.txt_content));
        // (19.90 - 5) * 50% * 20%
        assertEquals("最高收益:￥1.49", text(row(rv, 0), R.id.txt_high_yj));

        // the row opens its goods' detail
        click(row(rv, 4));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PromotionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Row 4's goods id travels in "num_iid".
        assertEquals("600100005", detail.getStringExtra("num_iid"));

        // back at the top, rows below were bound last; the tapped one is copied
        click(row(rv, 0).findViewById(R.id.txt_copy));
        // Waiting for the prefix first, then matching the full pattern: the post text, "复制", a
        // ￥-wrapped code of capitals and digits, then the coupon line.
        TestSupport.waitUntil(() -> clipboard() != null && clipboard().startsWith("冰丝袖套清凉一夏，"));
        assertTrue(clipboard(), clipboard().matches("冰丝袖套清凉一夏，复制￥[0-9A-Z]+￥打开手淘领5元券"));

        // goods with no coupon link give no 淘口令
        click(row(rv, 2).findViewById(R.id.txt_copy));
        // Row 2 has no coupon link, so copying it only toasts "非淘宝客商品".
        TestSupport.waitUntil(() -> "非淘宝客商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hotItemWithoutCommissionRateShowsNoEarnings() {
        final RecyclerView rv = list(page(shequTab(), BkFragment.class).getView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> count(rv) == 6);
        ((BkAdapter) rv.getAdapter()).getDatas().get(0).commission_rate = "";
        rv.getAdapter().notifyItemChanged(0);
        assertEquals("最高收益:￥0", text(row(rv, 0), R.id.txt_high_yj));
    }

    @Test
    public void hotItemShareNeedsBoundTaobaoAccountAndSharesThatItem() {
        ShequFragment tab = shequTab();
        final RecyclerView rv = list(page(tab, BkFragment.class).getView(), R.id.recyclerView);
        TestSupport.waitUntil(() -> count(rv) == 6);

        // This account has no bound Taobao account: sharing only toasts, and no activity starts.
        login("13900000006");
        click(row(rv, 4).findViewById(R.id.txt_share_num));
        TestSupport.waitUntil(() -> "请先绑定淘宝账号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // back at the top, rows below were bound last; the tapped one is shared
        login("13800000000");
        click(row(rv, 0).findViewById(R.id.txt_share_num));
        // A one-slot array lets the polling lambda keep the intent it found.
        final Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent share = started[0];
        assertEquals(NewShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("600100001", share.getStringExtra("num_iid"));
        assertEquals("冰丝防晒袖套", share.getStringExtra("name"));
        assertEquals("14.90", share.getStringExtra("after_price"));
        assertEquals(2, share.getBundleExtra("bitmap").getStringArrayList("urls").size());
        String kouling = share.getStringExtra("kouling");
        // The share code reaches the next screen as a ￥-wrapped string of capitals and digits.
        assertTrue(kouling, kouling.matches("￥[0-9A-Z]+￥"));

        // Opening NewShareActivity with the intent just captured shows the same goods it was
        // given.
        NewShareActivity screen = open(NewShareActivity.class, share);
        View root = screen.getWindow().getDecorView();
        assertEquals("券后价：￥14.90", text(root, R.id.tv_share_after_price));
        int shares = Tencent.SHARES.size();
        click(root.findViewById(R.id.tv_share_qzone));
        Tencent.Share qzone = Tencent.SHARES.get(shares);
        assertEquals("qzone", qzone.target);
        assertEquals("冰丝防晒袖套", qzone.params.getString("title"));
        // The Qzone share carries the goods name, a summary that ends in the share code, and both
        // picture URLs.
        assertTrue(qzone.params.getString("summary").endsWith(kouling));
        assertEquals(2, qzone.params.getStringArrayList("imageUrl").size());
        click(root.findViewById(R.id.tv_share_pyq));
        // Moments sharing uses scene 1 and the goods' first picture.
        assertEquals(1, WxUtil.lastScene);
        assertEquals("http://media-host.example/Uploads/goods/1.jpg", WxUtil.lastImageUrl);
    }
}
