// Stand-in for the analytics SDK's event-bus listener.
package app.analytics.core;

public interface Listener {
    void onEvent(Object event);
}
