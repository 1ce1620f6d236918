// Stand-in for the Tencent QQ SDK (com.tencent.tauth.Tencent), written for this app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each share it is asked for instead of opening QQ. A test reads the public lists, and may
 * answer a share through its listener.
 */
public class Tencent {

    /** One share request: "qq" or "qzone", the parameters given, and the listener to answer. */
    public static class Share {
        public final String target;
        public final String appId;
        public final Activity activity;
        public final Bundle params;
        public final IUiListener listener;

        Share(String target, String appId, Activity activity, Bundle params, IUiListener listener) {
            this.target = target;
            this.appId = appId;
            this.activity = activity;
            this.params = params;
            this.listener = listener;
        }
    }

    /** App ids given to createInstance, in order. */
    public static final List<String> CREATED = new ArrayList<>();
    /** Shares asked for, in order. */
    public static final List<Share> SHARES = new ArrayList<>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        CREATED.add(appId);
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        SHARES.add(new Share("qq", appId, activity, new Bundle(params), listener));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        SHARES.add(new Share("qzone", appId, activity, new Bundle(params), listener));
    }
}
