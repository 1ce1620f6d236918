package com.quatatec.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cut to a circle (the largest circle that fits inside the
 * padding). The cut is made on whatever the ImageView draws, so it also works while Glide
 * swaps or animates drawables.
 */
public class CircleImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mOutside = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(Color.BLACK);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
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
        float contentW = width - getPaddingLeft() - getPaddingRight();
        float contentH = height - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentW, contentH) / 2f;
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        // Erases what was drawn outside the circle (a shape's xfermode acts only where the shape
        // is, so the shape is the inverse of the circle).
        mOutside.reset();
        mOutside.addCircle(cx, cy, Math.max(radius, 0), Path.Direction.CW);
        mOutside.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawPath(mOutside, mMaskPaint);
        canvas.restoreToCount(save);
    }
}
