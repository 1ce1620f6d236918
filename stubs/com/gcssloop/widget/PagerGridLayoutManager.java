// Stand-in for gcssloop pager-layoutmanager (com.gcssloop.widget.PagerGridLayoutManager), written for this app.
package com.gcssloop.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x cols, filled row by row, the pages side by side (HORIZONTAL)
 * or one under the other (VERTICAL). It tells its PageListener how many pages there are and which
 * page is shown. With a height of wrap_content (horizontal pages) it is as tall as rows items.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int cols;
    private final int orientation;
    private final int onePage;
    private int offset;
    private int pageCount = -1;
    private int currentPage = -1;
    private PageListener pageListener;
    private boolean changeSelectInScrolling = true;

    /**
     * Only layout, the page listener and the scroll-select switch are here; the library's
     * PagerGridLayoutManager also offers page-turning calls such as prePage, nextPage and
     * scrollToPage, which this stub lacks.
     */
    public PagerGridLayoutManager(int rows, int cols, int orientation) {
        this.rows = Math.max(1, rows);
        this.cols = Math.max(1, cols);
        this.orientation = orientation;
        this.onePage = this.rows * this.cols;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
        if (listener != null && pageCount >= 0) {
            listener.onPageSizeChanged(pageCount);
            if (currentPage >= 0) {
                listener.onPageSelect(currentPage);
            }
        }
    }

    /** true: the page index is reported while scrolling; false: only when the scroll stops. */
    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        this.changeSelectInScrolling = changeSelectInScrolling;
    }

    // ---- read by PagerGridSnapHelper ----

    boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }

    int pageSize() {
        return isHorizontal() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int offset() {
        return offset;
    }

    int pageCount() {
        return Math.max(0, pageCount);
    }

    // ---- layout ----

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return isHorizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !isHorizontal();
    }

    private int itemWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / cols;
    }

    private int itemHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
    }

    /** Where an item lies in the whole strip of pages, before scrolling. */
    private Rect itemRect(int position) {
        int page = position / onePage;
        int index = position % onePage;
        int w = itemWidth();
        int h = itemHeight();
        int left = (index % cols) * w;
        int top = (index / cols) * h;
        if (isHorizontal()) {
            left += page * pageSize();
        } else {
            top += page * pageSize();
        }
        return new Rect(left, top, left + w, top + h);
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageSize());
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        if (!isHorizontal() || heightMode == View.MeasureSpec.EXACTLY || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // wrap_content: as tall as rows of the first item
        int width = View.MeasureSpec.getSize(widthSpec);
        int itemW = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / cols);
        View first = recycler.getViewForPosition(0);
        Rect decor = new Rect();
        calculateItemDecorationsForChild(first, decor);
        ViewGroup.LayoutParams lp = first.getLayoutParams();
        first.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, itemW - decor.left - decor.right), View.MeasureSpec.EXACTLY),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0,
                        lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        int height = rows * (first.getMeasuredHeight() + decor.top + decor.bottom) + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(first);
        if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            setPageCount(0);
            return;
        }
        setPageCount((getItemCount() + onePage - 1) / onePage);
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler);
        selectPage(pageAtOffset());
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int size = pageSize();
        if (size > 0) {
            Rect visible = isHorizontal() ? new Rect(offset, 0, offset + size, getHeight())
                    : new Rect(0, offset, getWidth(), offset + size);
            int firstPage = offset / size;
            int from = firstPage * onePage;
            int to = Math.min(getItemCount(), (firstPage + 2) * onePage);
            for (int position = from; position < to; position++) {
                Rect rect = itemRect(position);
                if (!Rect.intersects(rect, visible)) {
                    continue;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                Rect decor = new Rect();
                calculateItemDecorationsForChild(child, decor);
                child.measure(
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, rect.width() - decor.left - decor.right), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, rect.height() - decor.top - decor.bottom), View.MeasureSpec.EXACTLY));
                int dx = isHorizontal() ? offset : 0;
                int dy = isHorizontal() ? 0 : offset;
                layoutDecorated(child,
                        rect.left - dx + getPaddingLeft(), rect.top - dy + getPaddingTop(),
                        rect.right - dx + getPaddingLeft(), rect.bottom - dy + getPaddingTop());
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    // ---- scrolling ----

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        if (changeSelectInScrolling) {
            selectPage(pageAtOffset());
        }
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isHorizontal() ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isHorizontal() ? 0 : scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage(pageAtOffset());
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return isHorizontal() ? offset : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return isHorizontal() ? pageCount() * pageSize() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return isHorizontal() ? pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return isHorizontal() ? 0 : offset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return isHorizontal() ? 0 : pageCount() * pageSize();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return isHorizontal() ? 0 : pageSize();
    }

    // ---- pages ----

    private int pageAtOffset() {
        int size = pageSize();
        return size <= 0 ? 0 : Math.round((float) offset / size);
    }

    private void setPageCount(int count) {
        if (count == pageCount) {
            return;
        }
        pageCount = count;
        if (pageListener != null) {
            pageListener.onPageSizeChanged(count);
        }
    }

    private void selectPage(int page) {
        if (page == currentPage || pageCount <= 0) {
            return;
        }
        currentPage = page;
        if (pageListener != null) {
            pageListener.onPageSelect(page);
        }
    }
}
