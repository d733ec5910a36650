/*
 * Builds its whole layout in code: a FrameLayout holding one vertical LinearLayout with seven
 * children. The children are exposed as @JvmField fields so Java callers can fill them directly.
 */
package com.veltelix.ads

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

/**
 * The card a native ad or a recommended app is shown in: icon, headline, body, text, rating, call
 * to action and media, one under the other. It stays hidden until an ad fills it.
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Typed nullable although always created here, so Kotlin callers still need a null check or
     * !!.
     */
    @JvmField
    val iconView: ImageView? = ImageView(context)
    @JvmField
    val headlineView: TextView? = TextView(context)
    @JvmField
    val bodyView: TextView? = TextView(context)
    @JvmField
    val textView: TextView? = TextView(context)
    @JvmField
    val ratingView: RatingBar? = RatingBar(context, null, android.R.attr.ratingBarStyleSmall)
    @JvmField
    val callToActionView: Button? = Button(context)
    @JvmField
    val mediaView: ViewGroup? = FrameLayout(context)

    init {
        visibility = GONE
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // List order is top-to-bottom order; in a vertical LinearLayout each child gets full
            // width and its own height by default.
            listOf(iconView, headlineView, bodyView, textView, ratingView, callToActionView, mediaView).forEach { addView(it) }
        })
    }
}
