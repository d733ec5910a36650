// Stand-in for a Firebase scheduler that CallbackRunnable 25 reschedules.
package scheduler;

public class TaskScheduler {
    public boolean pending;

    public void reschedule(boolean immediately) {
        pending = !immediately;
    }
}
