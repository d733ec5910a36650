// Stand-in for the Facebook SDK's codeless view indexer that SessionTracker keeps a slot for (never set).
package app.device2;

public class SensorListener {
}
