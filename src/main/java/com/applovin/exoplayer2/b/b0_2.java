package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.widget.ImageView;

import ads2.AdsManager;

import button.craft.ideas.data.model.Wallpaper;

import button.craft.ideas.ui.fragment.WallpaperFragment;

/**
 * Runs one of the app's callbacks, chosen by kind. 2: once the splash interstitial has loaded or
 * failed, shows it if there is one, then runs the Runnable. 3: after a wallpaper tap's interstitial,
 * opens the full-screen viewer of the wallpaper (a = screen, b = wallpaper, c = tapped ImageView).
 */
public final class b0_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int d;

    public b0_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (d == 2) {
            ((AdsManager) a).getInterstitialAds().showDirect((Activity) b, "full_splash", (Runnable) c);
        } else if (d == 3) {
            ((WallpaperFragment) a).showWallpaper((Wallpaper) b, (ImageView) c);
        }
    }
}
