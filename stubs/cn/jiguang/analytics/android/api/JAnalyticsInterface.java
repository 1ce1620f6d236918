// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.JAnalyticsInterface), written for this app.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the events reported, in order, instead of sending them.
 */
public class JAnalyticsInterface {

    public static final List<CountEvent> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, CountEvent event) {
        EVENTS.add(event);
    }
}
