/*
 * A ScrollView that passes each new vertical scroll offset to one optional listener. Calling
 * setScrolListener replaces any earlier listener, and passing null stops the callbacks.
 */
package com.quatatec.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to a listener on every scroll change.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener mOnScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new scrollY; the horizontal and previous offsets are not passed on.
            mOnScrollListener.onScroll(t);
        }
    }
}
