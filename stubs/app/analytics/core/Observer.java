// Stand-in for the analytics SDK's provider observer.
package app.analytics.core;

public interface Observer<T> {
    void onChanged(T value);
}
