/*
 * Holds cold-start baselines and a map of measured values. captureMemory stores elapsed
 * milliseconds and heap and system memory growth since the baseline under keys the caller chooses,
 * and report logs the whole map as one event and then empties it.
 */
package app.analytics.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.HashMap;

public final class ColdStartTracker {
    /**
     * Captured when the class loads, giving the fallback start time when no cursor supplies one.
     */
    public static long startNanos = System.nanoTime();
    public static ColdStartTracker instance;

    public long startTime;
    public long startHeapUsed;
    public long startSystemUsed;
    /**
     * Non-null once baselines are set; ActivityLifecycleTracker relies on this to seed them only
     * once.
     */
    public ColdStartReporter reporter;
    public HashMap timings = new HashMap<>();
    public boolean reported = false;
    public boolean enabled = false;

    public static synchronized ColdStartTracker getInstance() {
        if (instance == null) {
            instance = new ColdStartTracker();
        }

        return instance;
    }

    public static void captureMemory(ColdStartTracker tracker, Context context, String timeKey, String heapKey, String systemKey) {
        // Nanoseconds become milliseconds, truncated: a gap of 1,500,250,000 ns gives 1500.
        long elapsedMillis = (long)((double)(System.nanoTime() - tracker.startTime) / 1000000.0D);
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        long heapUsed = used - tracker.startHeapUsed;
        // Usage below the baseline is clamped to 0, as is system memory below.
        if (heapUsed < 0L) {
            heapUsed = 0L;
        }

        ActivityManager.MemoryInfo memoryInfo = MemoryInfoHelper.getMemoryInfo(context);
        used = memoryInfo.totalMem - memoryInfo.availMem;
        used -= tracker.startSystemUsed;
        if (used < 0L) {
            used = 0L;
        }

        tracker.timings.put(timeKey, Long.toString(elapsedMillis));
        tracker.timings.put(heapKey, Long.toString(heapUsed));
        tracker.timings.put(systemKey, Long.toString(used));
    }

    public final synchronized void report() {
        if (!this.timings.isEmpty()) {
            this.timings.toString();
            EventLogger.getInstance().logEvent("Flurry.ColdStartTime", this.timings);
            // Clearing lets later captures start a new batch; with nothing captured, no event is
            // logged.
            this.timings.clear();
        }
    }

}
