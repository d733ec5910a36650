/*
 * Inflates the wallpaper photo screen into a transparent ConstraintLayout, wraps its banner,
 * set-as button and toolbar in a ScreenToolbarBinding, and changes the button background when
 * remote config selects layout version V3. Callers set onBackClick and onSetWallpaperClick and
 * call bind; the click handlers read those properties at tap time, so assigning them after bind
 * still takes effect. Both default to do-nothing objects, so taps before assignment are ignored.
 */
package app.wallpaper

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ScreenToolbarBinding
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import config.LayoutVersion
import app.config.RemoteConfigHolder
import app.device.DebouncedClickListener
import button.craft.ideas.R
import button.craft.ideas.R.id as ViewIds
import button.craft.ideas.data.model.Wallpaper
import com.google.android.material.appbar.MaterialToolbar

/**
 * WallpaperPhotosView is a class that represents the view for setting a wallpaper photo.
 *
 * @param context The context in which this view is being used.
 */
class WallpaperPhotosView(context: Context) :
    ConstraintLayout(context, null, 0) {

    private val binding: ScreenToolbarBinding
    var onSetWallpaperClick: (Wallpaper) -> Unit = NoOpWallpaperAction
    var onBackClick: () -> Unit = NoOpAction

    /**
     * Binds the WallpaperPhotosView to a specific wallpaper.
     *
     * @param wallpaper The wallpaper to bind to the view.
     */
    internal fun bind(wallpaper: Wallpaper) {
        // Each call replaces both click listeners, so the set-as button passes the most recently
        // bound wallpaper.
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackClick() }

            binding.fabSetAs.setOnClickListener(DebouncedClickListener {
                onSetWallpaperClick(
                    wallpaper
                )
            })
        }
    }

    init {
        // Inflated with attachToRoot false and added by hand, so view is the layout's root, which
        // the binding below casts to RelativeLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.image_photos_view, this, false)
        addView(view)
        // Each required child is looked up by id; a missing one throws NullPointerException naming
        // the resource, failing construction.
        val banner = ViewBindings.findChildViewById<FrameLayout>(view, ViewIds.banner)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.banner))
        val fabSetAs = ViewBindings.findChildViewById<FrameLayout>(view, ViewIds.fabSetAs)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.fabSetAs))
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, ViewIds.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.toolbar))
        binding = ScreenToolbarBinding(view as RelativeLayout, banner, fabSetAs, toolbar)
        setBackgroundColor(Color.TRANSPARENT)
        lazy(FlurryHolderFactory)
        val remoteConfigHolder: RemoteConfigHolder = lazy(ConfigHolderFactory).value
        val layoutVersionName = remoteConfigHolder.remoteConfig.getString("config_layout_version")
        // Unknown values fall back to the first layout version
        val layoutVersion = LayoutVersion.values().firstOrNull { it.value == layoutVersionName } ?: LayoutVersion.V1
        // Only V3 changes the button background; every other version keeps the background from the
        // layout.
        if (layoutVersion == LayoutVersion.V3) {
            binding.fabSetAs.setBackgroundResource(R.drawable.btn_start_v3)
        }
    }
}
