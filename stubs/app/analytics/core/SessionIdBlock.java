// Stand-in for the analytics SDK's session-id payload: this and the previous session's start, the next session's random id and ad count.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionIdBlock extends Block {
    public final long startTime;
    public final long previousSessionStartTime;
    public final long nextSessionRandomId;
    public final int nextSessionAdCount;

    public SessionIdBlock(long startTime, long previousSessionStartTime, long nextSessionRandomId, int nextSessionAdCount) {
        this.startTime = startTime;
        this.previousSessionStartTime = previousSessionStartTime;
        this.nextSessionRandomId = nextSessionRandomId;
        this.nextSessionAdCount = nextSessionAdCount;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        object.put("session.start", startTime);
        object.put("session.previous.start", previousSessionStartTime);
        object.put("session.next.id", nextSessionRandomId);
        object.put("session.next.ad.count", nextSessionAdCount);
        return object;
    }
}
