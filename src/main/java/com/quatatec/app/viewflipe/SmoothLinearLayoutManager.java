package com.quatatec.app.viewflipe;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A LinearLayoutManager whose smooth scrolls are slow and even (the news ticker rolls one row at
 * a time). A smooth scroll asked for from another thread (the ticker's timer) is posted to the
 * main thread.
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    /** Milliseconds to scroll one inch; LinearSmoothScroller uses 25. */
    private static final float MILLISECONDS_PER_INCH = 150f;

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getLayoutManager() == SmoothLinearLayoutManager.this) {
                        recyclerView.smoothScrollToPosition(position);
                    }
                }
            });
            return;
        }
        if (position < 0 || position >= state.getItemCount()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
