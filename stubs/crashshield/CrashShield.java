// Stand-in name for Facebook's CrashShieldHandler as g_2 18/19 and TaskDispatcher 7-14 call it; delegates to the served handler.
package crashshield;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashShield {
    private CrashShield() {
    }

    public static boolean isCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static boolean isObjectCrashing(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }

    public static void handleThrowable(Throwable error, Object owner) {
        CrashShieldHandler.handleThrowable(error, owner);
    }
}
