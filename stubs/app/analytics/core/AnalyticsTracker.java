// Stand-in for the analytics SDK's logger holder; its logger writes through the SDK log (v6.j).
package app.analytics.core;

public final class AnalyticsTracker {
    public static final AnalyticsTracker logger = new AnalyticsTracker();

    public void log(int level, String tag, String message) {
        v6.j.h(level, tag, message);
    }
}
