// Stand-in for Facebook's RemoteServiceWrapper (TaskRunner 14): with no remote service on this device nothing is sent.
package remoteevents;

import java.util.List;

public final class EventUploader {
    public static final EventUploader INSTANCE = new EventUploader();

    public enum EventType {
        MOBILE_APP_INSTALL,
        CUSTOM_APP_EVENTS
    }

    /** Returns whether the events were handed to the remote service; none is bound here. */
    public boolean send(EventType type, String applicationId, List events) {
        return false;
    }
}
