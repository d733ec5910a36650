/*
 * Shows one prank screen item passed in through navigation arguments, with its name, preview image
 * and full image, and lets the user pick a touch or shake trigger before starting an overlay. Each
 * pick goes through selectMode, which saves the option in BrokenModePreferences and restyles both
 * option rows. The start tap reads the saved option back through brokenMode and hands it to the
 * overlay start. Back navigation from the toolbar or the system back press goes through
 * goBackAfterAd, which pops the back stack inside the interstitial callback.
 */
package button.craft.ideas.ui.fragment

import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.actions.PlayBrokenFragmentArgs
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.QuasaTor
import com.veltelix.ads.NativeAdView
import button.craft.ideas.core.base.bindView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import utils.setTextColorRes
import app.ui.helpers.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.quasator.BrokenModePreferences
import config.LayoutVersion
import version.LayoutVersionConfig
import ui.viewmodel.MainViewModel

class PlayBrokenFragment : LayoutFragment(), View.OnClickListener {
    private val ivBroken: ImageView by bindView(R.id.ivBroken)
    private val ivPreviewBroken: ImageView by bindView(R.id.ivPreviewBroken)
    private val llTouch: LinearLayout by bindView(R.id.llTouch)
    private val ivTouch: ImageView by bindView(R.id.ivTouch)
    private val tvTouch: MaterialTextView by bindView(R.id.tvTouch)
    private val tvToolbar: MaterialTextView by bindView(R.id.tvToolbar)
    private val ivTouchCheckable: ImageView by bindView(R.id.ivTouchCheckable)
    private val llShake: LinearLayout by bindView(R.id.llShake)
    private val ivShake: ImageView by bindView(R.id.ivShake)
    private val tvShake: MaterialTextView by bindView(R.id.tvShake)
    private val ivShakeCheckable: ImageView by bindView(R.id.ivShakeCheckable)
    private val btnStartPrank: MaterialButton by bindView(R.id.btnStartPrank)
    private val native: NativeAdView by bindView(R.id.nativeAdView)
    private val banner: FrameLayout by bindView(R.id.banner)

    private val args: PlayBrokenFragmentArgs by navArgs()
    /**
     * Resolved on first use, so the navigation arguments must already be set by then; every later
     * read returns the same item.
     */
    private val screen: QuasaTor by lazy { args.brokenItem }
    private val viewModel: MainViewModel by activityViewModel()
    private val brokenModePreferences: BrokenModePreferences by inject()
    /**
     * Read from preferences on each access, so each start tap gets the option stored at that
     * moment.
     */
    private val brokenMode: BrokenMode get() = brokenModePreferences.getBrokenMode()

    // Picks the layout matching the layout version from the remote config
    override fun getLayoutId(): Int {
        lazy(FlurryHolderFactory)
        val configHolder = lazy(ConfigHolderFactory).value
        val layoutVersionName = configHolder.remoteConfig.getString("config_layout_version")
        // A missing or unknown config string falls back to V1. For example, "V3" selects
        // fragment_play_broken_v3, and any other enum value uses the default layout.
        val layoutVersion = LayoutVersion.values().firstOrNull { it.name == layoutVersionName }
            ?: LayoutVersion.V1
        return when (layoutVersion) {
            LayoutVersion.V1 -> R.layout.fragment_play_broken
            LayoutVersion.V3 -> R.layout.fragment_play_broken_v3
            else -> R.layout.fragment_play_broken
        }
    }

    /**
     * Clicks on the two option rows and the start button all go to onClick, which dispatches by
     * view id. The toolbar and back press share goBackAfterAd, so both paths pop in the same way.
     */
    override fun observeData() {
        setNavigationClickListener {
            goBackAfterAd()
        }
        addBackPressCallback {
            goBackAfterAd()
        }
        llShake.setOnClickListener(this)
        llTouch.setOnClickListener(this)

        btnStartPrank.setOnClickListener(this)
    }

    override fun initViews() {
        // Runs on every view setup, so the saved option is reset to TOUCH and its click event is
        // logged each time the screen opens, even if SHAKE was stored before.
        selectMode(BrokenMode.TOUCH)

        tvToolbar.text = screen.name
        ivPreviewBroken.loadRemoteImage(screen.previewUrl.orEmpty())
        ivBroken.loadRemoteImage(screen.screenUrl.orEmpty())

        showBanner(banner)

        logEvent("osv_play_broken_screen")
    }

    override fun initData() {}

    /**
     * A null view or any other id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llShake -> selectMode(BrokenMode.SHAKE)
            R.id.llTouch -> selectMode(BrokenMode.TOUCH)
            // The start action runs only while the fragment has a context, because the overlay
            // permission check needs one.
            R.id.btnStartPrank -> context?.let {
                logEvent("click_button_start_pranks")
                // Item id 0 is handled apart from other items: it logs its own event, and below it
                // calls toggleOverlayService with no permission check and no mode.
                if (screen.id == 0) logEvent("apply_default_success_v1")
                else logEvent("click_item_screen_details", hashMapOf("params" to (screen.name ?: "")))

                // For other items the overlay permission is checked first. Without it the item
                // goes to requestOverlayPermission, and with it the overlay starts using the
                // option saved at that moment.
                if (screen.id == 0) toggleOverlayService()
                else if (!Settings.canDrawOverlays(it)) requestOverlayPermission(screen)
                else startOverlayService(screen, brokenMode)
            }
        }
    }

    /**
     * Styling follows LayoutVersionConfig.version, not the value read in getLayoutId. If that
     * version is neither V1 nor V3, the option is still saved and logged but the rows keep their
     * current look.
     */
    fun selectMode(brokenMode: BrokenMode?) {
        if (brokenMode == null) return
        when (brokenMode) {
            BrokenMode.SHAKE -> {
                logEvent("click_option_shake_in_play")
                // The option is stored by its enum name, for example "SHAKE".
                brokenModePreferences.setBrokenMode(BrokenMode.SHAKE.name)
                if (LayoutVersionConfig.version == LayoutVersion.V3) {
                    // Resource id 0 removes the row background, so only the chosen row shows the
                    // selector drawable.
                    llTouch.setBackgroundResource(0)
                    setTintColor(ivTouch, R.color.black_40)
                    tvTouch.setTextColorRes(R.color.black_40)
                    ivTouchCheckable.loadWithVersionSignature(R.drawable.ic_button_unselect_v3)

                    llShake.setBackgroundResource(R.drawable.bg_selector_option_broken_v3)
                    setTintColor(ivShake, R.color.v3_primary)
                    tvShake.setTextColorRes(R.color.v3_primary)
                    ivShakeCheckable.loadWithVersionSignature(R.drawable.ic_button_select_v3)
                } else if (LayoutVersionConfig.version == LayoutVersion.V1) {
                    llTouch.setBackgroundResource(0)
                    setTintColor(ivTouch, R.color.white_40)
                    tvTouch.setTextColorRes(R.color.white_40)
                    ivTouchCheckable.loadWithVersionSignature(R.drawable.ic_button_unselect)

                    llShake.setBackgroundResource(R.drawable.bg_selector_option_broken)
                    setTintColor(ivShake, R.color.blue50)
                    tvShake.setTextColorRes(R.color.blue50)
                    ivShakeCheckable.loadWithVersionSignature(R.drawable.ic_button_select)
                }
            }
            // Mirrors the SHAKE branch with the two rows swapped, so the rows always end in
            // opposite selected and unselected states.
            BrokenMode.TOUCH -> {
                logEvent("click_option_touch_in_play")
                brokenModePreferences.setBrokenMode(BrokenMode.TOUCH.name)
                if (LayoutVersionConfig.version == LayoutVersion.V3) {
                    llTouch.setBackgroundResource(R.drawable.bg_selector_option_broken_v3)
                    setTintColor(ivTouch, R.color.v3_primary)
                    tvTouch.setTextColorRes(R.color.v3_primary)
                    ivTouchCheckable.loadWithVersionSignature(R.drawable.ic_button_select_v3)

                    llShake.setBackgroundResource(0)
                    setTintColor(ivShake, R.color.black_40)
                    tvShake.setTextColorRes(R.color.black_40)
                    ivShakeCheckable.loadWithVersionSignature(R.drawable.ic_button_unselect_v3)
                } else if (LayoutVersionConfig.version == LayoutVersion.V1) {
                    llTouch.setBackgroundResource(R.drawable.bg_selector_option_broken)
                    setTintColor(ivTouch, R.color.blue50)
                    tvTouch.setTextColorRes(R.color.blue50)
                    ivTouchCheckable.loadWithVersionSignature(R.drawable.ic_button_select)

                    llShake.setBackgroundResource(0)
                    setTintColor(ivShake, R.color.white_40)
                    tvShake.setTextColorRes(R.color.white_40)
                    ivShakeCheckable.loadWithVersionSignature(R.drawable.ic_button_unselect)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun PlayBrokenFragment.goBackAfterAd() {
            showInterstitialAd("full_back") {
                findNavController().popBackStack()
            }
            logEvent("click_back_in_play_screen")
        }
    }
}

/**
 * A private file-level wrapper that forwards to the setTintColor extension on ImageView. It lets
 * selectMode call it with the target view as a parameter.
 */
private fun setTintColor(view: ImageView, color: Int) = view.setTintColor(color)
