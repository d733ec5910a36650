// Stand-in for Firebase Remote Config's value lookup: the activated value first, then the default, then the type's empty value.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import org.json.JSONObject;

public class ConfigGetParameterHandler {

  public final ConfigCacheClient activatedConfigsCache;
  public final ConfigCacheClient defaultConfigsCache;

  public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
    this.activatedConfigsCache = activatedConfigsCache;
    this.defaultConfigsCache = defaultConfigsCache;
  }

  public String getString(String key) {
    String value = getStringFromCache(activatedConfigsCache, key);
    if (value != null) {
      callListeners(key, getConfigsFromCache(activatedConfigsCache));
      return value;
    }
    value = getStringFromCache(defaultConfigsCache, key);
    if (value != null) {
      return value;
    }
    logParameterValueDoesNotExist(key, "String");
    return "";
  }

  /** "true"/"1" and "false"/"0"/"" are booleans; any other value counts as absent. */
  public boolean getBoolean(String key) {
    Boolean value = toBoolean(getStringFromCache(activatedConfigsCache, key));
    if (value != null) {
      callListeners(key, getConfigsFromCache(activatedConfigsCache));
      return value;
    }
    value = toBoolean(getStringFromCache(defaultConfigsCache, key));
    if (value != null) {
      return value;
    }
    logParameterValueDoesNotExist(key, "Boolean");
    return false;
  }

  public static String getStringFromCache(ConfigCacheClient cache, String key) {
    JSONObject configs = cache.get();
    return configs == null ? null : configs.optString(key, null);
  }

  public static JSONObject getConfigsFromCache(ConfigCacheClient cache) {
    return cache.get();
  }

  /** Tells the listeners that a value was read; this app adds none, so there is no one to tell. */
  public void callListeners(String key, JSONObject configs) {
  }

  public static void logParameterValueDoesNotExist(String key, String type) {
    Log.w("FirebaseRemoteConfig", "no " + type + " value for key '" + key + "', the empty one is used");
  }

  private static Boolean toBoolean(String value) {
    if (value == null) {
      return null;
    }
    String v = value.trim().toLowerCase();
    if (v.equals("true") || v.equals("1")) {
      return true;
    }
    if (v.isEmpty() || v.equals("false") || v.equals("0")) {
      return false;
    }
    return null;
  }
}
