/*
 * A Paint factory: each invoke builds a new anti-aliased stroke paint, 2 px wide, white at alpha
 * 128 of 255.
 */
package wallpaper

import android.graphics.Color
import android.graphics.Paint

/** The stroke that OverlayDrawing hatches and frames with. */
object OverlayPaintInitializer : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.argb(128, 255, 255, 255)
    }
}
