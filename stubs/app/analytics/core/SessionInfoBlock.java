// Stand-in for the analytics SDK's session-info payload.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfoBlock extends Block {
    public final String id;
    public final int nextSessionAdCount;
    public final long start;
    public final long end;

    public SessionInfoBlock(String id, int nextSessionAdCount, long start, long end) {
        this.id = id;
        this.nextSessionAdCount = nextSessionAdCount;
        this.start = start;
        this.end = end;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        object.put("session.id", id);
        object.put("session.next.ad.count", nextSessionAdCount);
        object.put("session.start", start);
        object.put("session.end", end);
        return object;
    }
}
