/*
 * Task that hands one NotificationState to one observer when it runs, on whatever thread runs it.
 */
package app.analytics.core;

public final class NotificationDispatchTask extends Task2 {
    public final Observer observer;
    public final NotificationState state;

    public NotificationDispatchTask(Observer observer, NotificationState state) {
        this.observer = observer;
        this.state = state;
    }

    @Override
    public final void execute() {
        this.observer.onChanged(this.state);
    }
}
