/*
 * Sends verbose and warning lines to android.util.Log under one fixed tag, so all handshake lines
 * can be filtered together.
 */
package button.craft.ideas;

import android.util.Log;

/**
 * Log lines of the install-referrer handshake.
 */
final class DebugLog {
    private static final String TAG = "InstallReferrerClient";

    static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    static void logWarn(String message) {
        Log.w(TAG, message);
    }
}
