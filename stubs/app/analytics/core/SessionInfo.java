// Stand-in for the analytics SDK's session info: id, start and end time, flags.
package app.analytics.core;

public final class SessionInfo {
    public final String id;
    public final long start;
    public final long end;
    public final SessionFlags flags;

    public SessionInfo(String id, long start, long end, SessionFlags flags) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
