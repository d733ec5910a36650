/*
 * Gives empty bodies for all three animation callbacks so subclasses override only start or end;
 * repeat is final.
 */
package app.rate

import android.view.animation.Animation

open class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // Do nothing.
    }

    override fun onAnimationEnd(animation: Animation) {
        // Do nothing.
    }

    final override fun onAnimationRepeat(animation: Animation) {
        // Do nothing.
    }
}
