/*
 * Draws thin #EEEEEE dividers for a RecyclerView laid out in a line. getItemOffsets reserves mSize
 * pixels below each item (vertical) or to its right (horizontal), for each item that hasDivider
 * accepts. onDraw paints a rectangle into that same gap for each attached child. Both methods go
 * through hasDivider, so reserved space and drawn lines agree. The orientation is fixed at
 * construction and is not read from the layout manager.
 */
package com.quatatec.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin grey line between the items of a linear list: under each item of a vertical list, or to
 * the right of each item of a horizontal one. The last item gets a line only when showLastDivider
 * is true.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final boolean mShowLastDivider;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public MyDividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation: " + orientation);
        }
        mOrientation = orientation;
        mShowLastDivider = showLastDivider;
        // Half a dp rounded to the nearest pixel, with at least 1: density 1.5 gives (int)(0.75 +
        // 0.5) = 1, and density 3.0 gives 2.
        mSize = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density + 0.5f));
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // A child that has no adapter position, such as one being removed, gets neither space nor
        // a line.
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With 5 items, positions 0 to 3 always get a divider and position 4 only when
        // mShowLastDivider is set. With no adapter the count is 0, the test position < -1 fails,
        // and only mShowLastDivider decides.
        return mShowLastDivider || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Starts below the child's bottom margin and adds translationY, so the line moves
                // with items during animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mSize, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                // The horizontal case mirrors this: it uses the right edge, rightMargin and
                // translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mSize, bottom, mPaint);
            }
        }
    }
}
