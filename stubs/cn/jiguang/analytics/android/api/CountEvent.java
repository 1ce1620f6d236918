// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.CountEvent), written for this app.
package cn.jiguang.analytics.android.api;

/**
 * A counted event, named by its id.
 */
public class CountEvent {
    private final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
