package app.analytics.core;

import org.json.JSONObject;

public final class ConfigItemParser {

    /**
     * Types string, localizedString and tombstone are accepted; any other type, including a
     * missing one, is logged at level 6.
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
            AnalyticsTracker.logger.log(6, "ConfigItem", prefix.concat(typeText));
        }
    }
}
