// Stand-in for Firebase Remote Config's instance as g_2 kind 16 inlines its getString: the value lookup it holds.
package settings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import configstore.ConfigStore;

public final class SettingsHolder {
    public final ConfigStore handler;

    private SettingsHolder(FirebaseRemoteConfig remoteConfig) {
        handler = new ConfigStore(remoteConfig.handler);
    }

    public static SettingsHolder of(FirebaseRemoteConfig remoteConfig) {
        return new SettingsHolder(remoteConfig);
    }
}
