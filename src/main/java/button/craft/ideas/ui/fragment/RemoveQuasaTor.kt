/*
 * Shows a screen whose layout is chosen from the remote config layout version. It logs a screen
 * event when its views are set up. It wires two actions: the system back press goes to an
 * ActionRunnable bound to this fragment, and the turn-off button toggles the overlay service. The
 * view model comes from the activity scope, so other fragments of that activity that ask for it
 * the same way get the same instance.
 */
package button.craft.ideas.ui.fragment

import android.view.View
import android.view.ViewGroup
import app.core.ActionRunnable
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import button.craft.ideas.core.base.bindView
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import app.config.RemoteConfigHolder
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.toggleOverlayService
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.viewmodel.MainViewModel
import config.LayoutVersion

class RemoveQuasaTor : LayoutFragment() {
    private val viewModel: MainViewModel by activityViewModel()
    private val btnTurnOff: View by bindView(R.id.btnTurnOff)
    private val banner: ViewGroup by bindView(R.id.banner)

    override fun getLayoutId(): Int {
        lazy(FlurryHolderFactory)
        val configHolder = lazy(ConfigHolderFactory).value as RemoteConfigHolder
        // Pick the layout variant from remote config, falling back to the first one
        val layoutKey = configHolder.remoteConfig.getString("config_layout_version")
        // An unknown or missing key matches no entry, so firstOrNull yields null and V1 is used.
        val layoutVersion =
            LayoutVersion.values().firstOrNull { it.value == layoutKey } ?: LayoutVersion.V1
        // V3 has no branch here, so it falls to the default layout through else.
        return when (layoutVersion) {
            LayoutVersion.V1 -> R.layout.fragment_remove_broken
            LayoutVersion.V2 -> R.layout.fragment_remove_broken_v2
            else -> R.layout.fragment_remove_broken
        }
    }

    override fun observeData() {
        // The callback is an ActionRunnable holding this fragment, registered during observeData.
        addBackPressCallback(ActionRunnable(this, 17))
        btnTurnOff.setOnClickListener {
            toggleOverlayService()
        }
    }

    override fun initViews() {
        logEvent("osv_remove_broken")
    }

    override fun initData() {
    }
}
