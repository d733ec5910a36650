// Stand-in for the analytics SDK's agent: its executor (j()), the initialised flag (j_3) and its init tasks, which have nothing to set up since nothing is sent.
package app.analytics.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public static final AtomicBoolean j_3 = new AtomicBoolean(false);
    private static final Runnable NOTHING = () -> {
    };
    private static e3_2 executor;

    public static synchronized e3_2 j() {
        if (executor == null) {
            executor = new e3_2();
        }
        return executor;
    }

    /** Registers the application context and the given modules. */
    public static Runnable c(Context context, List<?> modules) {
        return NOTHING;
    }

    /** Starts the session. */
    public static Runnable a() {
        return NOTHING;
    }

    public static Runnable f(boolean captureExceptions) {
        return NOTHING;
    }

    public static Runnable d(int performanceMetrics, Context context) {
        return NOTHING;
    }

    public static Runnable e(boolean flag) {
        return NOTHING;
    }
}
