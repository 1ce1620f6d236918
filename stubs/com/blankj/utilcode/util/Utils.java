// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.Utils), written for this app.
package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Holds the Application for ToastUtils. Without init, it asks the framework for the running one.
 */
public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) was not called", e);
            }
        }
        return app;
    }
}
