// Stand-in for Firebase Remote Config's store of one set of values (fetched, activated or defaults), kept in memory.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigCacheClient {

  private JSONObject configs;

  /** The values by key, each as a string, or null while the set is empty. */
  public synchronized JSONObject get() {
    return configs;
  }

  public synchronized void put(JSONObject configs) {
    this.configs = configs;
  }
}
