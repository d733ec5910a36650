// Stand-in for the analytics SDK's event logger: logEvent keeps each event with a copy of its parameters and logs it.
package app.analytics.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventLogger {
    private static EventLogger instance;
    public final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Map<String, String> params) {
        Map<String, String> copy = params == null ? new HashMap<>() : new HashMap<>(params);
        events.add(new java.util.AbstractMap.SimpleEntry<>(name, copy));
        logging.Logger.log(android.util.Log.DEBUG, "EventLogger", "Logged event: " + name + " " + copy);
    }
}
