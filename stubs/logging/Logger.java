// Stand-in for the analytics SDK's static log: log(level, tag, message) writes to logcat while enabled is set and the message level is at least level.
package logging;

import android.util.Log;

public class Logger {
    public static boolean enabled;
    public static int level = Log.WARN;

    public static void log(int level, String tag, String message) {
        if (enabled && level >= Logger.level) {
            Log.println(level, tag, message);
        }
    }
}
