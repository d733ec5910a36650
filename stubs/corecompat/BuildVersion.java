// Stand-in name for core's BuildCompat.isAtLeastT (absent in core 1.6.0).
package corecompat;

import android.os.Build;

public final class BuildVersion {
    private BuildVersion() {
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
