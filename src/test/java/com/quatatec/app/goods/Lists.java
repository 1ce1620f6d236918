package com.quatatec.app.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatatec.app.R;
import com.quatatec.app.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the goods-list tests do to a list: wait for rows, page to the end, read and tap rows. */
final class Lists {

    private Lists() {
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** Waits until the list holds that many rows and no refresh or load-more is under way. */
    static void waitForRows(final RecyclerView list, final int count) {
        final SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && !refresh.isRefreshing() && !refresh.isLoading());
        TestSupport.idleFor(50);
    }

    /** Taps a control that reloads the list (a sort label, a time slot) and waits for the reply. */
    static void reload(RecyclerView list, View control) {
        final SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        control.performClick();
        TestSupport.waitUntil(() -> !refresh.isRefreshing());
        TestSupport.idleFor(50);
    }

    /** Scrolls the list to its end, which asks for the next page, and waits for the row count. */
    static void pageTo(RecyclerView list, int count) {
        list.scrollBy(0, 1000000);
        waitForRows(list, count);
    }

    /** Pages past the end: the last page is empty, after which load-more only says so. */
    static void pageToEnd(RecyclerView list) {
        int count = list.getAdapter().getItemCount();
        pageTo(list, count);
        ShadowToast.reset();
        TestSupport.idleFor(1500);
        list.scrollBy(0, -200);
        TestSupport.idleFor(50);
        list.scrollBy(0, 1000000);
        TestSupport.idleFor(50);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /** The text of one view of each of the first rows. */
    static List<String> texts(RecyclerView list, int id, int rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            list.scrollToPosition(i);
            TestSupport.idleFor(20);
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The prices (after coupon) of the first rows, "￥12.90" read as 12.9. */
    static List<Double> prices(RecyclerView list, int rows) {
        List<Double> prices = new ArrayList<>();
        for (String t : texts(list, R.id.tx2, rows)) {
            prices.add(Double.valueOf(t.replace("￥", "")));
        }
        return prices;
    }

    /** Taps a row and returns the Intent it started. */
    static Intent tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.idleFor(20);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
