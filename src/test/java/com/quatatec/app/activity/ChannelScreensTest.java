/*
 * Robolectric screen tests for the channel activities. They cover the mall's banners, categories,
 * gifts and goods with a category filter; the paged brand list and its end-of-data toast; playing
 * and pausing a video row; and the fuel page's title and back button. Each test lets TestSupport
 * idle the main looper until the server's replies have filled the lists, then checks row counts
 * and texts. A local test server is started once, before any test runs.
 */
package com.quatatec.app.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.bean.ShopMallGoodsBean;
import com.quatatec.app.adapter.ShopMallGoodsRecyclerAdapter2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void mallShowsBannersCategoriesGiftsAndTheChosenCategorysGoods() {
        ShopMallActivity activity = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        RecyclerView banners = activity.findViewById(R.id.mall_banner);
        RecyclerView gifts = activity.findViewById(R.id.mall_gift);
        RecyclerView goods = activity.findViewById(R.id.recyclerView);
        GridView cats = activity.findViewById(R.id.mall_cat);
        // A single condition waits for all four lists, because their replies may arrive in any
        // order.
        TestSupport.waitUntil(() -> Lists.count(banners) == 2 && cats.getCount() == 4 && Lists.count(gifts) == 2 && Lists.count(goods) == 9);
        assertEquals("享终生VIP会员权益", Lists.text(gifts, 0, R.id.txt_buy));
        assertEquals("90天VIP会员权益", Lists.text(gifts, 1, R.id.txt_buy));
        assertEquals("立即购买", Lists.text(goods, 2, R.id.tx2_2));

        TextView beauty = cats.getAdapter().getView(1, null, cats).findViewById(R.id.service_name);
        assertEquals("美妆", beauty.getText().toString());
        // Clicks category index 1. The wait then expects exactly two goods, and the loop checks
        // that each has cat_id 2.
        cats.performItemClick(cats.getAdapter().getView(1, null, cats), 1, 1);
        List<ShopMallGoodsBean> shown = ((ShopMallGoodsRecyclerAdapter2) goods.getAdapter()).getDatas();
        TestSupport.waitUntil(() -> shown.size() == 2);
        for (ShopMallGoodsBean item : shown) {
            assertEquals("2", item.cat_id);
        }
    }

    @Test
    public void brandListFromHomesNamePagesToTheEnd() {
        PinPaiActivity activity = Robolectric.buildActivity(PinPaiActivity.class).setup().get();
        assertEquals("品牌", activity.tvTitle.getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> Lists.count(list) == 10);
        assertEquals("良品铺子", Lists.text(list, 0, R.id.title_child));
        // The first pull-up loads the next page, taking the list from 10 rows to 12. Waiting for
        // loading to stop keeps the second pull from landing on a load still in progress.
        Lists.pullUp(activity.refreshLayout);
        TestSupport.waitUntil(() -> Lists.count(list) == 12 && !activity.refreshLayout.isLoading());
        // Scrolls far past the bottom so the second pull happens at the list's end, where the
        // latest toast must be the end-of-data text.
        list.scrollBy(0, 100000);
        Lists.pullUp(activity.refreshLayout);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        activity.tvLeft.performClick();
        assertTrue(activity.isFinishing());
        TestSupport.idleFor(100); // the click debouncer turns clicks back on
    }

    @Test
    public void videoChannelShowsItsCategoryAndPlaysATappedVideo() {
        Intent intent = new Intent().putExtra("id", "2");
        DouActivity activity = Robolectric.buildActivity(DouActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> Lists.count(activity.vedioRecy) == 4);
        assertEquals("三分钟学会卷发", Lists.text(activity.vedioRecy, 0, R.id.title_child));
        VideoView video = Lists.row(activity.vedioRecy, 0).findViewById(R.id.video_view);
        // The first tap on a row sets that row's video path and starts playback; the second tap on
        // the same row stops it.
        Lists.row(activity.vedioRecy, 0).performClick();
        assertEquals("http://app.shop.example/video/1.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        Lists.row(activity.vedioRecy, 0).performClick();
        assertTrue(!video.isPlaying());
    }

    @Test
    public void fuelPageShowsItsTitleAndGoesBack() {
        TuanYouActivity activity = Robolectric.buildActivity(TuanYouActivity.class).setup().get();
        assertEquals("团油", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the left title-bar view is expected to finish the activity.
        activity.findViewById(R.id.tv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
