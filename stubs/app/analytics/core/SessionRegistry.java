// Stand-in for the analytics SDK's session registry (shared instance only).
package app.analytics.core;

public final class SessionRegistry {
    private static SessionRegistry instance;

    public static synchronized SessionRegistry getInstance() {
        if (instance == null) {
            instance = new SessionRegistry();
        }
        return instance;
    }
}
