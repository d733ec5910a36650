// Stand-in for IronSource's internal troubleshoot event sender (one per process).
package com.ironsource.mediationsdk.events;

public final class EventSenderTroubleshoot extends EventManager {
    private static final EventSenderTroubleshoot INSTANCE = new EventSenderTroubleshoot();

    public static EventSenderTroubleshoot getInstance() {
        return INSTANCE;
    }
}
