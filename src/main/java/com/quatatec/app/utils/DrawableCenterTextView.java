package com.quatatec.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView that centres its text together with its left or right drawable, as one block,
 * instead of pinning the drawable to the edge of the view.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
        applyHorizontalGravity();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyHorizontalGravity();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        applyHorizontalGravity();
    }

    /**
     * The text is pushed against the drawable's side, so that text and drawable touch; onDraw then
     * shifts the pair into the middle.
     */
    void applyHorizontalGravity() {
        Drawable[] d = getCompoundDrawables();
        if (d[0] == null && d[2] == null) {
            return;
        }
        int horizontal = d[0] != null ? Gravity.LEFT : Gravity.RIGHT;
        int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == 0) {
            vertical = Gravity.CENTER_VERTICAL;
        }
        int wanted = horizontal | vertical;
        if ((getGravity() & (Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.VERTICAL_GRAVITY_MASK)) != wanted) {
            setGravity(wanted);
        }
    }

    /** Width of the widest line of text. */
    float textWidth() {
        Layout layout = getLayout();
        if (layout != null && layout.getLineCount() > 0) {
            float max = 0;
            for (int i = 0; i < layout.getLineCount(); i++) {
                max = Math.max(max, layout.getLineWidth(i));
            }
            return max;
        }
        CharSequence text = getText();
        return text == null ? 0 : getPaint().measureText(text.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();
        Drawable left = d[0];
        Drawable right = d[2];
        if (left == null && right == null) {
            super.onDraw(canvas);
            return;
        }
        float body = textWidth();
        if (left != null) {
            body += left.getBounds().width() + getCompoundDrawablePadding();
        }
        if (right != null) {
            body += right.getBounds().width() + getCompoundDrawablePadding();
        }
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float shift = Math.max(0, (available - body) / 2f);
        canvas.save();
        // Left gravity: the block starts at the left edge and moves right; right gravity: the block
        // ends at the right edge and moves left.
        canvas.translate(left != null ? shift : -shift, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
