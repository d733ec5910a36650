/*
 * Plays an air horn sound while its image is held down. Each airHorn value from the
 * activity-scoped SoundViewModel sets the image and passes the sound URL to soundPlayer.play. A
 * press starts soundPlayer.player and shrinks the view. A release stops the player, prepares it
 * again asynchronously so the next press can play, and restores the view's scale. startPlayback
 * asks for the current value's sound again and shows a loading toast first.
 */
package app.ui.actions

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.ActionRunnable
import app.core.CallbackRunnable
import app.binding.ImagePairBinding
import app.device.AirHornPlayer
import app.ui.helpers.loadRemoteImage
import app.ui.helpers.logEvent
import app.ui.helpers.showToast
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.viewmodel.SoundViewModel
import java.util.Objects

class AirHornFragment : BindingFragment<ImagePairBinding>(), View.OnTouchListener {
    private val viewModel: SoundViewModel by activityViewModel()
    val soundPlayer: AirHornPlayer by inject()

    override fun createBinding(): ImagePairBinding {
        // The layout is inflated with no parent and not attached, so its root is the returned
        // view. The cast below fails with ClassCastException if that root is not an ImageView.
        val view = getLayoutInflater().inflate(R.layout.fragment_item_hair_clipper, null as ViewGroup?, false)
        Objects.requireNonNull(view, "rootView")
        val imageView = view as ImageView
        // Both binding fields point to the same ImageView, so rightImage is the fragment's root
        // view.
        return ImagePairBinding(imageView, imageView)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding!!.rightImage.setOnTouchListener(this)
    }

    override fun initData() {
    }

    override fun observeData() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed. Every
        // new value reloads the image and the sound, and null URLs are passed on as empty strings.
        viewModel.airHorn.observe(getViewLifecycleOwner()) { airHorn ->
            binding?.rightImage?.let { it.loadRemoteImage(airHorn.imageUrl ?: "", null) }
            val soundUrl = airHorn.soundUrl
            soundPlayer.play(soundUrl ?: "", this::onCompletedSetSound, ActionRunnable(this, 14))
        }
    }

    fun startPlayback() {
        // If airHorn has not emitted a value yet, nothing happens and no toast is shown.
        val value = viewModel.airHorn.value
        if (value != null) {
            showToast(context?.getString(R.string.title_loading_to_try) ?: "")
            val soundUrl = value.soundUrl
            soundPlayer.play(soundUrl ?: "", this::onCompletedSetSound, CallbackRunnable(this, 14))
        }
    }

    /**
     * Runs when the retry fails too: the failed player is released, so a press plays nothing until
     * the next horn is prepared.
     */
    fun stopSound() {
        soundPlayer.player?.release()
        soundPlayer.player = null
    }

    // Nothing to do once the sound has been prepared.
    private fun onCompletedSetSound() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // A null event gives a null action, which falls to the final branch and is not consumed.
        val action = motionEvent?.action
        // A press plays and shrinks the view to 80% over 150 ms.
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            logEvent("touch_play_sound", null)
            // With no player set (for example after stopSound), nothing plays, but the press
            // animation still runs.
            soundPlayer.player?.start()
            if (view != null) {
                val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f)
                val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f)
                scaleX.setDuration(150L)
                scaleY.setDuration(150L)
                scaleX.start()
                scaleY.start()
            }
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            val player = soundPlayer
            try {
                val mediaPlayer = player.player
                if (mediaPlayer != null) {
                    // A stopped MediaPlayer must be prepared again before start can succeed.
                    // prepareAsync returns at once and finishes in the background.
                    mediaPlayer.stop()
                    player.player?.prepareAsync()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            if (view != null) {
                val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f)
                val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f)
                scaleX.setDuration(150L)
                scaleY.setDuration(150L)
                scaleX.start()
                scaleY.start()
            }
        } else {
            // Actions other than press and release are left unconsumed.
            return false
        }
        return true
    }

    companion object
}
