// Stand-in for the analytics SDK's JSON helper: a map of strings as a JSON object.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class JsonUtil {
    public static JSONObject toJson(Map<?, ?> map) throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            object.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        return object;
    }
}
