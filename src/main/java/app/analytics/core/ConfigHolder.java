/*
 * Owns a single ConfigStore created when the holder is built.
 */
package app.analytics.core;

public final class ConfigHolder {
    public ConfigStore config;

    public ConfigHolder() {
        this.config = new ConfigStore();
    }
}
