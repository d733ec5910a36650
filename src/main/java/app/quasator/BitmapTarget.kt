package app.quasator

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class BitmapTarget(private val listener: (Bitmap) -> Unit) : x5.c_2<Bitmap>() {
    /**
     * Ignored, so the listener only ever receives bitmaps passed to g.
     */
    override fun e(drawable: Drawable?) {}

    // Hands the loaded bitmap to the listener
    override fun g(resource: Bitmap) {
        listener.invoke(resource)
    }
}
