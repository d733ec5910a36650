// Stand-in for Firebase Remote Config's value lookup (its ConfigGetParameterHandler): the activated value first, then the default, then the type's empty value.
package configstore;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONObject;

public class ConfigStore {

  public final ConfigCacheClient activeValues;
  public final ConfigCacheClient defaultValues;

  public ConfigStore(ConfigCacheClient activeValues, ConfigCacheClient defaultValues) {
    this.activeValues = activeValues;
    this.defaultValues = defaultValues;
  }

  public String getString(String key) {
    String value = readString(activeValues, key);
    if (value != null) {
      notifyListeners(key, readAll(activeValues));
      return value;
    }
    value = readString(defaultValues, key);
    if (value != null) {
      return value;
    }
    logMissing(key, "String");
    return "";
  }

  /** "true"/"1" and "false"/"0"/"" are booleans; any other value counts as absent. */
  public boolean getBoolean(String key) {
    Boolean value = toBoolean(readString(activeValues, key));
    if (value != null) {
      notifyListeners(key, readAll(activeValues));
      return value;
    }
    value = toBoolean(readString(defaultValues, key));
    if (value != null) {
      return value;
    }
    logMissing(key, "Boolean");
    return false;
  }

  public static String readString(ConfigCacheClient cache, String key) {
    JSONObject configs = cache.get();
    return configs == null ? null : configs.optString(key, null);
  }

  public static JSONObject readAll(ConfigCacheClient cache) {
    return cache.get();
  }

  /** Tells the listeners that a value was read; this app adds none, so there is no one to tell. */
  public void notifyListeners(String key, JSONObject configs) {
  }

  public static void logMissing(String key, String type) {
    Log.w("FirebaseRemoteConfig", "no " + type + " value for key '" + key + "', the empty one is used");
  }

  private static Boolean toBoolean(String value) {
    if (value == null) {
      return null;
    }
    // Accepts fewer spellings than Firebase Remote Config, whose boolean parse also takes t, yes,
    // y, on and f, no, n, off, ignoring case.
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
