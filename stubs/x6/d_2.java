// Stand-in for the analytics SDK's device checks: a() whether this device's API level is supported.
package x6;

import android.os.Build;

public final class d_2 {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
