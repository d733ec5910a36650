// Stand-in for IronSource's internal event record: an event id, its timestamp and its JSON data.
package com.ironsource.environment.events;

import org.json.JSONObject;

public class EventData {
    public final int eventId;
    public final long timestamp;
    public final JSONObject additionalData;

    public EventData(int eventId, long timestamp, JSONObject additionalData) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.additionalData = additionalData;
    }
}
