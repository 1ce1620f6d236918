/*
 * Draws one line of text centred in a padded custom view, then repaints it in a second colour over
 * a left-hand fraction of the view's width. Selection sets that fraction to all or nothing. The
 * content edges it reports come from the measured text width, so an indicator can sit under the
 * text alone.
 */
package com.quatatec.app.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.quatatec.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title that draws its text in the text colour, and in the clip colour while selected.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    /**
     * Null text is stored as empty, so measuring and drawing never see null.
     */
    private String mText = "";
    private int mTextColor = Color.BLACK;
    private int mClipColor = Color.RED;
    /** Part of the text (0..1, from the left) drawn in the clip colour. */
    private float mClipPercent;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        // Sets 10dp of side padding, rounded to the nearest pixel, for example 20 px at density 2
        // (20.5 truncated).
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        // Text width changes the measured size, so a relayout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    private int textWidth() {
        // Rounded up, so the measured width never cuts off the text's last fractional pixel.
        return (int) Math.ceil(mPaint.measureText(mText));
    }

    private int textHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the text plus padding. resolveSize lets an EXACTLY spec override this or an
        // AT_MOST spec cap it.
        int width = textWidth() + getPaddingLeft() + getPaddingRight();
        int height = textHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - textWidth()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Baseline that centres the text box vertically, with ascent negative. For height 48,
        // ascent -15 and descent 4, the baseline is (48 - 4 + 15) / 2 = 29.5.
        float y = (getHeight() - fm.descent - fm.ascent) / 2f;

        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);

        if (mClipPercent > 0) {
            canvas.save();
            // The clip is taken against the whole view width, not the text, so 0.5 would paint the
            // left half of the view.
            canvas.clipRect(0, 0, getWidth() * mClipPercent, getHeight());
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1f;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0f;
        invalidate();
    }

    @Override
    public int getContentLeft() {
        // Integer halves of the centred text span: a width of 100 with text 40 wide gives 30 here
        // and 70 on the right.
        return (getWidth() - textWidth()) / 2;
    }

    @Override
    public int getContentRight() {
        return (getWidth() + textWidth()) / 2;
    }
}
