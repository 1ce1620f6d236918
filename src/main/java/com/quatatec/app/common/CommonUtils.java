/*
 * Reports whether the device has a connected active network, using the application context. A
 * missing ConnectivityManager or no active network counts as offline.
 */
package com.quatatec.app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatatec.app.CaiNiaoApplication;

/**
 * Checks shared by the screens.
 */
public class CommonUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) CaiNiaoApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
