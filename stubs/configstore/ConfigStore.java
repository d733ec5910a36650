// Stand-in for Firebase Remote Config's value lookup (ConfigGetParameterHandler) under the names g_2 kind 16 inlines.
package configstore;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONObject;

public final class ConfigStore {
    public final ConfigCacheClient activeCache;
    public final ConfigCacheClient defaultsCache;
    private final ConfigGetParameterHandler handler;

    public ConfigStore(ConfigGetParameterHandler handler) {
        this.handler = handler;
        this.activeCache = handler.activatedConfigsCache;
        this.defaultsCache = handler.defaultConfigsCache;
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        return ConfigGetParameterHandler.getStringFromCache(cache, key);
    }

    public static JSONObject getContainer(ConfigCacheClient cache) {
        return ConfigGetParameterHandler.getConfigsFromCache(cache);
    }

    public void callListeners(String key, JSONObject configs) {
        handler.callListeners(key, configs);
    }

    public static void logMissing(String key, String type) {
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, type);
    }
}
