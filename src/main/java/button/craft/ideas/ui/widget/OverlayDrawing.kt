/*
 * A view that draws a fan of diagonal lines running from its top edge to its left edge. It also
 * draws a rectangle over its full bounds, using one lazily built paint for both.
 */
package button.craft.ideas.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import wallpaper.OverlayPaintInitializer

class OverlayDrawing(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint: Paint by lazy(OverlayPaintInitializer)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (null == canvas || width <= 0) {
            return
        }

        // Diagonal lines spaced a ninth of the width apart, enough to cover the full height
        val offset = width / 9
        // For a 900 by 1600 view, offset is 100 and count 16. That gives 26 lines at x = 0 through
        // 2500, the last reaching past the bottom-right corner.
        val count = height / offset
        for (x in generateSequence(0F) { it + offset }.take(count + 9 + 1)) {
            canvas.drawLine(x, 0f, 0f, x, paint)
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
