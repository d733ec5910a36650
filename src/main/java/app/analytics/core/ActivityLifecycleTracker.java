/*
 * Keeps one process-wide list of activity listeners and, on the first successful registerLifecycle
 * call, hooks a single ActivityLifecycleCallbacks into the Application that fans started, resumed,
 * paused and stopped events out to each listener. Before hooking, it seeds ColdStartTracker with a
 * start time and heap and system memory baselines, read from a cursor or measured now, and adds
 * its reporter as a listener. It likewise seeds ForegroundTracker and adds its listener. Each
 * tracker is seeded once, guarded by its listener field being null.
 */
package app.analytics.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityLifecycleTracker {
    /**
     * Created on the first getInstance call, under the class lock.
     */
    public static ActivityLifecycleTracker instance;
    /**
     * Raw list of ActivityListener objects; additions synchronize on the list itself.
     */
    public final ArrayList listeners;
    /**
     * Non-null once registered; checked first, so later registerLifecycle calls do nothing.
     */
    public Application.ActivityLifecycleCallbacks callbacks;

    public ActivityLifecycleTracker() {
        this.listeners = new ArrayList();
    }

    public static synchronized ActivityLifecycleTracker getInstance() {
        if (instance == null) {
            instance = new ActivityLifecycleTracker();
        }

        return instance;
    }

    /**
     * Does nothing when already registered, when context is null, or when its application context
     * is not an Application. A cursor, if given, must hold a row whose first three columns are
     * start time, heap used and system memory used, and it is closed here after reading.
     */
    public final void registerLifecycle(Context context, Cursor cursor) {
        if (callbacks == null) {
            if (context != null) {
                Context appContext = context.getApplicationContext();
                if (appContext instanceof Application) {
                    // Cold-start seeding needs the passed context itself to be the Application,
                    // while foreground seeding below only needs its application context to be one.
                    if (context instanceof Application) {
                        ColdStartTracker coldStart = ColdStartTracker.getInstance();
                        if (coldStart.reporter == null) {
                            if (cursor != null) {
                                // moveToFirst positions the cursor on its first row before getLong
                                // reads columns 0 to 2.
                                cursor.moveToFirst();
                                coldStart.startTime = cursor.getLong(0);
                                coldStart.startHeapUsed = cursor.getLong(1);
                                coldStart.startSystemUsed = cursor.getLong(2);
                                cursor.close();
                            } else {
                                Runtime runtime = Runtime.getRuntime();
                                ActivityManager.MemoryInfo memoryInfo = MemoryInfoHelper.getMemoryInfo(appContext);
                                // Without a cursor the start time is the nanoTime taken when
                                // ColdStartTracker was loaded, which captureMemory later subtracts
                                // from System.nanoTime().
                                coldStart.startTime = ColdStartTracker.startNanos;
                                // Heap in use is total minus free JVM memory: 48 MB total with 20
                                // MB free gives 28 MB.
                                coldStart.startHeapUsed = runtime.totalMemory() - runtime.freeMemory();
                                coldStart.startSystemUsed = memoryInfo.totalMem - memoryInfo.availMem;
                            }

                            // Setting reporter marks the baseline as taken, so a second call never
                            // overwrites it.
                            coldStart.reporter = new ColdStartReporter(coldStart);
                            ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
                            ColdStartReporter reporter = coldStart.reporter;
                            synchronized (tracker.listeners) {
                                tracker.listeners.add(reporter);
                            }
                        }
                    }

                    ForegroundTracker foreground = ForegroundTracker.getInstance();
                    if (foreground.listener == null) {
                        foreground.updatedNanos = System.nanoTime();
                        // Both timestamps start equal, at the moment of registration.
                        foreground.createdNanos = foreground.updatedNanos;
                        foreground.listener = new ForegroundListener(foreground);
                        ActivityLifecycleTracker tracker = getInstance();
                        ForegroundListener foregroundListener = foreground.listener;
                        synchronized (tracker.listeners) {
                            tracker.listeners.add(foregroundListener);
                        }
                    }

                    this.callbacks = new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public final void onActivityCreated(Activity activity, Bundle bundle) {
                        }

                        @Override
                        public final void onActivityResumed(Activity activity) {
                            activity.toString();
                            // Listeners run in list order on the thread delivering the lifecycle
                            // callback.
                            for (Object listener : listeners) {
                                ((ActivityListener) listener).onResume(activity);
                            }
                        }

                        @Override
                        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                        }

                        @Override
                        public final void onActivityStarted(Activity activity) {
                            activity.toString();
                            for (Object listener : listeners) {
                                ((ActivityListener) listener).onStart(activity);
                            }
                        }

                        @Override
                        public final void onActivityDestroyed(Activity activity) {
                        }

                        @Override
                        public final void onActivityStopped(Activity activity) {
                            activity.toString();
                            for (Object listener : listeners) {
                                ((ActivityListener) listener).onStop(activity);
                            }
                        }

                        @Override
                        public final void onActivityPaused(Activity activity) {
                            activity.toString();
                            // Unlike the other events, pause passes no activity to listeners.
                            for (Object listener : listeners) {
                                ((ActivityListener) listener).onPause();
                            }
                        }
                    };
                    // The cast holds because the instanceof check above passed.
                    Application application = (Application) appContext;
                    Application.ActivityLifecycleCallbacks registered = this.callbacks;
                    application.registerActivityLifecycleCallbacks(registered);
                }
            }

        }
    }

    public interface ActivityListener {
        void onPause();

        void onStart(Activity activity);

        void onResume(Activity activity);

        void onStop(Activity activity);
    }
}
