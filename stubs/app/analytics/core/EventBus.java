// Stand-in for the analytics SDK's event bus: publish hands an event to every listener and observer.
package app.analytics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    public final List<Observer> observers = new CopyOnWriteArrayList<>();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void subscribe(Observer observer) {
        observers.add(observer);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void publish(Event event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
        for (Observer observer : observers) {
            observer.onChanged(event);
        }
    }
}
