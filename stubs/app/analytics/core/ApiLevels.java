// Stand-in for the analytics SDK's platform level checks.
package app.analytics.core;

import android.os.Build;

public final class ApiLevels {
    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    /** Whether this device's API level is one the SDK runs on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
