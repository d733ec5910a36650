// Stand-in for the analytics SDK's config values that ConfigHolder keeps.
package app.analytics.core;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    public final Map<String, Object> values = new HashMap<>();
}
