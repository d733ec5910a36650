// Stand-in for the saved-state registry whose started flag app/lifecycle/observer/ForegroundTracker keeps (the library's field is private).
package app.lifecycle.observer;

public class TrackedFragment {
    public boolean isStarted;
}
