// Stand-in name for Facebook's CrashShieldHandler as TaskRunner 12-14 call it; delegates to the served handler.
package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void report(Throwable error, Object owner) {
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
