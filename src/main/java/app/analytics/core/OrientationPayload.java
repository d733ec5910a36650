/*
 * Block that adds the app orientation to the base JSON object under the key fl.app.orientation.
 */
package app.analytics.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationPayload extends Block {
    public final int orientation;

    public OrientationPayload(int orientation) {
        // Negative values are clamped, so -1 is stored as 0.
        if (orientation < 0) {
            orientation = 0;
        }

        this.orientation = orientation;
    }

    @Override
    public final JSONObject toJsonObject() throws JSONException {
        // The base class builds the object first; this adds one key to it.
        JSONObject object = super.toJsonObject();
        object.put("fl.app.orientation", this.orientation);
        return object;
    }
}
