// Stand-in for the analytics SDK's settings: the API key in use (a), the one given at init (b), and what the init tasks set.
package app.analytics.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class r0_2 {
    private static r0_2 instance;

    public String a;
    public String b;
    public Context context;
    public final List<Object> modules = new ArrayList<>();
    public boolean sessionStarted;
    public boolean captureExceptions;
    public int performanceMetrics;
    public boolean flagE;

    public static synchronized r0_2 a() {
        if (instance == null) {
            instance = new r0_2();
        }
        return instance;
    }
}
