/*
 * Draws a filled bar with round ends along the bottom edge under the selected title. The bar spans
 * either that title's full bounds or only its content bounds. The navigator supplies the bounds
 * lists and the selected index, each update triggers a redraw, and onDraw picks the rectangle and
 * a colour from them.
 */
package com.quatatec.app.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A straight line along the bottom, under the selected title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content (its text) only. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    private List<Rect> mTitleBounds = new ArrayList<Rect>();
    private List<Rect> mContentBounds = new ArrayList<Rect>();
    private int mSelected;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // The default height is 3dp in pixels, for example 6 px at density 2. A corner radius of
        // half the height makes the ends semicircular.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mRoundRadius = mLineHeight / 2;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        // Colours are cycled by index. A null array clears them, and red is used instead.
        mColors = colors == null ? null : Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        // Copies both lists, so the navigator clearing its own lists on its next layout does not
        // empty this indicator's data.
        mTitleBounds = new ArrayList<Rect>(titleBounds);
        mContentBounds = new ArrayList<Rect>(contentBounds);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> bounds = mMode == MODE_WRAP_CONTENT ? mContentBounds : mTitleBounds;
        // Draws nothing when there are no bounds yet, before the first layout, or when the index
        // is out of range.
        if (mSelected < 0 || mSelected >= bounds.size()) {
            return;
        }
        Rect r = bounds.get(mSelected);
        int color = Color.RED;
        if (mColors != null && !mColors.isEmpty()) {
            // With three colours, index 4 uses colour 4 % 3 = 1. A null entry falls back to red.
            Integer c = mColors.get(mSelected % mColors.size());
            if (c != null) {
                color = c;
            }
        }
        mPaint.setColor(color);
        // The bar fills the bottom mLineHeight pixels of this view, which the navigator stretches
        // over the whole row.
        mLineRect.set(r.left, getHeight() - mLineHeight, r.right, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
