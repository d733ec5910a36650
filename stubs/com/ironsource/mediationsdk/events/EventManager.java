// Stand-in for IronSource's internal event sender base: logged events wait in a queue (nothing is sent).
package com.ironsource.mediationsdk.events;

import com.ironsource.environment.events.EventData;
import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.List;

public abstract class EventManager {
    public final List<EventData> queue = new ArrayList<>();

    public synchronized void log(EventData event) {
        queue.add(event);
        IronLog.EVENT.verbose("event " + event.eventId + " " + event.additionalData);
    }
}
