/*
 * Tests ShopActivity, the pager of category pages that Home opens, under Robolectric against the
 * server that TestSupport starts. open builds it with the title, index and name extras and waits
 * until the pager adapter reports 4 pages. shownPage returns the view of the ShopFragment whose
 * user-visible hint is set, and the Lists helpers then find the list inside that page. One test
 * checks the starting tab and the first two characters of four titles; the other pages, sorts by
 * price and taps a row.
 */
package com.quatatec.app.goods;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.quatatec.app.activity.PromotionDetailsActivity;
import com.quatatec.app.activity.ShopActivity;
import com.quatatec.app.fragments.ShopFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** ShopActivity as Home opens it from its category grid or tabs. */
    private static ShopActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        intent.putExtra("title", "商品");
        // index picks the starting page; opensOnTheTabHomeAskedFor expects getCurrentItem to equal
        // it.
        intent.putExtra("index", index);
        // Home passes an empty name, so an empty name is passed here too.
        intent.putExtra("name", "");
        final ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        // Waiting for exactly 4 pages means the categories have arrived and the adapter has been
        // filled.
        TestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return activity;
    }

    /** The page the user sees. */
    private static View shownPage(ShopActivity activity) {
        // Lets pending main-looper work run so that the visible hint matches the current page.
        TestSupport.idleFor(50);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several ShopFragments can be attached at once; only the visible hint tells which one
            // is on screen.
            if (f instanceof ShopFragment && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        // Reached when no attached ShopFragment is marked visible.
        throw new AssertionError("no page shown");
    }

    @Test
    public void opensOnTheTabHomeAskedFor() {
        ShopActivity activity = open(2);
        assertEquals("商品", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        // the third top category (美食) has four goods
        RecyclerView list = Lists.list(shownPage(activity));
        Lists.waitForRows(list, 4);
        // Only the first two characters of each trimmed title are compared.
        assertEquals(Arrays.asList("坚果", "手撕", "每日", "螺蛳"), shortTitles(list, 4));
    }

    private static List<String> shortTitles(RecyclerView list, int rows) {
        List<String> titles = new ArrayList<>();
        for (String t : Lists.texts(list, R.id.title_child, rows)) {
            // substring(0, 2) throws if a trimmed title is shorter than two characters.
            titles.add(t.trim().substring(0, 2));
        }
        return titles;
    }

    @Test
    public void categoryPageLoadsPagesSortsAndOpensDetail() {
        View page = shownPage(open(0));
        RecyclerView list = Lists.list(page);
        Lists.waitForRows(list, 10);
        // The first page is 10 rows, and one more page adds 3, for 13.
        Lists.pageTo(list, 13);
        Lists.pageToEnd(list);

        // price up: the request carries sort 1, and the page comes back cheapest first
        Lists.reload(list, page.findViewById(R.id.jiage_st));
        // A reload goes back to one page of 10 rows.
        Lists.waitForRows(list, 10);
        List<Double> prices = Lists.prices(list, 4);
        List<Double> sorted = new ArrayList<>(prices);
        Collections.sort(sorted);
        // Comparing the prices with a sorted copy checks that the first four are non-decreasing;
        // 14.9 is the lowest.
        assertEquals(sorted, prices);
        assertEquals(14.9, prices.get(0), 0.001);

        Intent detail = Lists.tap(list, 0);
        assertEquals(PromotionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The cheapest goods, 600110, is the one that opens in the detail screen.
        assertEquals("600110", detail.getStringExtra("num_iid"));
    }
}
