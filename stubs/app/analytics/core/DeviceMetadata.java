// Stand-in for the analytics SDK's device ids and whether they may be reported.
package app.analytics.core;

import java.util.Map;

public final class DeviceMetadata {
    public final Map<DeviceIdType, String> ids;
    public final boolean allowed;

    public DeviceMetadata(Map<DeviceIdType, String> ids, boolean allowed) {
        this.ids = ids;
        this.allowed = allowed;
    }
}
