// Stand-in for Firebase Remote Config's value lookup (ConfigGetParameterHandler) under the names TaskDispatcher kind 3 inlines.
package app.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONObject;

public final class ParameterReader {
    public final ConfigCacheClient activatedCache;
    public final ConfigCacheClient defaultsCache;
    private final ConfigGetParameterHandler handler;

    public ParameterReader(ConfigGetParameterHandler handler) {
        this.handler = handler;
        this.activatedCache = handler.activatedConfigsCache;
        this.defaultsCache = handler.defaultConfigsCache;
    }

    public static String getCachedString(ConfigCacheClient cache, String key) {
        return ConfigGetParameterHandler.getStringFromCache(cache, key);
    }

    public static JSONObject getCachedContainer(ConfigCacheClient cache) {
        return ConfigGetParameterHandler.getConfigsFromCache(cache);
    }

    public void notifyListeners(String key, JSONObject configs) {
        handler.callListeners(key, configs);
    }

    public static void logMissingValue(String key, String type) {
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, type);
    }
}
