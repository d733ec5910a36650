/*
 * Shows the splash screen with the app version, then takes one of two routes. If the activity was
 * launched with the action_to_broken_details extra, it posts showLoading to the activity-scoped
 * MainViewModel and logs a permission-success event. Otherwise it fetches remote config and passes
 * the fetch a callback built from two nested TaskRunner objects. loadAdThen creates or reuses the
 * shared AdsManager and loads its config, handing CallbackRunnable kind 16 on through a
 * TaskDispatcher.
 */
package button.craft.ideas.ui.fragment

import android.app.Activity
import android.content.pm.PackageManager

import app.core.CallbackRunnable

import ads2.AdsManager
import analytics.AnalyticsTracker

import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import button.craft.ideas.databinding.FragmentSplashBinding

import app.dispatch.TaskDispatcher

import app.ui.helpers.logEvent
import app.ui.helpers.setStatusBarColor

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import language.LanguagePreferences

import app.config.RemoteConfigManager

import app.core.TaskRunner

import ui.viewmodel.MainViewModel

class SplashFragment : BindingFragment<FragmentSplashBinding>() {
    /** The activity-scoped MainViewModel, which the routing (CallbackRunnable kind 16) reads too. */
    @JvmField
    val viewModelLazy: Lazy<MainViewModel> = activityViewModel()


    val appPreferences: LanguagePreferences by inject()
    override fun createBinding(): FragmentSplashBinding {
        val inflate = FragmentSplashBinding.inflate(
            layoutInflater
        )
        return inflate
    }


    companion object {
        const val INITIAL_STATE = 0
    }

    override fun initViews() {
        // The version is null when there is no package manager, and the literal "1.4.6" when
        // looking up the app's own package throws NameNotFoundException; a null version is passed
        // into the format string as it is.
        val versionName: String? = try {
            if (context?.packageManager != null) {
                val packageInfo = context?.packageManager?.getPackageInfo(
                    context?.packageName ?: "", 0
                )
                packageInfo?.versionName
            } else {
                null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.4.6"
        }
        // Requires binding to be set by the time initViews runs.
        binding!!.tvVersion.text =
            context?.getString(R.string.title_version_format, versionName)
        setStatusBarColor(R.color.bg_app)
        val activity = activity
        var isActionToBrokenDetail = false
        if (activity is MainActivity) {
            // A missing intent, missing extras or missing key all read as false.
            isActionToBrokenDetail = activity.intent?.extras?.getBoolean("action_to_broken_details")
                ?: false
            // Taken once: back from the play screen it opens returns here and goes on as a launch.
            activity.intent?.removeExtra("action_to_broken_details")
        }
        if (isActionToBrokenDetail) {
            val mainActivity = (activity as? MainActivity)
            mainActivity?.let {
                // postValue queues true on the shared showLoading LiveData; this path does no
                // remote config fetch at all.
                viewModelLazy.value.showLoading.postValue(isActionToBrokenDetail)
                AnalyticsTracker.logEvent(it, "event_request_permission_success", null)
            }
        } else {
            activity?.let { openActivity ->
                val onConfigFetched = TaskRunner(this, openActivity, 10)
                // The outer TaskRunner wraps the fragment-level one, so the callback that
                // fetchConfig receives carries the fragment and the activity inside it.
                RemoteConfigManager().fetchConfig(TaskRunner(onConfigFetched, openActivity, 6))
            }
        }
        logEvent("osv_splash", null)
    }

    override fun observeData() {
        // No-op
    }

    override fun initData() {
        // No-op
    }

    /**
     * Creates the shared AdsManager on first use so loadConfig never runs against a null instance.
     */
    fun loadAdThen(activity: Activity) {
        // Kind 16 is the routing step named on viewModelLazy; it reaches AdsManager only wrapped
        // in the TaskDispatcher below.
        val onAdClosed = CallbackRunnable(this, 16)
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(activity)
        }
        val adsManager = AdsManager.instance!!
        adsManager.loadConfig(activity, TaskDispatcher(activity, onAdClosed, 3))
    }

}
