// Stand-in for the analytics SDK's listener that marks each start and stop of an activity in its ForegroundTracker.
package app.analytics.core;

import android.app.Activity;

public final class ForegroundListener implements ActivityLifecycleTracker.ActivityListener {
    public final ForegroundTracker tracker;

    public ForegroundListener(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStart(Activity activity) {
        synchronized (tracker) {
            tracker.updatedNanos = System.nanoTime();
        }
    }

    @Override
    public void onStop(Activity activity) {
        synchronized (tracker) {
            tracker.updatedNanos = System.nanoTime();
        }
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause() {
    }
}
