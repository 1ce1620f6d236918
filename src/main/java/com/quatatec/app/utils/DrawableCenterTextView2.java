/*
 * Works in two steps, as its parent does. First, gravity pushes the text against the top or bottom
 * drawable; then onDraw translates the canvas by half the spare height, moving the pair to the
 * middle. This vertical path is taken only when there is no left or right drawable; otherwise the
 * parent's horizontal handling runs.
 */
package com.quatatec.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A DrawableCenterTextView that also centres a top or bottom drawable with the text, as one block
 * in the middle of the view (an icon above or below its label). Left and right drawables are
 * centred as in DrawableCenterTextView.
 */
public class DrawableCenterTextView2 extends DrawableCenterTextView {

    public DrawableCenterTextView2(Context context) {
        super(context);
        // Runs after the super constructor has applied the attributes, including any drawables set
        // in XML.
        applyVerticalGravity();
    }

    public DrawableCenterTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyVerticalGravity();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        applyVerticalGravity();
    }

    private boolean isVertical() {
        Drawable[] d = getCompoundDrawables();
        // A left or right drawable takes precedence, and then the parent's centring is used
        // instead.
        return d[0] == null && d[2] == null && (d[1] != null || d[3] != null);
    }

    private void applyVerticalGravity() {
        if (!isVertical()) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        int vertical = d[1] != null ? Gravity.TOP : Gravity.BOTTOM;
        // The text hugs the drawable's edge and is centred across the view.
        int wanted = vertical | Gravity.CENTER_HORIZONTAL;
        if ((getGravity() & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK)) != wanted) {
            setGravity(wanted);
        }
    }

    private float textHeight() {
        Layout layout = getLayout();
        if (layout != null) {
            return layout.getHeight();
        }
        // Before layout, the height is estimated as line height times line count, counting at
        // least one line.
        return getLineHeight() * Math.max(1, getLineCount());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isVertical()) {
            super.onDraw(canvas);
            return;
        }
        Drawable[] d = getCompoundDrawables();
        Drawable top = d[1];
        Drawable bottom = d[3];
        float body = textHeight();
        if (top != null) {
            body += top.getBounds().height() + getCompoundDrawablePadding();
        }
        if (bottom != null) {
            body += bottom.getBounds().height() + getCompoundDrawablePadding();
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 200 px available and a 120 px block give a shift of 40. A block taller than the
        // space gives 0, so nothing moves.
        float shift = Math.max(0, (available - body) / 2f);
        canvas.save();
        // With a top drawable the block starts at the top and moves down. With only a bottom one
        // it ends at the bottom and moves up.
        canvas.translate(0, top != null ? shift : -shift);
        super.onDraw(canvas);
        canvas.restore();
    }
}
