// Stand-in for gcssloop pager-layoutmanager (com.gcssloop.widget.PagerGridSnapHelper), written for this app.
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a RecyclerView with a PagerGridLayoutManager stop on whole pages: a fling turns one page
 * in its direction, and a drag that stops between pages settles on the nearer one.
 */
public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener settleListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                PagerGridLayoutManager manager = manager();
                if (manager != null && manager.pageSize() > 0) {
                    scrollToPage(manager, Math.round((float) manager.offset() / manager.pageSize()));
                }
            }
        }
    };

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView == view) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(settleListener);
            recyclerView.setOnFlingListener(null);
        }
        recyclerView = view;
        if (view != null) {
            view.setOnFlingListener(this);
            view.addOnScrollListener(settleListener);
        }
    }

    /**
     * Any fling the RecyclerView passes on turns one page here, whatever its speed; the library's
     * PagerGridSnapHelper checks the velocity against a fling threshold first.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        PagerGridLayoutManager manager = manager();
        if (manager == null || manager.pageSize() <= 0) {
            return false;
        }
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        int size = manager.pageSize();
        int page = manager.offset() / size;
        if (velocity > 0) {
            page++;
        } else if (manager.offset() % size == 0) {
            page--;
        }
        scrollToPage(manager, page);
        return true;
    }

    private PagerGridLayoutManager manager() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof PagerGridLayoutManager)) {
            return null;
        }
        return (PagerGridLayoutManager) recyclerView.getLayoutManager();
    }

    private void scrollToPage(PagerGridLayoutManager manager, int page) {
        page = Math.max(0, Math.min(page, manager.pageCount() - 1));
        int distance = page * manager.pageSize() - manager.offset();
        if (distance == 0) {
            return;
        }
        if (manager.isHorizontal()) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }
}
