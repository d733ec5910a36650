// Stand-in for the analytics SDK's device checks: a() whether this device's API level is supported, d() whether it is an emulator.
package x6;

import android.os.Build;

public final class d_2 {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 16;
    }

    public static boolean d() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown");
    }
}
