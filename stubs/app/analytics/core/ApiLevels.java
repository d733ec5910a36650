// Stand-in for the analytics SDK's platform level check.
package app.analytics.core;

import android.os.Build;

public final class ApiLevels {
    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
