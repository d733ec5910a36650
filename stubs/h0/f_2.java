// Stand-in for core's ActivityRecreator (shrunk h0.f_2): the reflective handles are left null, so recreation falls back to Activity.recreate().
package h0;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class f_2 {
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private f_2() {
    }

    /** Whether this API level needs the explicit relaunch call (8.0 and 8.1). */
    public static boolean a() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk == 26 || sdk == 27;
    }

    /** Lifecycle callbacks that watch the recreated activity. */
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;
        public Activity activity;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        /**
         * Empty here, while ActivityRecreator's callbacks note that their activity started.
         */
        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        /**
         * Empty here, while ActivityRecreator queues the stop of a destroyed, unstarted activity.
         */
        @Override
        public void onActivityPaused(Activity paused) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            // ActivityRecreator also records the destruction.
            if (activity == destroyed) {
                activity = null;
            }
        }
    }
}
