package app.quasator

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val listener: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    /**
     * Ignored, so the listener only ever receives bitmaps passed to onResourceReady.
     */
    override fun onLoadCleared(drawable: Drawable?) {}

    // Hands the loaded bitmap to the listener
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        listener.invoke(resource)
    }
}
