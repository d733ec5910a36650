/*
 * Loads images into ImageViews with Glide and tints them. Remote images come from the asset host
 * with an Accept header and an Authorization header built from AuthTokenStore; a placeholder shows
 * meanwhile, and an optional progress indicator is hidden however the load ends. Drawable
 * resources load with a small thumbnail request that shows first.
 */
package app.ui.helpers

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.config.AssetOrigin
import app.quasator.AuthTokenStore
import button.craft.ideas.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Utility functions for loading images

// Extension function to load a remote image using Glide
fun ImageView.loadRemoteImage(imageUrl: String, progressIndicator: CircularProgressIndicator? = null) {
    // The indicator is shown before the request starts and hidden in the listener by setting GONE,
    // not by calling hide.
    progressIndicator?.show()

    // The header value is the literal "token " prefix followed by the token from AuthTokenStore.
    val token = "token " + AuthTokenStore(context).authToken

    // The headers travel with this GlideUrl only; the raw media type in Accept asks the host for
    // the file content itself rather than a JSON description of it.
    val headers = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", token)
        .build()

    // imageUrl is a path appended to a base URL on the asset host, not a full URL.
    val wallpaperRequest = GlideUrl(
        "${AssetOrigin.value}/example-org/example-data/main/$imageUrl",
        headers
    )

    // The placeholder shows while loading, and both listener callbacks hide the indicator.
    Glide.with(this)
        .load(wallpaperRequest)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_place_holder))
        .listener(object : RequestListener<Drawable> {
            // Returning false in both callbacks leaves the rest to Glide, which still sets the
            // loaded drawable on this view.
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                progressIndicator?.visibility = View.GONE
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                progressIndicator?.visibility = View.GONE
                return false
            }
        })
        .into(this)
}

// Extension function to load a drawable resource with a low-resolution thumbnail using Glide
fun ImageView.loadWithVersionSignature(resourceId: Int) {
    // The thumbnail loads at a 0.1 size multiplier, e.g. 100x100 for a 1000x1000 target.
    val thumbnailRequest = Glide.with(this)
        .asDrawable()
        .load(resourceId)
        .sizeMultiplier(0.1f)

    // Both requests use the same resource id, and into(this) sizes them to this view; the
    // thumbnail shows until the full drawable replaces it.
    Glide.with(this)
        .load(resourceId)
        .thumbnail(thumbnailRequest)
        .into(this)
}

/**
 * color is a color resource id; nothing happens when context is null.
 */
fun ImageView.setTintColor(color: Int) {
    this.context?.let { context ->
        val colorState = ContextCompat.getColor(context, color)

        // imageTintList replaces any tint set before, and ColorStateList.valueOf gives one color
        // for every state, pressed and normal alike.
        imageTintList = ColorStateList.valueOf(colorState)
    } ?: return // Return if context is null
}
