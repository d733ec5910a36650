// Stand-in for the analytics SDK's report payload: subclasses add their fields to the JSON object it starts (toJson and toJsonObject are one).
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public class Block {
    public JSONObject toJsonObject() throws JSONException {
        return new JSONObject();
    }

    public JSONObject toJson() throws JSONException {
        return toJsonObject();
    }
}
