// Stand-in for the analytics SDK's API-key status: device id, whether it was loaded, the Play services status and the config.
package app.analytics.core;

public final class ApiKeyStatus {
    public final String deviceId;
    public final boolean loaded;
    public final int status;
    public final ApiKeyConfig config;

    public ApiKeyStatus(String deviceId, boolean loaded, int status, ApiKeyConfig config) {
        this.deviceId = deviceId;
        this.loaded = loaded;
        this.status = status;
        this.config = config;
    }
}
