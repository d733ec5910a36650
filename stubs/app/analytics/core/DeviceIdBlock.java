// Stand-in for the analytics SDK's device-id payload.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class DeviceIdBlock extends Block {
    public final Map<DeviceIdType, String> ids;
    public final boolean allowed;

    public DeviceIdBlock(Map<DeviceIdType, String> ids, boolean allowed) {
        this.ids = ids;
        this.allowed = allowed;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        JSONObject values = new JSONObject();
        for (Map.Entry<DeviceIdType, String> entry : ids.entrySet()) {
            values.put(entry.getKey().name(), entry.getValue());
        }
        object.put("fl.device.ids", values);
        object.put("fl.device.ids.allowed", allowed);
        return object;
    }
}
