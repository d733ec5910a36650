// Stand-in for the Facebook SDK's codeless-indexing trigger that SessionTracker keeps (only created, never called).
package app.device;

public class EventSink {
}
