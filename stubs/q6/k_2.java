// Shrunk name of the Facebook SDK's FacebookSdk as the library copies call it: forwards to the served FacebookSdk.
package q6;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }

    public static Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static boolean c() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }

    public static Executor e() {
        return FacebookSdk.getExecutor();
    }
}
