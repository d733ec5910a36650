/*
 * Renders a Drawable into a Bitmap at its intrinsic size. A bitmap-backed drawable gives back its
 * own bitmap when the sizes match, and a filtered scaled copy otherwise. Any other drawable is
 * drawn onto a new ARGB_8888 bitmap.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object DrawableUtils {

    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        // A drawable without an intrinsic size (-1), such as a color, is drawn at 1x1.
        val bitmapWidth = drawable.intrinsicWidth.coerceAtLeast(1)
        val bitmapHeight = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
            }
            // When the sizes match, the result is the same Bitmap the drawable holds, shared with
            // it. For example, a 48x48 drawable over a 96x96 bitmap gives a new 48x48 scaled copy.
            return if (bitmapWidth == drawable.bitmap.width
                    && bitmapHeight == drawable.bitmap.height) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, bitmapWidth,
                        bitmapHeight, true)
            }
        } else {
            // backupWidth and backupHeight hold the left and top edges, and the other two hold
            // right and bottom. Together they let the bounds be restored exactly after drawing.
            val rect: Rect = drawable.bounds
            val backupWidth = rect.left
            val backupHeight = rect.top
            val backupRight = rect.right
            val backupBottom = rect.bottom
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            // Draw at the intrinsic size, then restore the original bounds
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            val canvas = Canvas(
                    bitmap)
            drawable.draw(canvas)
            drawable.setBounds(backupWidth, backupHeight, backupRight, backupBottom)
        }
        return bitmap
    }
}
