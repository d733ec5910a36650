// Stand-in for the analytics SDK's data provider: a named executor on the shared queue whose observers get each published value there.
package app.analytics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Provider<T> extends ThreadConfinedExecutor {
    public final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public Provider(String name) {
        super(name, ExecutorQueue.getInstance());
    }

    public void subscribe(Observer<T> observer) {
        observers.add(observer);
    }

    public void publish(T value) {
        for (Observer<T> observer : observers) {
            submit(() -> observer.onChanged(value));
        }
    }

    public void enqueue(Runnable task) {
        execute(task);
    }
}
