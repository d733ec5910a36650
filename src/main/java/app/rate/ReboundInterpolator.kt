package app.rate

import android.view.animation.Interpolator

class ReboundInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        // Rises linearly at first: input 0.25 gives 0.5, and input 0.5 gives 1.0.
        return if (input < 0.5f) {
            input / 0.5f
        } else {
            // Second half falls linearly from 1.0 down to -0.5
            1.0f + (input - 0.5f) / 0.5f * -1.5f
        }
    }
}
