// Stand-in for the analytics SDK's lifecycle event: its type's ordinal 1 starts a session, 2 ends it.
package app.analytics.core;

public final class Event {
    public enum Type { NONE, SESSION_START, SESSION_END }

    public final Type type;

    public Event(Type type) {
        this.type = type;
    }
}
