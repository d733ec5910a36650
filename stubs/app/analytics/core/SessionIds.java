// Stand-in for the analytics SDK's current session id: a random id made on first use.
package app.analytics.core;

import java.util.UUID;

public final class SessionIds {
    private static String current;

    public static synchronized String current() {
        if (current == null) {
            current = UUID.randomUUID().toString();
        }
        return current;
    }
}
