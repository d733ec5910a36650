// Stand-in for the analytics SDK's agent: its executor (j()), the initialised flag (j_3) and the init tasks that record settings in r0_2.
package app.analytics.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public static final AtomicBoolean j_3 = new AtomicBoolean(false);
    private static e3_2 executor;

    public static synchronized e3_2 j() {
        if (executor == null) {
            executor = new e3_2();
        }
        return executor;
    }

    /** Registers the application context and the given modules. */
    public static Runnable c(Context context, List<?> modules) {
        return () -> {
            r0_2 settings = r0_2.a();
            settings.context = context.getApplicationContext();
            settings.modules.addAll(modules);
        };
    }

    /** Starts the session. */
    public static Runnable a() {
        return () -> r0_2.a().sessionStarted = true;
    }

    public static Runnable f(boolean captureExceptions) {
        return () -> r0_2.a().captureExceptions = captureExceptions;
    }

    public static Runnable d(int performanceMetrics, Context context) {
        return () -> r0_2.a().performanceMetrics = performanceMetrics;
    }

    public static Runnable e(boolean flag) {
        return () -> r0_2.a().flagE = flag;
    }
}
