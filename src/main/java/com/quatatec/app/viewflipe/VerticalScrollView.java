/*
 * A ScrollView that intercepts a touch only when ScrollView itself would and a gesture detector
 * sees a mostly vertical scroll, so horizontal drags stay with child views.
 */
package com.quatatec.app.viewflipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private GestureDetector mGestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because && short-circuits, the detector is given an event only when super already chose
        // to intercept it.
        return super.onInterceptTouchEvent(event) && mGestureDetector.onTouchEvent(event);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // 如果Y轴滑动的距离大于X轴 表示垂直滑动
            return (Math.abs(distanceY) > Math.abs(distanceX));
        }
    }
}
