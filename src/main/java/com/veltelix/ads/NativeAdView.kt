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
 * The card a native ad or a recommended app is shown in: icon, title (c), body (d), text (f),
 * rating (e), call to action (h) and media (i), one under the other. It stays hidden until an ad
 * fills it.
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    @JvmField
    val iconView: ImageView? = ImageView(context)
    @JvmField
    val c: TextView? = TextView(context)
    @JvmField
    val d: TextView? = TextView(context)
    @JvmField
    val f: TextView? = TextView(context)
    @JvmField
    val e: RatingBar? = RatingBar(context, null, android.R.attr.ratingBarStyleSmall)
    @JvmField
    val h: Button? = Button(context)
    @JvmField
    val i: ViewGroup? = FrameLayout(context)

    init {
        visibility = GONE
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(iconView, c, d, f, e, h, i).forEach { addView(it) }
        })
    }
}
