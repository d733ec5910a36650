// Stand-in for IronSource's internal default event sender (one per process).
package com.ironsource.mediationsdk.events;

public final class EventSenderDefault extends EventManager {
    private static final EventSenderDefault INSTANCE = new EventSenderDefault();

    public static EventSenderDefault getInstance() {
        return INSTANCE;
    }
}
