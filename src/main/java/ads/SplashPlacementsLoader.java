/*
 * Keeps its arguments untyped and casts them only in run. With kind 1, run passes the activity and
 * manager to SplashAdHelper.attachLifecycle, then calls onDone on the same thread as soon as that
 * call returns. Any other kind does nothing.
 */
package ads;

import android.app.Activity;

import ads2.AdsManager;

/**
 * Runs one of the app's callbacks, chosen by kind. 1: once the ad config is read, starts loading
 * the placements of the splash's ads on the manager, then runs the Runnable.
 */
public final class SplashPlacementsLoader implements Runnable {
    private final Object activity;
    private final Object adsManager;
    private final Object unused;
    private final Object onDone;
    private final int kind;

    public SplashPlacementsLoader(Object activity, Object adsManager, Object unused, Object onDone, int kind) {
        this.activity = activity;
        this.adsManager = adsManager;
        this.unused = unused;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SplashAdHelper.INSTANCE.attachLifecycle((Activity) activity, (AdsManager) adsManager);
            ((Runnable) onDone).run();
        }
    }
}
