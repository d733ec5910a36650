/*
 * Shows a category home screen: it picks one of four layouts from remote config, routes taps on
 * fixed views to navigation destinations and fills a feature list. Feature data runs through the
 * activity-scoped MainViewModel: initViews subscribes to the repository's home features on an IO
 * thread, passing results to a HomeFeaturesForwarder and errors to a HomeFeaturesErrorHandler,
 * both built around that view model. initData then observes homeFeatures and submits it to the
 * lazily built adapter. The same method watches exitRequested and shows the exit dialog only when
 * today's flag in the "app_pref" preferences is unset.
 */
package button.craft.ideas.ui.fragment

import ui.adapter.HomeFeatureAdapter
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import button.craft.ideas.data.model.homeitem.HomeFeature
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import com.veltelix.ads.NativeAdView
import button.craft.ideas.core.base.bindView
import com.google.android.material.textview.MaterialTextView
import app.config.RemoteConfigHolder
import app.config.RemoteConfigManager
import ui.dialog.ExitDialog
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.showBanner
import app.ui.helpers.todayDate
import extensions.pipCloseAtClear
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.device.DebouncedClickListener
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.viewmodel.HomeFeaturesErrorHandler
import ui.viewmodel.HomeFeaturesForwarder
import ui.viewmodel.MainViewModel
import config.LayoutVersion
import kotlin.reflect.KProperty

class CategoryFragment : LayoutFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity through Koin, so this fragment shares the MainViewModel instance
     * with that activity.
     */
    private val viewModel: MainViewModel by activityViewModel()

    private val banner by bindView<ViewGroup>(R.id.banner)
    private val linearBroken by bindView<FrameLayout>(R.id.linearBroken)
    private val linearFunnySounds by bindView<View>(R.id.linearFunnySounds)
    private val linearWallpaper by bindView<View>(R.id.linearWallpaper)
    private val ivSetting by bindView<ImageView>(R.id.ivSetting)
    private val frameElectric by bindView<View>(R.id.frameElectric)
    private val linearLieDetector by bindView<View>(R.id.linearLieDetector)
    /**
     * Declared nullable, and initViews configures the list only when this binding yields a view.
     */
    private val rcvFeature: RecyclerView? by bindView<RecyclerView>(R.id.rcvFeature)

    private val tvBroken by bindView<MaterialTextView>(R.id.tvBroken)

    private val nativeBig by bindView<NativeAdView>(R.id.nativeBig)
    private val nativeSmall by bindView<NativeAdView>(R.id.nativeSmall)
    private val ivArrowDown by bindView<View>(R.id.ivArrowDown)

    companion object {
        /** The views bound by delegate, as this screen's observer (ObserverAdapter kind 3) reads them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            CategoryFragment::banner, CategoryFragment::linearBroken, CategoryFragment::linearFunnySounds,
            CategoryFragment::linearWallpaper, CategoryFragment::ivSetting, CategoryFragment::frameElectric,
            CategoryFragment::linearLieDetector, CategoryFragment::rcvFeature, CategoryFragment::tvBroken,
            CategoryFragment::nativeBig, CategoryFragment::nativeSmall, CategoryFragment::ivArrowDown,
        )
    }

    // The layout variant is picked from the remote "config_layout_version" value
    override fun getLayoutId(): Int {
        // The holder is looked up from Koin each time the layout id is requested.
        val remoteConfigHolder = getKoin().get<RemoteConfigHolder>()
        val layoutVersion = remoteConfigHolder.remoteConfig.getString("config_layout_version")
        // A missing or unknown "config_layout_version" falls back to V1.
        val type = LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1
        return when (type) {
            LayoutVersion.V1 -> {
                val remoteConfig = RemoteConfigManager()
                // Only an explicit true selects the v4 layout; false or null keeps the plain
                // category layout.
                if (remoteConfig.getBoolean("config_enable_new_home") == true) {
                    R.layout.fragment_category_v4
                } else {
                    R.layout.fragment_category
                }
            }
            LayoutVersion.V2 -> {
                R.layout.fragment_category_v2
            }
            LayoutVersion.V3 -> {
                R.layout.fragment_category_v3
            }
        }
    }

    override fun observeData() {
        // Only these two targets go through DebouncedClickListener, which is given onClick as a
        // function reference; the other four views call onClick directly.
        linearBroken.setOnClickListener(DebouncedClickListener(this::onClick))
        linearFunnySounds.setOnClickListener(DebouncedClickListener(this::onClick))
        linearWallpaper.setOnClickListener(this)
        ivSetting.setOnClickListener(this)
        frameElectric.setOnClickListener(this)
        linearLieDetector.setOnClickListener(this)
        // Back press finishes the whole activity instead of popping the navigation stack.
        addBackPressCallback {
            requireActivity().finish()
        }
    }

    override fun initViews() {
        logEvent("osv_categories", null)
        with(viewModel) {
            // The disposable is passed to pipCloseAtClear with the view model as its argument.
            appRepository.getHomeFeatures()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    HomeFeaturesForwarder(this),
                    HomeFeaturesErrorHandler(this)
                ).pipCloseAtClear(this)
        }

        rcvFeature?.let {
            it.adapter = adapter
            it.itemAnimator = DefaultItemAnimator()
        }

        // Spaces become line breaks, so a title such as "Broken Screen" renders as "Broken" over
        // "Screen"; with no context the text is empty.
        tvBroken.text =
            (context?.getString(R.string.title_broken_screen_home) ?: "").replace(" ", "\n")

        showBanner(banner)
    }

    override fun initData() {
        viewModel.exitRequested.observe(viewLifecycleOwner, Observer {
            // Computed before the exitRequested value is checked, so it reflects whether
            // ExitDialog reports a dialog already shown on this fragment at the moment of each
            // emission.
            val canExit = !ExitDialog.isShowing(this)
            if (it) {
                // The dialog is shown at most once per day
                val today = context?.let { context ->
                    val todayDate = todayDate()
                    // The key is today's date string, so a true stored under one date has no
                    // effect on the next date's key.
                    context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                        .getBoolean(todayDate, false)
                } ?: false
                if (!today && canExit) {
                    // The dialog needs a live context; without one nothing is shown, and the flag
                    // write below is also skipped because it runs inside context?.apply.
                    if (context != null) {
                        ExitDialog.show(
                            this,
                            getString(R.string.app_name)
                        )
                    }
                    context?.apply {
                        val pref: SharedPreferences =
                            getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor = pref.edit()
                        // Written through apply, which saves to disk asynchronously; the in-memory
                        // value is already set for the next read.
                        editor.putBoolean(todayDate(), true)
                        editor.apply()
                    }
                }
            }
        })
        viewModel.homeFeatures.observe(viewLifecycleOwner, {
            if (it.isEmpty()) {
                // An empty list is replaced by every HomeFeature entry paired with its position,
                // e.g. a three-entry enum yields items with indices 0, 1 and 2.
                adapter.submitList(HomeFeature.values().mapIndexed { index, feature ->
                    HomeFeatureLocal(
                        index,
                        feature
                    )
                })
            } else {
                adapter.submitList(it)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.linearBroken -> {
                logEvent("click_button_broken_in_category", null)
                val remoteConfig = RemoteConfigManager()
                val active = remoteConfig.getBoolean("enable_start_broken_screen")
                // Destination choice: if enable_start_broken_screen is true, go to the detail
                // screen; otherwise config_enable_shake_broken true leads to brokenOptionFragment,
                // and false or null falls back to the detail screen.
                val fragmentId = if (active == true) {
                    getBrokenDetailFragmentId()
                } else {
                    val enable = RemoteConfigManager().getBoolean("config_enable_shake_broken")
                    if (enable == true) {
                        R.id.brokenOptionFragment
                    } else {
                        getBrokenDetailFragmentId()
                    }
                }
                // No arguments are passed; the destination gets only its id.
                navigateToDestination(fragmentId, null)
            }
            R.id.linearFunnySounds -> {
                logEvent("click_button_funny_sound_category", null)
                navigateToDestination(R.id.hairClipperFragment, null)
            }
            R.id.linearWallpaper -> {
                navigateToDestination(R.id.wallpaperFragment, null)
                // Here the event is logged after navigation is requested, unlike the broken and
                // funny-sound branches, which log first.
                logEvent("click_button_wallpaper", null)
            }
            R.id.ivSetting -> {
                logEvent("click_button_setting", null)
                navigateToDestination(R.id.settingFragment, null)
            }
            R.id.frameElectric -> {
                navigateToDestination(R.id.electricsDetailFragment, null)
                logEvent("click_button_electric", null)
            }
            R.id.linearLieDetector -> {
                // This branch logs no event.
                navigateToDestination(R.id.lieDetectorFragment, null)
            }
        }
    }

    /**
     * Picks the broken-screen detail destination: config_enable_horizontal_screen true gives
     * brokenDetailV2Fragment, while false or null gives brokenDetailsFragment.
     */
    private fun getBrokenDetailFragmentId(): Int {
        val remoteConfig =
            RemoteConfigManager()
        val enable =
            remoteConfig.getBoolean("config_enable_horizontal_screen")
        return if (enable == true) {
            R.id.brokenDetailV2Fragment
        } else {
            R.id.brokenDetailsFragment
        }
    }

    /**
     * Built on first access, so whichever of initViews or initData touches it first creates the
     * single instance used by both the RecyclerView and the homeFeatures observer.
     */
    private val adapter: HomeFeatureAdapter by lazy {
        HomeFeatureAdapter(CategoryItemClickAction(this))
    }
}
