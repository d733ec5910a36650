// Stand-in for Firebase Remote Config's instance as TaskDispatcher kind 3 inlines its getString: the value lookup it holds.
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfig {
    public final ParameterReader parameterReader;

    private RemoteConfig(FirebaseRemoteConfig remoteConfig) {
        parameterReader = new ParameterReader(remoteConfig.handler);
    }

    public static RemoteConfig of(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfig(remoteConfig);
    }
}
