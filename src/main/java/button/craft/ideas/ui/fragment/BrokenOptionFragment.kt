/*
 * Lets the user choose between shake and touch play modes on a screen whose layout is picked from
 * the config_layout_version remote value. Tapping either option row logs a click event, navigates
 * to one of two details screens chosen by a remote flag, and saves the matching mode string in
 * BrokenModePreferences. The fragment registers itself as the click listener for both rows in
 * observeData, so onClick routes by view id.
 */
package button.craft.ideas.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import button.craft.ideas.core.base.bindView
import config.LayoutVersion
import app.config.RemoteConfigManager
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.setNavigationClickListener
import org.koin.android.ext.android.inject
import app.quasator.BrokenModePreferences

class BrokenOptionFragment : LayoutFragment(), View.OnClickListener {

    private val bannerView by bindView<ViewGroup>(R.id.banner)
    private val llShakeView by bindView<LinearLayout>(R.id.llShake)
    private val llTouchView by bindView<LinearLayout>(R.id.llTouch)

    private val brokenModePreferences: BrokenModePreferences by inject()

    override fun getLayoutId(): Int {
        val layoutVersionKey = RemoteConfigManager().getString("config_layout_version")
        // An unknown remote value falls back to the first layout version
        val layoutVersion = LayoutVersion.values().find { it.value == layoutVersionKey } ?: LayoutVersion.V1
        return when (layoutVersion) {
            LayoutVersion.V1 -> R.layout.fragment_broken_option
            LayoutVersion.V2 -> R.layout.fragment_broken_option_v2
            LayoutVersion.V3 -> R.layout.fragment_broken_option_v3
        }
    }

    override fun initViews() {
        logEvent("osv_broken_option")
    }

    override fun observeData() {
        setNavigationClickListener()
        llShakeView.setOnClickListener(this)
        llTouchView.setOnClickListener(this)
    }

    override fun initData() {}

    /**
     * A true config_enable_horizontal_screen value selects brokenDetailV2Fragment; false or a null
     * result selects brokenDetailsFragment.
     */
    fun getTargetScreenId(): Int {
        return if (RemoteConfigManager().getBoolean("config_enable_horizontal_screen") == true) {
            R.id.brokenDetailV2Fragment
        } else {
            R.id.brokenDetailsFragment
        }
    }


    /**
     * Views with any other id, or a null view, fall through with no action, and each option stores
     * its mode as the literal string SHAKE or TOUCH after the navigation call.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llShake -> {
                logEvent("click_shake_to_play")
                navigateToDestination(getTargetScreenId())
                brokenModePreferences.setBrokenMode("SHAKE")
            }

            R.id.llTouch -> {
                logEvent("click_touch_to_play")
                navigateToDestination(getTargetScreenId())
                brokenModePreferences.setBrokenMode("TOUCH")
            }
        }
    }
}
