// Stand-in for Flurry's FlurryConfig (not served): the one shared instance that the app looks up.
package com.flurry.android;

public final class FlurryConfig {
    private static FlurryConfig instance;

    private FlurryConfig() {
    }

    public static synchronized FlurryConfig getInstance() {
        if (instance == null) {
            instance = new FlurryConfig();
        }
        return instance;
    }
}
