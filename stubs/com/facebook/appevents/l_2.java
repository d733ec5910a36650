// Stand-in for Facebook's FlushReason (shrunk l_2).
package com.facebook.appevents;

public enum l_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
