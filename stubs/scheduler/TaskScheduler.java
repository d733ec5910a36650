// Stand-in for a Firebase scheduler that g_2 25 reschedules.
package scheduler;

public class TaskScheduler {
    public boolean pending;

    public void reschedule(boolean immediately) {
        pending = !immediately;
    }
}
