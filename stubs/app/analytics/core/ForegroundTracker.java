// Stand-in for the analytics SDK's foreground tracker: when the app was first seen and last changed (System.nanoTime).
package app.analytics.core;

public final class ForegroundTracker {
    private static ForegroundTracker instance;

    public ForegroundListener listener;
    public long createdNanos;
    public long updatedNanos;

    public static synchronized ForegroundTracker getInstance() {
        if (instance == null) {
            instance = new ForegroundTracker();
        }
        return instance;
    }
}
