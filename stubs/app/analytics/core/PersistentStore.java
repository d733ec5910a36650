// Stand-in for the analytics SDK's persisted values: shared preferences of the context the app hands the SDK (AgentContext.context); in memory until it is set.
package app.analytics.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class PersistentStore {
    private static final Map<String, Object> memory = new HashMap<>();

    private static SharedPreferences prefs() {
        Context context = agent.AgentContext.context;
        return context == null ? null : context.getSharedPreferences("analytics_store", Context.MODE_PRIVATE);
    }

    public static synchronized long getLong(String key, long fallback) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getLong(key, fallback);
        }
        Object value = memory.get(key);
        return value instanceof Long ? (Long) value : fallback;
    }

    public static synchronized void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public static synchronized int getInt(String key, int fallback) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getInt(key, fallback);
        }
        Object value = memory.get(key);
        return value instanceof Integer ? (Integer) value : fallback;
    }

    public static synchronized void putInt(String key, int value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public static synchronized String getString(String key, String fallback) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            return prefs.getString(key, fallback);
        }
        Object value = memory.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public static synchronized void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }
}
