package effects

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/**
 * Draws jagged bolts: each segment is split at a shifted midpoint until the shift is small, then
 * stroked three times (halo, glow, core).
 */
class Lightning {
    @JvmField val boltPaint = strokePaint(3f, 255)
    @JvmField val glowPaint = strokePaint(8f, 120)
    @JvmField val haloPaint = strokePaint(16f, 50)

    fun drawBolt(x1: Float, y1: Float, x2: Float, y2: Float, displacement: Int, canvas: Canvas) {
        if (displacement < 2) {
            canvas.drawLine(x1, y1, x2, y2, haloPaint)
            canvas.drawLine(x1, y1, x2, y2, glowPaint)
            canvas.drawLine(x1, y1, x2, y2, boltPaint)
            return
        }
        val midX = (x1 + x2) / 2 + (Random.nextFloat() - 0.5f) * displacement
        val midY = (y1 + y2) / 2 + (Random.nextFloat() - 0.5f) * displacement
        drawBolt(x1, y1, midX, midY, displacement / 2, canvas)
        drawBolt(midX, midY, x2, y2, displacement / 2, canvas)
    }

    /** A short bolt from (x1, y1) toward a random point near (x2, y2). */
    fun drawBranch(x1: Float, y1: Float, x2: Float, y2: Float, displacement: Int, canvas: Canvas) {
        val endX = x2 + (Random.nextFloat() - 0.5f) * 200f
        val endY = y2 + (Random.nextFloat() - 0.5f) * 200f
        drawBolt(x1, y1, endX, endY, displacement, canvas)
    }

    private fun strokePaint(width: Float, alpha: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = width
        color = Color.WHITE
        this.alpha = alpha
    }
}
