/*
 * run() hands off to a new WallpaperHeaderHandler of kind 0, so any change to the arrow's
 * behaviour there also changes back presses.
 */
package handler;

import button.craft.ideas.ui.fragment.WallpaperFragment;

/**
 * Back press on the wallpaper grid. Kind 0, and any other kind, takes the same path as the
 * toolbar arrow: log, "full_back" interstitial, then up.
 */
public final class WallpaperBackHandler implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final WallpaperFragment fragment;

    public WallpaperBackHandler(WallpaperFragment wallpaperFragment, int i) {
        this.kind = i;
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void run() {
        // A fresh handler is made on every press; it holds no state besides kind and fragment.
        new WallpaperHeaderHandler(fragment, 0).run();
    }
}
