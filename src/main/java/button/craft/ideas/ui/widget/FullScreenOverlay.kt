/*
 * A FrameLayout that measures itself to the display's real size, including system bar areas,
 * instead of the size its parent offers. It keeps the parent's measure modes unchanged.
 */
package button.craft.ideas.ui.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

class FullScreenOverlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val point = with(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
            Point().also {
                defaultDisplay.getRealSize(it)
            }
        }
        // Only the sizes are swapped. For example, a parent spec of EXACTLY 720 on a 1080-wide
        // display becomes EXACTLY 1080.
        val measureWidth = View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.getMode(widthMeasureSpec))
        val measureHeight = View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.getMode(heightMeasureSpec))
        super.onMeasure(measureWidth, measureHeight)
    }
}
