// Stand-in for the analytics SDK's frame-number payload.
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameNumberBlock extends Block {
    public final long frameNumber;

    public FrameNumberBlock(long frameNumber) {
        this.frameNumber = frameNumber;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject object = super.toJsonObject();
        object.put("frame.number", frameNumber);
        return object;
    }
}
