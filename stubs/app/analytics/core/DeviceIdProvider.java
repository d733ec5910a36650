// Stand-in for the analytics SDK's device id: a random id made once and kept in the PersistentStore.
package app.analytics.core;

import java.util.UUID;

public final class DeviceIdProvider {
    private static DeviceIdProvider instance;

    public static synchronized DeviceIdProvider getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        return instance;
    }

    public synchronized String getDeviceId() {
        String id = PersistentStore.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PersistentStore.putString("device_id", id);
        }
        return id;
    }
}
