/*
 * Each drawBolt call either draws its segment or, while displacement is at least 2, splits the
 * segment at a shifted midpoint. It then recurses on both halves with half the displacement, so
 * the depth grows with log2 of it. drawBranch only moves the target at random before calling
 * drawBolt. The paints are public and shared by all calls, so a color a caller sets applies to
 * every later bolt.
 */
package effects

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import java.util.Random

/**
 * Draws jagged lightning bolts: each segment is split at a randomly shifted midpoint until the
 * shift is small, then drawn as a wide halo, a glow and a thin bolt.
 */
class Lightning {
    @JvmField
    val boltPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }

    @JvmField
    val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 8f
        style = Paint.Style.STROKE
        alpha = 120
        maskFilter = BlurMaskFilter(6f, BlurMaskFilter.Blur.NORMAL)
    }

    @JvmField
    val haloPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 20f
        style = Paint.Style.STROKE
        alpha = 50
        maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.NORMAL)
    }

    private val random = Random()

    /**
     * displacement is how far, in pixels, the first midpoint may be shifted.
     */
    fun drawBolt(x1: Float, y1: Float, x2: Float, y2: Float, displacement: Int, canvas: Canvas) {
        if (displacement < MIN_DISPLACEMENT) {
            canvas.drawLine(x1, y1, x2, y2, haloPaint)
            canvas.drawLine(x1, y1, x2, y2, glowPaint)
            canvas.drawLine(x1, y1, x2, y2, boltPaint)
            return
        }
        // nextFloat() - 0.5 lies in [-0.5, 0.5), so each axis moves by less than half of
        // displacement. With a displacement of 100, the recursion splits at 100, 50, 25, 12, 6 and
        // 3, stops at 1, and draws 64 segments.
        val midX = (x1 + x2) / 2 + (random.nextFloat() - 0.5f) * displacement
        val midY = (y1 + y2) / 2 + (random.nextFloat() - 0.5f) * displacement
        drawBolt(x1, y1, midX, midY, displacement / 2, canvas)
        drawBolt(midX, midY, x2, y2, displacement / 2, canvas)
    }

    /**
     * A bolt from (x1, y1) towards (x2, y2) that ends up to BRANCH_REACH pixels away from it.
     */
    fun drawBranch(x1: Float, y1: Float, x2: Float, y2: Float, displacement: Int, canvas: Canvas) {
        val endX = x2 + (random.nextFloat() - 0.5f) * 2 * BRANCH_REACH
        val endY = y2 + (random.nextFloat() - 0.5f) * 2 * BRANCH_REACH
        drawBolt(x1, y1, endX, endY, displacement, canvas)
    }

    companion object {
        private const val MIN_DISPLACEMENT = 2
        private const val BRANCH_REACH = 200f
    }
}
