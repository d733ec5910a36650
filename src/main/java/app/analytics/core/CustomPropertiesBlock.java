/*
 * Block that adds its own copy of a string map to the parent Block's JSON, under the key
 * fl.device.properties.
 */
package app.analytics.core;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomPropertiesBlock extends Block {
    public final HashMap properties;

    public CustomPropertiesBlock(@NonNull Map<String, String> properties) {
        // The map is copied, so later changes to the caller's map do not reach this block.
        this.properties = new HashMap(properties);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject block = super.toJson();
        block.put("fl.device.properties", JsonUtil.toJson(this.properties));
        return block;
    }
}
