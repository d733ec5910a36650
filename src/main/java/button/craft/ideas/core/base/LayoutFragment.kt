/*
 * Fragment base that inflates a layout from a subclass-supplied resource id and then, once the
 * view exists, colours the status bar from the remote layout-version config before running the
 * subclass hooks. setupLayout reads the version from the config store. onViewCreated calls
 * setupLayout before initViews, initData and observeData, so the status bar colour is set before
 * any subclass setup. Both lifecycle overrides are final, so subclasses plug in only through the
 * abstract hooks.
 */
package button.craft.ideas.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import button.craft.ideas.R
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import app.ui.helpers.setStatusBarColor
import configstore.ConfigStore
import config.LayoutVersion

abstract class LayoutFragment : Fragment() {
    private fun setupLayout() {
        val flurryHolder by lazy(FlurryHolderFactory)
        val configHolder by lazy(ConfigHolderFactory)
        val configHandler = configHolder.remoteConfig.configStore
        // Activated value first (notifying listeners), then the default, else empty.
        var version = ConfigStore.readString(configHandler.activeValues, "config_layout_version")
        if (version != null) {
            // Listeners are notified only when an active value exists, never on the default or
            // empty path.
            configHandler.notifyListeners("config_layout_version", ConfigStore.readAll(configHandler.activeValues))
        } else {
            version = ConfigStore.readString(configHandler.defaultValues, "config_layout_version")
            if (version == null) {
                ConfigStore.logMissing("config_layout_version", "String")
                version = ""
            }
        }
        // Unmatched versions fall back to V1; here V3 uses bg_app_v3.
        when (LayoutVersion.values().firstOrNull { it.value == version } ?: LayoutVersion.V1) {
            LayoutVersion.V1 -> {
                setStatusBarColor(R.color.bg_app)
            }

            LayoutVersion.V2 -> {
                setStatusBarColor(R.color.bg_app_v2)
            }

            LayoutVersion.V3 -> {
                setStatusBarColor(R.color.bg_app_v3)
            }
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(getLayoutId(), container, false)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same order as the binding variant: status bar, then initViews, initData, observeData.
        setupLayout()
        initViews()
        initData()
        observeData()
    }

    abstract fun initViews()
    abstract fun initData()
    abstract fun observeData()
    abstract fun getLayoutId(): Int
}
