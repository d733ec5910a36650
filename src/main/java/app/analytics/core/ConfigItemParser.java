package app.analytics.core;

import android.util.Log;

import org.json.JSONObject;

import logging.Logger;

public final class ConfigItemParser {

    /**
     * Types string, localizedString and tombstone are accepted; any other type, including a
     * missing one, is logged as an error.
     */
    public ConfigItemParser(JSONObject object) {
        String type = object.optString("type");
        if ("string".equals(type)) {
            object.optString("value");
        } else if ("localizedString".equals(type)) {
            object.optJSONObject("value");
        } else if (!"tombstone".equals(type)) {
            String prefix = "Unknown ConfigItem type: ";
            String typeText = String.valueOf(type);
            Logger.log(Log.ERROR, "ConfigItem", prefix.concat(typeText));
        }
    }
}
