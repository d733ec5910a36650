// Stand-in for Facebook's AppEvent (shrunk d_2): one logged event.
package com.facebook.appevents;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject json;

    public d_2(JSONObject json) {
        this.json = json;
    }
}
