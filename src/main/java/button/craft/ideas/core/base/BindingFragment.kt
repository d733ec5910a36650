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
import g2.LieDetectorBinding
import app.ui.helpers.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import config.LayoutVersion

/**
 * Holds the binding only between onCreateView and onDestroyView; outside that window binding is
 * null, so subclasses must not touch it from callbacks that can outlive the view.
 */
abstract class BindingFragment<VB : LieDetectorBinding> : Fragment() {
    var binding: VB? = null
    private val viewModel: ToggleViewModel by activityViewModel()

    private fun setupLayout() {
        val flurryHolder by lazy(FlurryHolderFactory)
        val configHolder by lazy(ConfigHolderFactory)
        val configHandler = configHolder.remoteConfig.value.g
        // Activated value first (notifying listeners), then the default, else empty.
        var version = ob.d_2.c(configHandler.c, "config_layout_version")
        if (version != null) {
            configHandler.a("config_layout_version", ob.d_2.b(configHandler.c))
        } else {
            version = ob.d_2.c(configHandler.d, "config_layout_version")
            if (version == null) {
                ob.d_2.d("config_layout_version", "String")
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
    abstract fun initView()
    abstract fun observeData()
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBinding()
        // Safe to assert here because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view tree alive while it sits on the
        // back stack.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar is set before subclass hooks run; then views are set up before data is
        // loaded, and both before observers start.
        setupLayout()
        initView()
        initData()
        observeData()
    }
}
