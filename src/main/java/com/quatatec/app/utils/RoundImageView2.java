package com.quatatec.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture has rounded corners (5dp). The corners are cut from whatever the
 * ImageView draws, so any drawable Glide sets is rounded.
 */
public class RoundImageView2 extends ImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mOutside = new Path();
    private float mRadius;

    public RoundImageView2(Context context) {
        this(context, null);
    }

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(Color.BLACK);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int save = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        mRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        // Erases what was drawn outside the rounded rectangle (a shape's xfermode acts only where
        // the shape is, so the shape is the inverse of the rectangle).
        mOutside.reset();
        mOutside.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        mOutside.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawPath(mOutside, mMaskPaint);
        canvas.restoreToCount(save);
    }
}
