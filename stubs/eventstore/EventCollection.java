// Stand-in for Facebook's AppEventCollection: buffered events per access-token/app-id pair.
package eventstore;

import com.facebook.appevents.a_2;
import com.facebook.appevents.p_2;

import java.util.HashMap;

public final class EventCollection {
    private final HashMap<a_2, p_2> states = new HashMap<>();

    public synchronized p_2 getSessionState(a_2 key) {
        p_2 state = states.get(key);
        if (state == null) {
            state = new p_2();
            states.put(key, state);
        }
        return state;
    }

    public synchronized int getEventCount() {
        int count = 0;
        for (p_2 state : states.values()) {
            count += state.events.size();
        }
        return count;
    }

    public synchronized void clear() {
        states.clear();
    }
}
