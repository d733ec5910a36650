// Stand-in for Firebase Remote Config: the server is a local JSON file named by the "remoteconfig.file" system property.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import configstore.ConfigStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a flat JSON object from the file, each value (string, number, boolean, object or array)
 * kept as its JSON text, and activates it. With no file named, every fetch fails.
 */
public class FirebaseRemoteConfig {

  public static final String FILE_PROPERTY = "remoteconfig.file";

  private static FirebaseRemoteConfig instance;

  /** Reads the activated values, then the defaults. */
  public final ConfigStore configStore = new ConfigStore(new ConfigCacheClient(), new ConfigCacheClient());

  private final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
  private long lastFetchMillis;

  public static synchronized FirebaseRemoteConfig getInstance() {
    // No FirebaseApp is needed here, whereas the SDK's getInstance throws IllegalStateException
    // while the default FirebaseApp is not initialized.
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  /** Succeeds with true when new values were activated, false when they already were. */
  public synchronized Task<Boolean> fetchAndActivate() {
    // The file is read on the calling thread and the task is already complete on return; the SDK
    // fetches in the background.
    try {
      fetch();
    } catch (IOException | JSONException e) {
      return Tasks.forException(e);
    }
    JSONObject fetched = fetchedConfigsCache.get();
    if (fetched == configStore.activeValues.get()) {
      return Tasks.forResult(false);
    }
    configStore.activeValues.put(fetched);
    return Tasks.forResult(true);
  }

  public String getString(String key) {
    return configStore.getString(key);
  }

  public boolean getBoolean(String key) {
    return configStore.getBoolean(key);
  }

  /** Drops the fetched, activated and default values and the settings. */
  public synchronized Task<Void> reset() {
    fetchedConfigsCache.put(null);
    configStore.activeValues.put(null);
    configStore.defaultValues.put(null);
    settings = new FirebaseRemoteConfigSettings.Builder().build();
    return Tasks.forResult(null);
  }

  /** Within the minimum fetch interval the last fetched values stand and the file is not read. */
  private void fetch() throws IOException, JSONException {
    long now = System.currentTimeMillis();
    if (fetchedConfigsCache.get() != null
        && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000L) {
      return;
    }
    String path = System.getProperty(FILE_PROPERTY);
    if (path == null) {
      throw new IOException("no Remote Config server: " + FILE_PROPERTY + " names no file");
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (InputStream in = new FileInputStream(path)) {
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) != -1; ) {
        bytes.write(buffer, 0, n);
      }
    }
    JSONObject file = new JSONObject(bytes.toString("UTF-8"));
    JSONObject values = new JSONObject();
    for (Iterator<String> keys = file.keys(); keys.hasNext(); ) {
      String key = keys.next();
      values.put(key, String.valueOf(file.get(key)));
    }
    fetchedConfigsCache.put(values);
    lastFetchMillis = now;
  }
}
