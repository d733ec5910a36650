/*
 * Listens on an event bus and turns session events into session start and end tasks. It publishes
 * report events that carry a timestamp, the first run time and an interval. The first run time is
 * loaded from persistent storage by a task queued in the constructor. It is recorded on the first
 * report while still unset, and ClearInitialRunTime resets it.
 */
package app.analytics.core;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Generates reporting events
 */
public final class ReportingProvider extends Provider<ReportEvent> {

    private static final String INITIAL_RUN_TIME_PREF = "initial_run_time";
    /**
     * Default interval of one minute (60000 ms), used for every event except 2.
     */
    static final long REPORTING_INTERVAL_IN_MILLIS = 60000;
    public AtomicLong sessionCounter = new AtomicLong(0);
    public AtomicLong eventCounter = new AtomicLong(0);
    public long initialRunTime;

    public long pollIntervalMs;

    public AtomicBoolean enabled = new AtomicBoolean(true);

    public Listener listener = new Listener() {
        @Override
        public void onEvent(final Object event) {
            // Anything posted to the bus that is not an Event makes this cast throw
            // ClassCastException.
            Event e = (Event) event;
            // ordinal 1 starts a session, ordinal 2 ends it
            switch (e.type.ordinal()) {
                case 1:
                    enqueue(new SessionStartTask(ReportingProvider.this, false));
                    break;
                case 2:
                    enqueue(new SessionEndTask(ReportingProvider.this));
                    break;
                default:
                    break;
            }
        }
    };

    public ArrayList pending = new ArrayList<>();

    /**
     * Resets the initial run time.
     */
    public static final class ClearInitialRunTime extends Task<Void> {
        public final ReportingProvider provider;

        public ClearInitialRunTime(ReportingProvider provider) {
            this.provider = provider;
        }

        @Override
        public void execute() throws Exception {
            // After this reset, the next reportEvent records its own timestamp as the first run
            // time and saves it.
            provider.initialRunTime = Long.MIN_VALUE;
        }
    }

    public ReportingProvider(EventBus bus) {
        super("ReportingProvider");
        bus.addListener(listener);

        // load the stored initial run time
        enqueue(new Task<Void>() {
            @Override
            public void execute() throws Exception {
                // Long.MIN_VALUE is returned when nothing has been stored, which marks the time as
                // unset.
                initialRunTime = PersistentStore.getLong(INITIAL_RUN_TIME_PREF, Long.MIN_VALUE);
            }
        });
    }

    //Publishes a report event for the given event and sub-event. Long.MIN_VALUE marks an
    //initial run time that has not been set yet.
    public static void reportEvent(ReportingProvider provider, int event, int subEvent, boolean immediately) {
        long timestamp = System.currentTimeMillis();
        // The first report stores its timestamp, so later reports, including those after a
        // restart, carry that same first run time.
        if (provider.initialRunTime == Long.MIN_VALUE) {
            provider.initialRunTime = timestamp;
            PersistentStore.putLong(INITIAL_RUN_TIME_PREF, timestamp);
        }
        // Event 0 is rejected, but only after the first run time may already have been recorded.
        if (event == 0) {
            throw new NullPointerException();
        }
        long interval = REPORTING_INTERVAL_IN_MILLIS;
        // Event 2, which SessionStartTask sends, takes pollIntervalMs instead of the one-minute
        // default; that field starts at 0.
        if (event == 2) {
            interval = provider.pollIntervalMs;
        }

        provider.publish(new ReportEvent(event, timestamp, provider.initialRunTime, interval, subEvent, immediately));
    }
}
