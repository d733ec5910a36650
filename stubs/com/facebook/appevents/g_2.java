// Stand-in for Facebook's AppEventStore (shrunk g_2): b(pair, events) persists a session's events.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class g_2 {
    public static final HashMap<a_2, List<d_2>> persisted = new HashMap<>();

    private g_2() {
    }

    public static synchronized void b(a_2 pair, p_2 events) {
        List<d_2> list = persisted.get(pair);
        if (list == null) {
            list = new ArrayList<>();
            persisted.put(pair, list);
        }
        synchronized (events) {
            list.addAll(events.events);
        }
    }
}
