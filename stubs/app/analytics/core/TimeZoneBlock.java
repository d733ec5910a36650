// Stand-in for the analytics SDK's time-zone payload.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeZoneBlock extends Block {
    public final String timeZone;

    public TimeZoneBlock(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        object.put("fl.timezone", timeZone);
        return object;
    }
}
