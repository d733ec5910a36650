package com.applovin.exoplayer2.h;

import android.app.Activity;

import ads.SplashAdHelper;
import ads2.AdsManager;

/**
 * Runs one of the app's callbacks, chosen by kind. 1: once the ad config is read, starts loading
 * the placements of the splash's ads on the manager, then runs the Runnable.
 */
public final class d0_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final Object d;
    private final int e;

    public d0_2(Object a, Object b, Object c, Object d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void run() {
        if (e == 1) {
            SplashAdHelper.INSTANCE.attachLifecycle((Activity) a, (AdsManager) b);
            ((Runnable) d).run();
        }
    }
}
