/*
 * Mirrors a TrackedFragment's started state: onStateChanged sets the owner's isStarted flag to
 * true on ON_START and false on ON_STOP, and leaves it unchanged for every other lifecycle event.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTracker implements LifecycleEventObserver {
    /**
     * Only this fragment's flag is written; the source passed to onStateChanged is never read.
     */
    public final TrackedFragment owner;

    public ForegroundTracker(TrackedFragment trackedFragment) {
        this.owner = trackedFragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        TrackedFragment tracked = this.owner;
        Intrinsics.checkNotNullParameter(tracked, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            tracked.isStarted = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            tracked.isStarted = false;
        }
    }
}
