/*
 * JvmName lets Java call ViewUtils.setTextColorRes(view, id), and the colour is resolved through
 * the view's own context.
 */
@file:JvmName("ViewUtils")

package utils

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets the text colour from a colour resource.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}
