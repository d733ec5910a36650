// Stand-in for Facebook's on-device-processing forwarder class that TaskRunner 14 guards (only its class is used).
package remoteevents;

public final class EventForwarder {
    private EventForwarder() {
    }
}
