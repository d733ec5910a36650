/*
 * Marks the given view as selected while an animation runs and clears it when the animation ends.
 */
package app.rate

import android.view.View
import android.view.animation.Animation

class SelectableAnimationListener(val view: View) : AnimationListenerAdapter() {
    override fun onAnimationEnd(animation: Animation) {
        view.isSelected = false
    }

    override fun onAnimationStart(animation: Animation) {
        view.isSelected = true
    }
}
