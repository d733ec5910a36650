// Stand-in for Facebook's AppEventQueue (shrunk f_2): b the buffered events, c its executor, d the pending flush, e the flush task; d(reason) flushes.
package com.facebook.appevents;

import eventstore.EventCollection;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class f_2 {
    public static final EventCollection b = new EventCollection();
    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> d;
    public static final Runnable e = () -> {
        d = null;
        d(FlushReason.TIMER);
    };

    private f_2() {
    }

    /** Flushes the buffered events; with no Graph uploader here they are dropped. */
    public static void d(FlushReason reason) {
        b.clear();
    }
}
