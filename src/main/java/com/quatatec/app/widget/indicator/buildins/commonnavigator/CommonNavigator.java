/*
 * Builds a horizontally scrolling row of tab titles over an indicator layer from an adapter, then
 * keeps the selection and the indicator's geometry in step. setAdapter tears down and rebuilds
 * every child view. onPageSelected records the index, tells each title whether it is selected, and
 * passes the new position to the indicator. After every layout, onLayout measures each title's
 * full bounds and content bounds in the row's coordinates and hands both lists to the indicator,
 * then the current index, so the indicator draws against fresh geometry.
 */
package com.quatatec.app.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles in a horizontal scroll view, with an indicator drawn under the selected
 * title. All title views are created at once, when the adapter is set: the titles keep the text
 * and the click listener they were built with, whatever later happens to the adapter's data.
 */
public class CommonNavigator extends FrameLayout {

    /**
     * Compared by identity in setAdapter, so handing over the same instance again changes nothing.
     */
    private CommonNavigatorAdapter mAdapter;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /** Whether a jump over several titles skips the titles in between (kept for the API). */
    private boolean mSkimOver;
    /**
     * Not range-checked: a position outside the titles leaves every title deselected.
     */
    private int mCurrentIndex;
    /**
     * Taken from the adapter's count, even when some returned titles were not Views and so were
     * never added.
     */
    private int mTotalCount;

    /**
     * Rebuilt on each layout; entry i belongs to child i of the title container, not necessarily
     * to adapter index i.
     */
    private final List<Rect> mTitleBounds = new ArrayList<Rect>();
    private final List<Rect> mContentBounds = new ArrayList<Rect>();

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The same instance, including null set twice, returns early: no rebuild and no reset of
        // the selection. To show changed data, a different adapter instance must be set.
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        buildViews();
    }

    private void buildViews() {
        // Clears all state before rebuilding, so the selection returns to index 0 and old bounds
        // are dropped. A null adapter leaves the navigator empty.
        removeAllViews();
        mTitleContainer = null;
        mIndicator = null;
        mCurrentIndex = 0;
        mTotalCount = 0;
        mTitleBounds.clear();
        mContentBounds.clear();
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Lets the row stretch to the full width when the titles together are narrower than the
        // navigator.
        scrollView.setFillViewport(true);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout row = new FrameLayout(context);
        scrollView.addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The indicator is added first so that it is drawn under the titles.
        FrameLayout indicatorContainer = new FrameLayout(context);
        row.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTotalCount = mAdapter.getCount();
        // Titles are built in index order. A title that is not a View is skipped, which moves
        // every later title one child position down.
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        IPagerIndicator indicator = mAdapter.getIndicator(context);
        // An indicator that is not a View is dropped, so mIndicator stays null and no indicator
        // calls are made.
        if (indicator instanceof View) {
            mIndicator = indicator;
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Marks title 0 as selected at once. The indicator gets its geometry only after the
        // requested layout runs.
        updateSelection();
        requestLayout();
    }

    /** Moves the highlight (title and indicator) to the title at position. */
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        updateSelection();
    }

    private void updateSelection() {
        if (mTitleContainer == null) {
            return;
        }
        // Walks the actual children and compares each child's position with mCurrentIndex.
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView) {
                if (i == mCurrentIndex) {
                    ((IPagerTitleView) child).onSelected(i, mTotalCount);
                } else {
                    ((IPagerTitleView) child).onDeselected(i, mTotalCount);
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mTitleBounds.clear();
        mContentBounds.clear();
        // Titles sit inside mTitleContainer, which is itself placed within the row. Adding its
        // left and top edges converts the titles' bounds into the row's coordinates, the same
        // space the full-size indicator container covers.
        int offsetX = mTitleContainer.getLeft();
        int offsetY = mTitleContainer.getTop();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            Rect bounds = new Rect(offsetX + child.getLeft(), offsetY + child.getTop(),
                    offsetX + child.getRight(), offsetY + child.getBottom());
            mTitleBounds.add(bounds);
            // Starts as a copy of the full bounds and narrows only horizontally, and only for
            // IPagerTitleView children. Example: bounds 120..200 with content edges 20 and 60 in
            // the title's own coordinates become 140..180.
            Rect content = new Rect(bounds);
            if (child instanceof IPagerTitleView) {
                content.left = bounds.left + ((IPagerTitleView) child).getContentLeft();
                content.right = bounds.left + ((IPagerTitleView) child).getContentRight();
            }
            mContentBounds.add(content);
        }
        if (mIndicator != null) {
            // Geometry is sent before the index, so the indicator can draw the current selection
            // against the new bounds straight away.
            mIndicator.onPositionDataProvide(mTitleBounds, mContentBounds);
            mIndicator.onPageSelected(mCurrentIndex);
        }
    }
}
