/*
 * Shows the broken-screen item list with a layout, list arrangement and remove-broken row all
 * chosen from remote config values. Setup runs through the LayoutFragment hooks: getLayoutId picks
 * the layout, initViews wires the list, banner, native ad and row visibility, observeData attaches
 * the click and switch listeners, and initData feeds the adapter. Items come from the
 * activity-scoped MainViewModel, which is asked to load in initViews and whose brokenScreens
 * LiveData is pushed into the adapter in initData.
 */
package button.craft.ideas.ui.fragment

import ui.adapter.QuasaTorAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.core.CallbackRunnable
import app.ui.actions.BrokenDetailsClick
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import button.craft.ideas.core.base.bindView
import button.craft.ideas.service.BrokenOverlayService
import com.veltelix.ads.NativeAdView
import config.LayoutVersion
import app.config.RemoteConfigManager
import dialog.AppDialog
import dialog.BrokenModeOption
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.isServiceRunning
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showBanner
import app.ui.helpers.showNativeAd
import types.NotificationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.quasator.BrokenModeSource
import ui.viewmodel.MainViewModel

class BrokenDetailsFragment : LayoutFragment() {
    val viewModel: MainViewModel by activityViewModel()
    private val brokenModeSource: BrokenModeSource by inject()

    /**
     * The mode is fetched from brokenModeSource only on the first read of brokenMode and is cached
     * for later reads.
     */
    val brokenModeLazy = lazy {
        brokenModeSource.getBrokenMode()
    }
    val brokenMode get() = brokenModeLazy.value
    private val bannerView by bindView<ViewGroup>(R.id.banner)
    private val rvBrokenItemsView by bindView<RecyclerView>(R.id.rvBrokenItems)
    private val llRemoveBrokenView by bindView<LinearLayout>(R.id.llRemoveBroken)
    private val switchRemoveBrokenView by bindView<SwitchCompat>(R.id.switchRemoveBroken)
    private val ivTutorialView by bindView<ImageView>(R.id.ivTutorial)
    private val nativeAdViewProperty by bindView<NativeAdView>(R.id.nativeAdView)

    private val brokenItemAdapter: QuasaTorAdapter by lazy {
        QuasaTorAdapter(
            QuasaTorClickAction(this)
        )
    }

    override fun getLayoutId(): Int {
        // The config_layout_version string picks one of three layouts, so the same key is read
        // again in initViews to pick a matching list arrangement.
        val layoutVersionKey = RemoteConfigManager().getString("config_layout_version")
        // An unknown remote value falls back to the first layout version
        val layoutVersion = LayoutVersion.values().find { it.value == layoutVersionKey } ?: LayoutVersion.V1
        return when (layoutVersion) {
            LayoutVersion.V1 -> R.layout.fragment_broken_details
            LayoutVersion.V2 -> R.layout.fragment_broken_details_v3
            LayoutVersion.V3 -> R.layout.fragment_broken_details_v4
        }
    }

    override fun initViews() {
        // The loaded list does not come back here; it reaches the adapter through the
        // brokenScreens observer set up in initData.
        viewModel.loadBrokenScreens()
        showBanner(bannerView)

        rvBrokenItemsView.adapter = brokenItemAdapter
        rvBrokenItemsView.itemAnimator = DefaultItemAnimator()

        // This uses the same key and V1 fallback as getLayoutId, so the layout manager always
        // matches the inflated layout version.
        val layoutVersionKey = RemoteConfigManager().getString("config_layout_version")
        val layoutVersion = LayoutVersion.values().find { it.value == layoutVersionKey } ?: LayoutVersion.V1
        when (layoutVersion) {
            LayoutVersion.V1 -> {
                // If the RecyclerView has no context, no layout manager is set.
                rvBrokenItemsView.context?.let {
                    rvBrokenItemsView.layoutManager = GridLayoutManager(it, 2)
                }
            }

            LayoutVersion.V2 -> rvBrokenItemsView.context?.let {
                rvBrokenItemsView.layoutManager = GridLayoutManager(it, 2)
            }

            LayoutVersion.V3 -> {
                // getBoolean is compared with == true, so a null or false value gives the vertical
                // single-column list instead of the two-column grid.
                if (RemoteConfigManager()
                        .getBoolean("enable_broken_item_grid") == true
                ) {
                    rvBrokenItemsView.context?.let {
                        rvBrokenItemsView.layoutManager = GridLayoutManager(it, 2)
                    }
                } else {
                    rvBrokenItemsView.context?.let {
                        rvBrokenItemsView.layoutManager =
                            LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                    }
                }
            }
        }

        // An unrecognised config_remove_broken_type value falls back to
        // NotificationAction.DEFAULT.
        val removeBrokenTypeKey = RemoteConfigManager().getString("config_remove_broken_type")
        val removeBrokenType =
            NotificationAction.values().find {
                it.key == removeBrokenTypeKey
            }
                ?: NotificationAction.DEFAULT
        // Both conditions must hold: with the overlay service running but an unknown key, the type
        // becomes DEFAULT and the row stays GONE.
        llRemoveBrokenView.visibility =
            if (isServiceRunning(
                    BrokenOverlayService::class.java
                ) && removeBrokenType == NotificationAction.SWITCH_BUTTON
            ) View.VISIBLE else View.GONE
        logEvent("osv_broken_screen")
        // When the bound native ad view is null, no native ad is requested.
        nativeAdViewProperty?.let {
            showNativeAd("native_recommend", it)
        }
    }

    override fun observeData() {
        // Back press and the toolbar navigation button both log, show the full_other interstitial
        // and then open the category screen.
        addBackPressCallback {
            CallbackRunnable(this, 11).run()
        }
        setNavigationClickListener {
            BrokenDetailsClick(this, 0).run()
        }
        // The option dialog opens only when the switch is turned on, while the switch event is
        // logged for both on and off.
        switchRemoveBrokenView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Only the OK action is handled, by logging; the dialog is shown with no icon
                // resource.
                AppDialog.showDialogOptionWindow(
                    requireActivity() as AppCompatActivity, BrokenModeOption(
                        activity as Context
                    ),
                    onOkClickListener = {
                        logEvent("osv_broken_multi_level_ok")
                    },
                    title = R.string.text_remove_broken_message,
                    iconSrc = 0
                )
            }
            logEvent("osv_broken_multi_level_switch")
        }

        ivTutorialView.setOnClickListener {
            logEvent("osv_broken_open_tutor")
            navigateToDestination(R.id.brokenTutorialFragment)
        }
    }

    override fun initData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
        // emitted list replaces the adapter's current list.
        viewModel.brokenScreens.observe(viewLifecycleOwner) {
            brokenItemAdapter.submitList(it)
        }
    }
}
