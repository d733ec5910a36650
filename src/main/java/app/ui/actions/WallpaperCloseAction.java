/*
 * A Runnable that tears down a WallpaperFragment's full-screen viewer. It dismisses the viewer
 * when one exists, then clears the fragment's viewer and photo view references.
 */
package app.ui.actions;

import button.craft.ideas.data.model.Wallpaper;
import button.craft.ideas.ui.fragment.WallpaperFragment;

import controller.WallpaperController;

/**
 * Kind 1, and any other kind, closes the full-screen wallpaper viewer and forgets it and its
 * overlay (after the "full_back" interstitial of WallpaperBackAction).
 */
public final class WallpaperCloseAction implements Runnable {
    // Which action run() performs.
    public final int kind;
    public final WallpaperFragment fragment;

    public WallpaperCloseAction(WallpaperFragment wallpaperFragment, int i) {
        this.kind = i;
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void run() {
        WallpaperController<Wallpaper> viewer = fragment.getImageViewer();
        // The null check lets run() be called twice, or before any viewer was opened, without
        // failing.
        if (viewer != null) {
            viewer.dismiss();
        }
        // Both references are cleared even when no viewer existed, so the fragment keeps no stale
        // viewer or overlay afterwards.
        fragment.setImageViewer(null);
        fragment.setPhotosView(null);
    }
}
