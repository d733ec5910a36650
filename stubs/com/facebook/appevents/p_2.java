// Stand-in for Facebook's SessionEventsState (shrunk p_2): a(event) buffers an event.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    public final List<d_2> events = new ArrayList<>();

    public synchronized void a(d_2 event) {
        events.add(event);
    }
}
