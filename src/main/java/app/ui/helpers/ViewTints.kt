/*
 * Tints a view's background from a color resource, resolved as a state list.
 */
package app.ui.helpers

import android.view.View
import androidx.core.content.ContextCompat

fun View.setBackgroundTint(color: Int) {
    context?.let { ctx ->
        val colorState = ContextCompat.getColorStateList(ctx, color)

        backgroundTintList = colorState
    }
}
