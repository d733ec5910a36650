package com.applovin.exoplayer2.b;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import ads2.AdsManager;

import app.ui.actions.WallpaperBackAction;
import app.ui.actions.WallpaperSetAction;
import app.ui.helpers.ImageLoadersKtKt;
import app.wallpaper.WallpaperPhotosView;

import button.craft.ideas.data.model.Wallpaper;
import button.craft.ideas.ui.fragment.WallpaperFragment;

import controller.WallpaperController;

import kotlin.Unit;

/**
 * Runs one of the app's callbacks, chosen by kind. 2: once the splash interstitial has loaded or
 * failed, shows it if there is one, then runs the Runnable. 3: after the wallpaper tap's
 * interstitial, opens the full-screen viewer of the wallpaper (a = fragment, b = wallpaper,
 * c = tapped ImageView) with WallpaperPhotosView's back and "Set as" on top.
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
            ((AdsManager) a).getConfigLoader().showDirect((Activity) b, "full_splash", (Runnable) c);
        } else if (d == 3) {
            WallpaperFragment fragment = (WallpaperFragment) a;
            Wallpaper wallpaper = (Wallpaper) b;
            Context context = fragment.getContext();
            // The fragment may have left the screen while the ad showed.
            if (context == null) {
                return;
            }
            WallpaperPhotosView photosView = new WallpaperPhotosView(context);
            photosView.setOnSetWallpaperClick(new WallpaperSetAction(fragment, wallpaper));
            photosView.setOnBackClick(new WallpaperBackAction(fragment));
            photosView.bind(wallpaper);
            WallpaperController<Wallpaper> viewer = new WallpaperController<>(context, wallpaper, (ImageView) c, photosView,
                    (imageView, image) -> {
                        ImageLoadersKtKt.loadRemoteImage(imageView, image.getUrl() == null ? "" : image.getUrl(), null);
                        return Unit.INSTANCE;
                    });
            fragment.setPhotosView(photosView);
            fragment.setDataAdapter(viewer);
            viewer.show();
        }
    }
}
