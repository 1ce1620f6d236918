package com.quatatec.app.utils;

import android.content.Context;
import android.content.res.Resources;

import com.quatatec.app.CaiNiaoApplication;

/**
 * Screen and resource helpers.
 */
public class UIUtils {

    /** The application's resources (app colours, drawables, strings). */
    public static Resources getResources() {
        return CaiNiaoApplication.getAppContext().getResources();
    }

    /** Height of the screen in pixels. */
    public static int getScreenMeasuredHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
