// Stand-in for the analytics SDK's origin-attribute payload.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class OriginAttributeBlock extends Block {
    public final Map<String, String> attributes;

    public OriginAttributeBlock(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        object.put("fl.origin.attributes", JsonUtil.toJson(attributes));
        return object;
    }
}
