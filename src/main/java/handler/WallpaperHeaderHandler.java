/*
 * Forms a two-step chain: the kind 0 instance creates the kind 1 instance as its callback, so
 * up-navigation happens only when showInterstitialAd calls it back.
 */
package handler;

import button.craft.ideas.ui.fragment.WallpaperFragment;

import app.ui.helpers.FragmentExtensionsKt;

/**
 * Back from the wallpaper grid (toolbar arrow). Kind 0 logs the click and shows the "full_back"
 * interstitial with kind 1 as callback; kind 1, and any other kind, navigates up.
 */
public final class WallpaperHeaderHandler implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final WallpaperFragment fragment;

    public WallpaperHeaderHandler(WallpaperFragment wallpaperFragment, int i) {
        this.kind = i;
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentExtensionsKt.logEvent(fragment, "click_back_wallpaper_screen", null);
                // The callback is a new object on the same fragment. If it were kind 0, each
                // callback would show another ad instead of leaving.
                FragmentExtensionsKt.showInterstitialAd(fragment, "full_back", new WallpaperHeaderHandler(fragment, 1));
                return;
            default:
                FragmentExtensionsKt.navigateUp(fragment);
                return;
        }
    }
}
