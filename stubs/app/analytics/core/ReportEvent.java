// Stand-in for the analytics SDK's reporting event.
package app.analytics.core;

public final class ReportEvent {
    public final int event;
    public final long timestamp;
    public final long initialRunTime;
    public final long interval;
    public final int subEvent;
    public final boolean immediately;

    public ReportEvent(int event, long timestamp, long initialRunTime, long interval, int subEvent, boolean immediately) {
        this.event = event;
        this.timestamp = timestamp;
        this.initialRunTime = initialRunTime;
        this.interval = interval;
        this.subEvent = subEvent;
        this.immediately = immediately;
    }
}
