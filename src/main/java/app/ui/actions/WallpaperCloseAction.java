package app.ui.actions;

import button.craft.ideas.data.model.Wallpaper;
import button.craft.ideas.ui.fragment.WallpaperFragment;

import controller.WallpaperController;

/**
 * Kind 1, and any other kind, closes the full-screen wallpaper viewer and forgets it and its
 * overlay (after the "full_back" interstitial of WallpaperBackAction).
 */
public final class WallpaperClickAction implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final WallpaperFragment fragment;

    public WallpaperClickAction(WallpaperFragment wallpaperFragment, int i) {
        this.kind = i;
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void run() {
        WallpaperController<Wallpaper> viewer = fragment.getDataAdapter();
        if (viewer != null) {
            viewer.dismiss();
        }
        fragment.setDataAdapter(null);
        fragment.setPhotosView(null);
    }
}
