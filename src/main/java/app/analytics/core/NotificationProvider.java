/*
 * Publishes NotificationState values: each event bus event publishes a new empty state to all
 * subscribers, and each new subscriber also gets one of its own through a task submitted to this
 * provider.
 */
package app.analytics.core;

public final class NotificationProvider extends Provider<NotificationState> {
    public Observer listener;

    public NotificationProvider(EventBus eventBus) {
        super("NotificationProvider");
        this.listener = new Observer() {

            @Override
            public void onChanged(Object obj) {
                Provider provider = NotificationProvider.this;
                NotificationState noti = new NotificationState();
                provider.publish(noti);
            }
        };
        eventBus.subscribe(this.listener);
    }

    @Override
    public final void subscribe(Observer<NotificationState> observer) {
        super.subscribe(observer);
        // Only the new observer receives this state, not the existing subscribers.
        NotificationState noti = new NotificationState();
        NotificationDispatchTask task = new NotificationDispatchTask(observer, noti);
        this.submit(task);
    }
}
