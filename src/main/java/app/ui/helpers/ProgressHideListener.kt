/*
 * Hides an optional circular progress indicator when a Glide GIF load finishes, whether it
 * succeeds or fails.
 */
package app.ui.helpers

import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProgressHideListener(val indicator: CircularProgressIndicator?) : RequestListener<GifDrawable> {

    override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        indicator?.visibility = View.GONE
        // Returning false lets Glide go on and put the GIF into the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?, isFirstResource: Boolean): Boolean {
        indicator?.visibility = View.GONE
        // Returning false leaves Glide's own failure handling, such as an error drawable, to run.
        return false
    }
}
