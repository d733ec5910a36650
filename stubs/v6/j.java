// Stand-in for the analytics SDK's log: h(level, tag, message) writes to logcat when l (enabled) is set and level is at least m.
package v6;

import android.util.Log;

public final class j {
    public static boolean l;
    public static int m = Log.WARN;

    public static void h(int level, String tag, String message) {
        if (l && level >= m) {
            Log.println(level, tag, message);
        }
    }
}
