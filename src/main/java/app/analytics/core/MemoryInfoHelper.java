/*
 * Returns a freshly filled ActivityManager.MemoryInfo snapshot for the given context.
 */
package app.analytics.core;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoHelper {
    public MemoryInfoHelper() {
    }

    public static android.app.ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        // "activity" is the ACTIVITY_SERVICE name; getMemoryInfo below fills the passed object in
        // place.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
