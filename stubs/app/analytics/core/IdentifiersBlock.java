// Stand-in for the analytics SDK's identifiers payload.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentifiersBlock extends Block {
    public final String first;
    public final String second;

    public IdentifiersBlock(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        object.put("fl.identifier.first", first);
        object.put("fl.identifier.second", second);
        return object;
    }
}
