// Stand-in for the analytics SDK's session state: startSession records the type and start time of the current session.
package session;

public final class SessionTracker {
    public static int sessionType;
    public static long sessionStart;
    public static boolean active;

    public static synchronized void startSession(int type) {
        sessionType = type;
        sessionStart = System.currentTimeMillis();
        active = true;
    }

    public static synchronized void endSession() {
        active = false;
    }
}
