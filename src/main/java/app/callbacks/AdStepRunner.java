/*
 * Keeps three untyped slots whose meaning depends on kind and casts them only in run, so the
 * caller must pass the types that kind expects. Kind 2 reads first as the AdsManager and second as
 * the Activity, and calls showDirect on "full_splash" with third as the follow-up. Kind 3 calls
 * showWallpaper. Other kinds do nothing.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.ImageView;

import ads2.AdsManager;

import button.craft.ideas.data.model.Wallpaper;

import button.craft.ideas.ui.fragment.WallpaperFragment;

/**
 * Runs one of the app's callbacks, chosen by kind. 2: once the splash interstitial has loaded or
 * failed, shows it if there is one, then runs the Runnable. 3: after a wallpaper tap's
 * interstitial, opens the full-screen viewer of the wallpaper (first = screen, second = wallpaper,
 * third = tapped ImageView).
 */
public final class AdStepRunner implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public AdStepRunner(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((AdsManager) first).getInterstitialAds().showDirect((Activity) second, "full_splash", (Runnable) third);
        } else if (kind == 3) {
            ((WallpaperFragment) first).showWallpaper((Wallpaper) second, (ImageView) third);
        }
    }
}
