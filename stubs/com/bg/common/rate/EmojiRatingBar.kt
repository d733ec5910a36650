// Stand-in for com.bg.common.rate.EmojiRatingBar (not served): five faces in a row; a tap sets the rating 1-5 and tells the listener.
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import app.rate.ReboundInterpolator
import app.rate.SelectableAnimationListener

class EmojiRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** 0 until a face is tapped, then 1 (worst) to 5 (best). */
    var rating = 0f
        private set

    private var onRate: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        FACES.forEachIndexed { index, face ->
            val view = TextView(context)
            view.text = face
            view.textSize = 32f
            view.gravity = Gravity.CENTER
            view.alpha = UNSELECTED_ALPHA
            view.setOnClickListener { select(index + 1) }
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnRateListener(listener: (rating: Int) -> Unit) {
        onRate = listener
    }

    private fun select(value: Int) {
        rating = value.toFloat()
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == value - 1) 1f else UNSELECTED_ALPHA
        }
        val face = getChildAt(value - 1)
        val bounce = ScaleAnimation(
            1f, 1.3f, 1f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
        )
        bounce.duration = 300
        bounce.interpolator = ReboundInterpolator()
        bounce.setAnimationListener(SelectableAnimationListener(face))
        face.startAnimation(bounce)
        onRate?.invoke(value)
    }

    private companion object {
        const val UNSELECTED_ALPHA = 0.4f
        val FACES = arrayOf("\uD83D\uDE21", "\uD83D\uDE1E", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE0D")
    }
}
