/*
 * An EditText whose clear button sits in the right compound drawable slot. init takes the right
 * drawable from the layout, or a ClearDrawable drawn in code. updateClearIcon puts the button in
 * that slot or takes it out, based on focus and text length. onFocusChanged and onTextChanged call
 * it to keep the slot current. onTouchEvent empties the field when a touch is released over the
 * button. The slot holds the button only while it is visible, so a right drawable from the layout
 * shows only when the field has focus and text.
 */
package com.quatatec.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end. The button shows while the field has focus
 * and is not empty; a tap on it empties the field.
 */
public class AutoClearEditText extends EditText {

    /**
     * Kept while the button is out of the slot, so updateClearIcon can put it back.
     */
    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public AutoClearEditText(Context context) {
        super(context);
        init(context);
    }

    public AutoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Compound drawables come in the order left, top, right, bottom, so index 2 is the right
        // one.
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            right = new ClearDrawable(context);
        }
        mClearDrawable = right;
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set
        // once here to its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        mHasFocus = hasFocus();
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The guard also covers updates that arrive before init has set the drawable.
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = mHasFocus && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable wanted = visible ? mClearDrawable : null;
        // Sets the drawables only when the slot's content must change, not on every keystroke.
        if (drawables[2] != wanted) {
            setCompoundDrawables(drawables[0], drawables[1], wanted, drawables[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mHasFocus = focused;
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the TextView constructor too, before init() has run.
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tested against the slot rather than mClearDrawable, so taps do nothing while the button
        // is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            float x = event.getX();
            // The hit area runs from the button's left edge, less the drawable padding, to the
            // view's right edge. For example, with width 300, paddingRight 10, a 54px button and
            // padding 6, a release at any x from 230 to 300 clears the field.
            if (x >= left - getCompoundDrawablePadding() && x <= getWidth()) {
                // Emptying the text runs onTextChanged, which hides the button; returning true
                // consumes the release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey disc with a white cross, drawn in code. */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;
        private final float mStroke;

        ClearDrawable(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // 18dp rounded to the nearest pixel; for example, density 2.0 gives 36px for both
            // width and height.
            mSize = (int) (18 * density + 0.5f);
            mStroke = 1.5f * density;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The disc fits the current bounds, and each arm of the cross reaches 40% of the
            // radius from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#FFBBBBBB"));
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(mStroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Outside the disc the drawable is transparent, so it reports itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
