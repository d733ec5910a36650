// Stand-in for the analytics SDK's global parameters: getParams gives a copy of those set.
package app.analytics.core;

import java.util.HashMap;
import java.util.Map;

public final class ParamsProvider {
    public static final Map<String, String> params = new HashMap<>();

    public static synchronized Map<String, String> getParams() {
        return new HashMap<>(params);
    }
}
