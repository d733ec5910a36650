package button.craft.ideas.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import button.craft.ideas.R
import ui.viewmodel.ToggleViewModel
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import androidx.viewbinding.ViewBinding
import app.ui.helpers.setStatusBarColor
import configstore.ConfigStore
import config.LayoutVersion
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Holds the binding set in onCreateView; before that binding is unset, so subclasses must not
 * touch it from callbacks that can run before the view exists.
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    private val viewModel: ToggleViewModel by activityViewModel()

    private fun setupLayout() {
        val flurryHolder by lazy(FlurryHolderFactory)
        val configHolder by lazy(ConfigHolderFactory)
        val configHandler = configHolder.remoteConfig.configStore
        // Activated value first (notifying listeners), then the default, else empty.
        var version = ConfigStore.readString(configHandler.activeValues, "config_layout_version")
        if (version != null) {
            configHandler.notifyListeners("config_layout_version", ConfigStore.readAll(configHandler.activeValues))
        } else {
            version = ConfigStore.readString(configHandler.defaultValues, "config_layout_version")
            if (version == null) {
                ConfigStore.logMissing("config_layout_version", "String")
                version = ""
            }
        }
        // A version that matches no LayoutVersion value falls back to V1, so unknown remote values
        // still get a status bar colour.
        when (LayoutVersion.values().firstOrNull { it.value == version } ?: LayoutVersion.V1) {
            LayoutVersion.V1 -> {
                setStatusBarColor(R.color.bg_app)
            }

            LayoutVersion.V2 -> {
                setStatusBarColor(R.color.bg_app_v2)
            }

            LayoutVersion.V3 -> {
                setStatusBarColor(R.color.bg_app)
            }
        }
    }

    abstract fun createBinding(): VB

    abstract fun initData()
    abstract fun initViews()
    abstract fun observeData()
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBinding()
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar is set before subclass hooks run; then views are set up before data is
        // loaded, and both before observers start.
        setupLayout()
        initViews()
        initData()
        observeData()
    }
}
