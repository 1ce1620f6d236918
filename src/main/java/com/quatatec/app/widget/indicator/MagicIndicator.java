/*
 * Hosts one CommonNavigator at a time and shows it filling the whole frame. Passing a new
 * navigator replaces the old one, and passing null empties the host.
 */
package com.quatatec.app.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatatec.app.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * Host of a tab navigator: it shows the navigator it is given over its whole area.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Passing the current navigator again leaves its views attached.
        if (mNavigator == navigator) {
            return;
        }
        // The old navigator is removed before the new one is stored.
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            // A view can have only one parent, and addView throws if the navigator still has one,
            // so it is detached first.
            if (navigator.getParent() instanceof ViewGroup) {
                ((ViewGroup) navigator.getParent()).removeView(navigator);
            }
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
