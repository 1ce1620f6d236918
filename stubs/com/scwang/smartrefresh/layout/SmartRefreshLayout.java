// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written for this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A frame around one content view (a list or a scroll view). Pulling the content down past its top
 * starts a refresh; scrolling the wrapped list to its end, or pulling up there, starts a load-more.
 * A text line at the top or bottom shows while either is under way, until the app calls finish.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean autoRefreshPosted;
    private boolean autoRefreshWaiting;

    /** The view whose scroll position decides whether a pull may start; found in the content. */
    private View scrollTarget;
    private final List<View> hooked = new ArrayList<>();

    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    private float dragDistance;

    private final Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            autoRefreshPosted = false;
            if (refreshing) {
                return;
            }
            if (refreshListener == null) {
                // Called before the listener was set: start as soon as one is.
                autoRefreshWaiting = true;
                return;
            }
            startRefresh();
        }
    };

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshing = false;
            header.setVisibility(GONE);
        }
    };

    private final Runnable finishLoadMoreTask = new Runnable() {
        @Override
        public void run() {
            loading = false;
            footer.setVisibility(GONE);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        header = makeIndicator(context, Gravity.TOP, density);
        footer = makeIndicator(context, Gravity.BOTTOM, density);
        addView(header);
        addView(footer);
    }

    /**
     * The header and footer here are plain text lines drawn over the content; SmartRefreshLayout
     * itself lays out dedicated refresh header and footer views with their own animations.
     */
    private TextView makeIndicator(Context context, int gravity, float density) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    // ---- what the app calls ----

    /**
     * Starts a refresh on a later turn of the main loop, so a listener set right after this call
     * still receives it. With no listener by then, the refresh waits for one.
     */
    public boolean autoRefresh() {
        if (refreshing || autoRefreshPosted) {
            return false;
        }
        autoRefreshPosted = true;
        handler.post(autoRefreshTask);
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        if (listener != null && autoRefreshWaiting) {
            autoRefreshWaiting = false;
            autoRefresh();
        }
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        scanContent();
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
        return setOnRefreshListener(listener);
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        scanContent();
        return this;
    }

    /** First color: the indicator background; second: its text. */
    public SmartRefreshLayout setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            header.setBackgroundColor(colors[0]);
            footer.setBackgroundColor(colors[0]);
        }
        if (colors != null && colors.length > 1) {
            header.setTextColor(colors[1]);
            footer.setTextColor(colors[1]);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        handler.removeCallbacks(finishRefreshTask);
        finishRefreshTask.run();
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh();
        }
        handler.removeCallbacks(finishRefreshTask);
        handler.postDelayed(finishRefreshTask, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        handler.removeCallbacks(finishLoadMoreTask);
        finishLoadMoreTask.run();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        if (delayed <= 0) {
            return finishLoadMore();
        }
        handler.removeCallbacks(finishLoadMoreTask);
        handler.postDelayed(finishLoadMoreTask, delayed);
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    // ---- refresh and load-more ----

    private void startRefresh() {
        handler.removeCallbacks(finishRefreshTask);
        handler.removeCallbacks(finishLoadMoreTask);
        loading = false;
        footer.setVisibility(GONE);
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !loading && !refreshing && loadMoreListener != null;
    }

    private void tryLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        handler.removeCallbacks(finishLoadMoreTask);
        loading = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    // ---- the content and its scrolling ----

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != header && child != footer) {
            // The indicators stay drawn above the content.
            header.bringToFront();
            footer.bringToFront();
            scrollTarget = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scanContent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scanContent();
    }

    /**
     * Finds the lists and scroll views of the content (not inside list rows) and watches their
     * scrolling, so reaching the end starts a load-more. The first one found decides when a pull
     * may start.
     */
    private void scanContent() {
        View content = getContent();
        if (content != null) {
            scan(content);
        }
    }

    private void scan(View v) {
        boolean list = v instanceof RecyclerView || v instanceof AbsListView;
        if (list || v instanceof ScrollView || v instanceof NestedScrollView) {
            if (scrollTarget == null) {
                scrollTarget = v;
            }
            hook(v);
            if (list) {
                return; // its children are rows
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                scan(group.getChildAt(i));
            }
        }
    }

    private void hook(View v) {
        if (hooked.contains(v)) {
            return;
        }
        if (v instanceof RecyclerView) {
            hooked.add(v);
            ((RecyclerView) v).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        tryLoadMore();
                    }
                }
            });
            return;
        }
        // A ListView or a scroll view holds only one scroll listener. It is watched only while
        // load-more is wanted (so a screen without load-more keeps its own listener untouched),
        // and a listener already set is called on.
        if (!enableLoadMore || loadMoreListener == null) {
            return;
        }
        hooked.add(v);
        if (v instanceof AbsListView) {
            final AbsListView.OnScrollListener previous =
                    (AbsListView.OnScrollListener) readField(v, AbsListView.class, "mOnScrollListener");
            ((AbsListView) v).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (previous != null) {
                        previous.onScrollStateChanged(view, scrollState);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (previous != null) {
                        previous.onScroll(view, first, visible, total);
                    }
                    if (total > 0 && first + visible >= total
                            && view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
                        tryLoadMore();
                    }
                }
            });
        } else {
            Object info = readField(v, View.class, "mListenerInfo");
            final View.OnScrollChangeListener previous = info == null ? null
                    : (View.OnScrollChangeListener) readField(info, info.getClass(), "mOnScrollChangeListener");
            v.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                    if (previous != null) {
                        previous.onScrollChange(view, x, y, oldX, oldY);
                    }
                    if (y > oldY && !view.canScrollVertically(1)) {
                        tryLoadMore();
                    }
                }
            });
        }
    }

    private static Object readField(Object target, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    private View pullTarget() {
        return scrollTarget != null ? scrollTarget : getContent();
    }

    private boolean canStartPull(float dx, float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View target = pullTarget();
        if (target == null) {
            return false;
        }
        if (dy > 0) {
            return refreshListener != null && !target.canScrollVertically(-1);
        }
        return canLoadMore() && !target.canScrollVertically(1);
    }

    // ---- pulling ----

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // A scrolling list asks its parents not to intercept; this layout still watches for a
        // pull at the list's edge, and passes the request on to its own parent.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (canStartPull(ev.getX() - downX, dy)) {
                    dragDirection = dy > 0 ? 1 : -1;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    if (!canStartPull(ev.getX() - downX, dy)) {
                        return true;
                    }
                    dragDirection = dy > 0 ? 1 : -1;
                    downY = ev.getY();
                    dy = 0;
                }
                showPull(dragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledFarEnough = Math.abs(dragDistance) >= triggerDistance
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = dragDirection;
                showPull(0);
                dragDirection = 0;
                if (pulledFarEnough && direction > 0) {
                    startRefresh();
                } else if (pulledFarEnough && direction < 0) {
                    tryLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The content follows half the finger's travel and jumps back at once on release, with only
     * the text line left showing; SmartRefreshLayout animates the rebound and keeps its header
     * open beside the content while a refresh runs.
     */
    private void showPull(float distance) {
        dragDistance = distance;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(distance);
        }
        boolean far = Math.abs(distance) >= triggerDistance;
        if (distance > 0) {
            header.setText(far ? "释放立即刷新" : "下拉刷新");
            header.setVisibility(VISIBLE);
        } else if (distance < 0) {
            footer.setText(far ? "释放立即加载" : "上拉加载更多");
            footer.setVisibility(VISIBLE);
        } else {
            header.setVisibility(refreshing ? VISIBLE : GONE);
            footer.setVisibility(loading ? VISIBLE : GONE);
        }
    }
}
