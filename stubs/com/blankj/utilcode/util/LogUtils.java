// Stand-in for blankj utilcode 1.x (com.blankj.utilcode.util.LogUtils), written for this app.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Info logging under a given tag; the contents are joined with spaces.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void iTag(String tag, Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(content);
            }
        }
        Log.i(tag == null ? "LogUtils" : tag, sb.length() == 0 ? "(empty)" : sb.toString());
    }
}
