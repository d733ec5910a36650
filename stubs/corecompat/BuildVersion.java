// Stand-in name for core's BuildCompat.isAtLeastT: core 1.6.0 has it, but there it tests only the preview codename "T" and is false on a released API 33 or later.
package corecompat;

import android.os.Build;

public final class BuildVersion {
    private BuildVersion() {
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
