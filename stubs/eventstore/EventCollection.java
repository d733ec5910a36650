// Stand-in for Facebook's AppEventCollection: buffered events per access-token/app-id pair.
package eventstore;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;

import java.util.HashMap;

public final class EventCollection {
    private final HashMap<AccessTokenAppIdPair, SessionEventsState> states = new HashMap<>();

    public synchronized SessionEventsState getSessionState(AccessTokenAppIdPair key) {
        SessionEventsState state = states.get(key);
        if (state == null) {
            // Here a new state gets blank identifiers and an empty device id, while
            // AppEventCollection reads both from the app context.
            state = new SessionEventsState(new AttributionIdentifiers(), "");
            states.put(key, state);
        }
        return state;
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (SessionEventsState state : states.values()) {
            count += state.getAccumulatedEventCount();
        }
        return count;
    }

    public synchronized void clear() {
        states.clear();
    }
}
