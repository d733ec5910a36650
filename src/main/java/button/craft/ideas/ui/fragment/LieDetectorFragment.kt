/*
 * Runs a press-and-hold screen on the finger image. ACTION_DOWN starts vibration, the ripple and
 * heart animations and a 1.1 scale-up, posts touchRunnable and arms a 4-second timeout. ACTION_UP
 * and ACTION_CANCEL both go through resetFinger, which undoes those effects and removes both
 * callbacks. A release before 4000 ms also shows a wait hint. Separately, each value from the
 * activity-scoped volume view model is logged and kept in lastTruthState, and the shared toggle
 * view model's enabled flag is true only between onResume and onPause.
 */
package button.craft.ideas.ui.fragment

import app.ui.actions.LieDetectorClick
import app.ui.actions.LieDetectorTask
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import databinding.FragmentLieDetectorBinding
import app.device.PreferenceStore
import app.device.Vibrations
import app.dialog.LieDetectorDialog
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showBanner
import app.ui.helpers.showDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.viewmodel.ToggleViewModel
import utils.setTextColorRes
import ui.viewmodel.ToggleScreenViewModel

class LieDetectorFragment : BindingFragment<FragmentLieDetectorBinding>(),
    View.OnClickListener,View.OnTouchListener {
    private val vibrations: Vibrations by inject()
    private val volumeViewModel: ToggleScreenViewModel by activityViewModel()
    /**
     * Kept as a Lazy rather than a delegate, so onPause and onResume reach the view model through
     * .value.
     */
    private val viewModel = sharedViewModel<ToggleViewModel>()
    private val preferences: PreferenceStore by inject()
    @JvmField
    val modeDialog = lazy { LieDetectorDialog() }
    @JvmField
    var canPrank: Boolean = true
    @JvmField
    var lastValue: Int? = null
    @JvmField
    var lastTruthState: Boolean? = null // Lưu trạng thái Truth/Lie

    /**
     * All three handlers use the main looper, so their runnables run on the UI thread and can
     * touch views.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val hintHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    @JvmField
    val hintRunnable = LieDetectorTask(this,1)
    @JvmField
    val touchRunnable = LieDetectorTask(this,0)
    private val timeoutHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val timeoutRunnable = LieDetectorClick(this,0)
    /**
     * Uptime of the latest ACTION_DOWN, compared against the release time in ACTION_UP.
     */
    private var startTime = 0L

    override fun createBinding(): FragmentLieDetectorBinding =
        FragmentLieDetectorBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun observeData() {
        // Navigation clicks go to LieDetectorTask kind 2 and back presses to LieDetectorClick kind
        // 1.
        setNavigationClickListener(LieDetectorTask(this, 2))
        addBackPressCallback(LieDetectorClick(this, 1))
        binding.ivFinger.setOnTouchListener(this)
        binding.ivSetting.setOnClickListener(this)
    }

    override fun initViews() {
        logEvent("osv_lie_detector", null)
        showBanner(binding.banner)
        // The task is posted one second after the views are built, and only while "pref_lie" is
        // false or absent. The no-argument Handler binds to the calling thread's looper.
        if (!preferences.prefs.getBoolean("pref_lie", false)) {
            Handler().postDelayed(LieDetectorTask(this, 3), 1000)
        }
    }

    override fun initData() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
        volumeViewModel.enabled.observe(viewLifecycleOwner) {
            if (it) {
                logEvent("press_key_volume_up", null)
            } else {
                logEvent("press_key_volume_down", null)
            }
            lastTruthState = it // Lưu trạng thái Truth hoặc Lie
        }
    }



    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event matches no branch. True is still returned, so the view keeps receiving the
        // rest of the gesture.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = SystemClock.uptimeMillis() // Ghi dấu thời gian khi nhấn

                logEvent("touch_to_prank_lie_detector", null)
                vibrations.vibrate()
                mainHandler.post(touchRunnable)
                // This fires 4000 ms after the press unless resetFinger removes it first on
                // release or cancel.
                timeoutHandler.postDelayed(timeoutRunnable, 4000) // 4 giây timeout
                binding.tvGuide.setTextColorRes(R.color.white)
                with(binding.rippleBackground) {
                    // The started flag keeps a second ACTION_DOWN from restarting a ripple that is
                    // already running.
                    if (!started) {
                        rippleViews.forEach {
                            it.visibility = View.VISIBLE
                        }
                        animatorSet.start()
                        started = true
                    }
                }
                val scaleXAnimator = ObjectAnimator.ofFloat(binding.ivFinger, "scaleX", 1.1f)
                val scaleYAnimator = ObjectAnimator.ofFloat(binding.ivFinger, "scaleY", 1.1f)
                scaleXAnimator.setDuration(150L)
                scaleYAnimator.setDuration(150L)
                scaleXAnimator.start()
                scaleYAnimator.start()
                binding.tvGuide.isVisible = false
                binding.lottieHeart.visibility = View.VISIBLE
                binding.ivFinger.setBackgroundResource(R.drawable.bg_finger_zoom_out)
            }

            MotionEvent.ACTION_UP -> {
                val endTime = SystemClock.uptimeMillis() // Ghi dấu thời gian khi thả

                // A press at 10,000 ms released at 12,500 ms gives 2,500, so the hint shows. A
                // release at 14,000 ms gives exactly 4000, which is not less, so no hint is shown.
                if (endTime - startTime < 4000) {
                    logEvent("event_please_wait_4_seconds", null)
                    binding.tvGuide.isVisible = true
                    binding.tvGuide.text =
                        context?.getString(R.string.title_wait_4_minute)
                    binding.tvGuide.setTextColorRes(R.color.white)
                }

                // This runs on every release, short or long, after any hint has been set.
                resetFinger() // Reset trạng thái ban đầu
            }

            MotionEvent.ACTION_CANCEL -> resetFinger()
        }
        return true
    }

    /**
     * Cancels vibration and removes both pending callbacks so neither runs after the finger lifts.
     * It then stops the ripple, scales the finger back to 1, hides the heart and restores the
     * default images. tvGuide is left as it was.
     */
    fun resetFinger() {
        vibrations.vibrator.cancel()
        mainHandler.removeCallbacks(touchRunnable)
        timeoutHandler.removeCallbacks(timeoutRunnable)
        with(binding) {
            if (rippleBackground.started) {
                // end() jumps the animations to their final values rather than leaving them
                // mid-frame.
                rippleBackground.animatorSet.end()
                rippleBackground.started = false
            }
            val scaleXAnimator = ObjectAnimator.ofFloat(ivFinger, "scaleX", 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(ivFinger, "scaleY", 1f)
            scaleXAnimator.setDuration(150L)
            scaleYAnimator.setDuration(150L)
            scaleXAnimator.start()
            scaleYAnimator.start()
            lottieHeart.visibility = View.GONE

            ivFinger.setBackgroundResource(R.drawable.bg_finger)
            imageLie.setImageResource(R.drawable.image_default_detector)
            imageTruth.setImageResource(R.drawable.image_default_detector)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSetting -> {
                logEvent("click_show_guideline_lie_detector", null)
                showDialog(modeDialog.value, "LieDetectorModeDialog")
            }
        }
    }

    /**
     * Removes callbacks from all three handlers so none of them runs against the destroyed
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hintHandler.removeCallbacks(hintRunnable)
        mainHandler.removeCallbacks(touchRunnable)
        timeoutHandler.removeCallbacks(timeoutRunnable)


    }

    override fun onPause() {
        super.onPause()
        viewModel.value.enabled.value = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.value.enabled.value = true
    }
    companion object {
        const val DEFAULT_FLAG = 0

    }
}
