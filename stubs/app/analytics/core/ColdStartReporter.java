// Stand-in for the analytics SDK's cold-start listener: on the first activity resume it records the start-up time and memory and reports them once.
package app.analytics.core;

import android.app.Activity;

public final class ColdStartReporter implements ActivityLifecycleTracker.ActivityListener {
    public final ColdStartTracker tracker;

    public ColdStartReporter(ColdStartTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onResume(Activity activity) {
        synchronized (tracker) {
            if (tracker.reported) {
                return;
            }
            tracker.reported = true;
        }
        ColdStartTracker.captureMemory(tracker, activity, "fl.time", "fl.heap", "fl.system");
        tracker.report();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }
}
