// Stand-in for Facebook's app-events sender class that TaskRunner 12 guards with CrashGuard (only its class is used).
package indexing;

public final class EventSender {
    private EventSender() {
    }
}
