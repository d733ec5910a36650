// Stand-in for the analytics SDK's API-key configuration.
package app.analytics.core;

public final class ApiKeyConfig {
    public final boolean enabled;

    public ApiKeyConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
