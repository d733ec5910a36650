/*
 * Gives fragments and activities shared helpers for navigation through the nav_host_fragment
 * controller, back handling, dialogs, toasts, analytics, the broken-screen overlay service, native
 * and interstitial ads, and status bar styling. Most helpers first check for a host activity or
 * context and do nothing without one, and navigation failures are printed rather than thrown.
 * startOverlayService and toggleOverlayService rely on isServiceRunning, which scans running
 * services by class name. The ad helpers create the AdsManager and AdConfigStore singletons on
 * first use and share their pooled ads, so a native or interstitial ad shown here may have been
 * loaded elsewhere.
 */
package app.ui.helpers

import ads.DelayedRunnable
import ads.SplashAdHelper
import adconfig.AdConfigStore
import ads2.AdsManager
import ads2.AdConfigHolder
import ads2.AdShowCallback
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import button.craft.ideas.R
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.service.BrokenOverlayService
import button.craft.ideas.service.PermissionService
import com.veltelix.ads.NativeAdView
import com.google.android.material.appbar.MaterialToolbar
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import config.LayoutVersion
import app.config.RemoteConfigHolder
import app.dialog.PermissionRequestDialog
import extensions.putObjectExtra
import java.text.SimpleDateFormat

/**
 * Navigates with the NavOptionsSetup slides. Does nothing without an activity, and any exception
 * is printed and dropped, so callers get no failure signal.
 */
fun Fragment.navigateToDestination(destinationId: Int, bundle: Bundle? = null) {
    // The activity is read once, so the null check and the controller lookup use the same value.
    val activity = activity
    if (activity != null) {
        try {
            // An id that can't be reached from the current destination makes navigate throw
            // IllegalArgumentException, which the catch below swallows; a null bundle means no
            // arguments.
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destinationId, bundle, navOptions(NavOptionsSetup))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Bound to viewLifecycleOwner, so the callback is removed with the view. Outside the view's
 * lifetime that getter throws; the exception is caught and nothing is registered.
 */
fun Fragment.addBackPressCallback(action: Runnable) {
    try {
        // Fragment.activity is a FragmentActivity, which is a ComponentActivity and so has
        // onBackPressedDispatcher.
        val activity: ComponentActivity? = activity
        // Enabled from the start, and the latest callback runs before earlier ones, so action has
        // to do any navigation itself.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action.run()
            }
        }
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Java callers' name for navigateToDestination.
 */
fun Fragment.navigate(destinationId: Int, bundle: Bundle?) = navigateToDestination(destinationId, bundle)

/**
 * Pops back to destinationId, keeping it; failures are printed and dropped.
 */
fun Fragment.popBackStack(destinationId: Int) {
    try {
        // false keeps destinationId itself on the stack. When destinationId is not on the back
        // stack, popBackStack returns false, that result is dropped and nothing changes.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).popBackStack(destinationId, false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * After a category pick without the sounds screen, goes back to the screen before.
 */
fun Fragment.navigateNext() = navigateUp()

/**
 * Unlike the Fragment helpers this has no try/catch, so a missing nav host or an unknown
 * destination throws to the caller.
 */
fun Activity.navigate(destinationId: Int) {
    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(destinationId)
}

/**
 * Leaves the current destination as the only back-stack entry.
 */
fun Activity.clearBackStack() {
    val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    // With no current destination, for example before a graph is set, it returns without
    // navigating.
    val current = navController.currentDestination?.id ?: return
    // Popping up to the graph id inclusively removes every entry, then the current destination is
    // pushed again as a fresh entry; a stack of home, list, detail becomes just detail.
    navController.navigate(current, null, navOptions { popUpTo(navController.graph.id) { inclusive = true } })
}

/**
 * Returns nothing, so callers can't tell whether anything was popped; a detached fragment's
 * requireActivity failure is printed and dropped.
 */
fun Fragment.navigateUp() {
    try {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Uses NavOptionsReplace, whose slides run opposite to navigateToDestination. A requireActivity
 * failure on a detached fragment is printed and dropped.
 */
fun Fragment.navigateWithTransition(destinationId: Int) {
    try {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(destinationId, null, navOptions(NavOptionsReplace))
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Hosted by childFragmentManager, so the dialog belongs to this fragment. The catch covers showing
 * after state has been saved.
 */
fun Fragment.showDialog(dialogFragment: DialogFragment, tag: String?) {
    // isAdded and activity are checked first because childFragmentManager throws on a fragment
    // that has no host.
    if (isAdded && !isDetached && activity != null) {
        try {
            dialogFragment.show(childFragmentManager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

/**
 * Uses context rather than requireContext, so a detached fragment shows nothing instead of
 * throwing.
 */
fun Fragment.showToast(message: String) {
    val context: Context? = context
    if (context != null) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Only stops a running BrokenOverlayService; when none is running it logs "apply_default_false",
 * shows a toast and starts nothing.
 */
fun Fragment.toggleOverlayService() {
    val classDt: Class<*> = BrokenOverlayService::class.java
    if (this.isServiceRunning(classDt)) {
        val activity: Context? = activity
        if (activity != null) {
            // Stopping needs only the component, so the application context and the service class
            // are enough.
            val enableIntent = Intent(
                activity.applicationContext,
                classDt
            )
            activity.stopService(enableIntent)
        }
    } else {
        val event = "apply_default_false"
        logEvent(event)
        // getString goes through requireContext, so unlike showToast this line throws on a
        // detached fragment.
        val message = getString(R.string.title_check_screen_default)
        showToast(message)
    }
}

/**
 * Without an action the toolbar's back button goes up.
 */
fun Fragment.setNavigationClickListener(action: Runnable? = null) {
    // view is null outside the view's lifetime, and a layout without R.id.toolbar also gives null;
    // either way no listener is set.
    val toolbar: MaterialToolbar? = view?.findViewById<MaterialToolbar>(R.id.toolbar)
    if (toolbar != null) {
        toolbar.setNavigationOnClickListener {
            if (action != null) action.run() else navigateUp()
        }
    }
}

/**
 * Hands the screen and mode to BrokenOverlayService as object extras under "screen_res" and
 * "extra_broken_mode", and finishes the host activity before starting the service.
 */
fun Fragment.startOverlayService(
    brokenItem: QuasaTor,
    brokenMode: BrokenMode,
) {

    // A running instance is stopped first, then the service is started again with these extras.
    if(isServiceRunning(BrokenOverlayService::class.java)){
        // Here toggleOverlayService only takes its stop branch, since the service was just found
        // running.
        toggleOverlayService()
    }
    // Requires an attached fragment: Intent builds its component from the context's package name,
    // and a null context throws here.
    val serviceIntent = Intent(context, BrokenOverlayService::class.java)
    serviceIntent.putObjectExtra("screen_res", brokenItem)
    serviceIntent.putObjectExtra("extra_broken_mode", brokenMode)

    // finish only schedules the activity's end, so context is still set for the start calls below.
    activity?.finish()

    // API 26+ restricts background starts, so startForegroundService is used there, and the
    // service must then call startForeground promptly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context?.let {
            ContextCompat.startForegroundService(it, serviceIntent)
        }
    } else {
        context?.startService(serviceIntent)
    }
}

/**
 * Without a context the event is dropped silently; bundle goes through as given, with null meaning
 * no parameters.
 */
fun Fragment.logEvent(event: String, bundle: Map<String, String>? = null) {
    // Check if context is available
    context?.let {
        AnalyticsTracker.logEvent(
            it,
            event,
            bundle
        )
    }
}

/**
 * The dialog action opens the overlay permission settings for this package, starts
 * PermissionService with the optional screen, then moves to home_flow.
 */
fun Fragment.requestOverlayPermission(screen: QuasaTor? = null) {
    val dialog = PermissionRequestDialog()
    dialog.callback = {
        val activity: Activity? = getActivity()
        if (activity != null) {
            // The "package:" URI with this app's package name opens the overlay settings on this
            // app's own entry.
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())
                )
            )
            // The screen extra is added only when a screen was passed, so PermissionService may
            // start with no extra at all.
            val serviceIntent = Intent(activity, PermissionService::class.java)
            if (screen != null) {
                serviceIntent.putObjectExtra(
                    "extra_broken_item_permission",
                    screen
                )
            }
            activity.startService(serviceIntent)

            // Runs 500 ms later; if the fragment is detached by then, navigateWithTransition
            // catches the requireActivity failure.
            val handler = Handler()
            handler.postDelayed({
                navigateWithTransition(R.id.home_flow)
            }, 500L)
        }
    }
    // showDialog skips silently when the fragment is not added, and then no settings screen or
    // service is started.
    showDialog(dialog, null)
}

/**
 * Reuses an ad already pooled for adId. Otherwise it loads only when config exists, ads are
 * enabled and adId has at least one placement; every other case hides the view.
 */
fun Fragment.showNativeAd(adId: String, nativeAdView: NativeAdView) {
    // Without an activity it returns before touching nativeAdView, so the view keeps whatever
    // visibility it had.
    val activity = activity ?: return
    // AdsManager.instance is created here on first use, which the !! on the next line relies on.
    if (AdsManager.instance == null) {
        AdsManager.instance = AdsManager(activity)
    }
    val adsManager = AdsManager.instance!!
    // A pooled ad for adId is shown without checking config or isAdsEnabled.
    if (adsManager.getNativeAdManager().loadedAds.containsKey(adId)) {
        adsManager.showNativeAd(activity, adId, nativeAdView)
    } else {
        val nativeManager = adsManager.getNativeAdManager()
        val config = nativeManager.manager.config
        if (config != null && nativeManager.manager.isAdsEnabled()) {
            // A null and an empty placement list both hide the view; the ArrayList copy gives
            // loadAndShow a list of its own.
            val placements = nativeManager.getAdUnits(config, adId)
            if (placements == null) {
                nativeAdView.visibility = View.GONE
            } else {
                val placementList = ArrayList(placements)
                if (placementList.isEmpty()) {
                    nativeAdView.visibility = View.GONE
                } else {
                    // The view is made visible before loading starts, so it takes up its space
                    // while the ad loads.
                    nativeAdView.visibility = View.VISIBLE
                    nativeManager.loadAndShow(activity, adId, placementList, nativeAdView)
                }
            }
        } else {
            nativeAdView.visibility = View.GONE
        }
    }
}

/**
 * Two-digit day and month and four-digit year, in the default time zone and locale.
 */
fun Fragment.todayDate(): String {
    val now = System.currentTimeMillis()

    // A new SimpleDateFormat is made on each call because the class is not thread-safe, and
    // format(Object) takes the Long as epoch milliseconds; day 5 of month 3 becomes 05/03 followed
    // by the four-digit year.
    return SimpleDateFormat("dd/MM/yyyy").format(now)
}

/**
 * Matches running services by fully qualified class name; Int.MAX_VALUE puts no cap on the list.
 * Returns false when there is no activity.
 */
fun Fragment.isServiceRunning(serviceClass: Class<*>): Boolean {
    val activity: Context? = getActivity()
    if (activity != null) {
        val systemService = activity.getSystemService(Context.ACTIVITY_SERVICE)
        val iterator: Iterator<*> =
            (systemService as ActivityManager).getRunningServices(Int.MAX_VALUE).iterator()
        while (iterator.hasNext()) {
            if ((iterator.next() as ActivityManager.RunningServiceInfo).service.className == serviceClass.name) {
                return true
            }
        }
    }
    return false
}

/**
 * Hands the banner load to SplashAdHelper with the host activity; without one the container is
 * left untouched.
 */
fun Fragment.showBanner(container: ViewGroup) {
    val activity = activity
    if (activity != null) {
        SplashAdHelper.loadAndShowBanner(activity, container)
    }
}

/**
 * Every path that shows no ad runs callback at once, so onComplete still runs when ads are off,
 * nothing is pooled or the interval has not passed.
 */
fun Fragment.showInterstitialAd(action: String, onComplete: Runnable) {
    // Without an activity it returns at once and onComplete never runs, unlike the no-ad paths
    // below, which all run it.
    val activity = activity ?: return
    val onAdClosed = Runnable { onComplete.run() }
    if (AdsManager.instance == null) {
        AdsManager.instance = AdsManager(activity)
    }
    val adsManager = AdsManager.instance!!
    // Every branch below gets this same DelayedRunnable, whether it runs it at once or hands it to
    // the ad flow.
    val callback = DelayedRunnable(onAdClosed)
    // AdConfigStore.instance is created here on first use; the later checks find it already set.
    if (AdConfigStore.instance == null) {
        AdConfigStore.instance = AdConfigStore(activity)
    }
    // The first placement configured for this action decides whether the ad is shown directly
    val showDirect =
        AdConfigStore.instance!!.config?.placements?.get(action)?.firstOrNull()?.isDirect ?: false
    // A missing config, placement list or first entry counts as not direct. When the first
    // placement has isDirect set, the ads-enabled, pool and interval checks below are all skipped.
    if (showDirect) {
        adsManager.getInterstitialAds().showDirect(activity, action, callback)
    } else {
        val interstitialManager = adsManager.getInterstitialAds()
        val showMessage = "show $action"
        // AdConfigHolder.config must already be set, as the logging checks dereference it with !!.
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("InterstitialAds", showMessage)
        }
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(activity)
        }
        // With ads disabled, callback runs at once, even when an ad is pooled for this action.
        if (!AdConfigStore.instance!!.isAdsEnabled()) {
            callback.run()
        } else if (interstitialManager.loadedAds.containsKey(action)) {
            val poolMessage = "show: adsPool contain key $action "
            if (AdConfigHolder.config!!.isAdMobLog) {
                Log.d("TAG::", poolMessage)
            }
            val interstitialAd = interstitialManager.loadedAds[action]
            // A pooled key whose value is null still ends in callback, so the caller goes on
            // without an ad.
            if (interstitialAd == null) {
                callback.run()
            } else {
                // Ads are not shown again before the configured interval (seconds) has passed
                val intervalSeconds =
                    interstitialManager.core.config?.interval?.seconds() ?: 30
                // Example: the default 30 s gives 30000 ms, so an ad last shown 12 s ago (12000
                // ms) is skipped and callback runs.
                val intervalMillis = intervalSeconds * 1000L
                if (System.currentTimeMillis() - interstitialManager.lastShownTime < intervalMillis) {
                    callback.run()
                } else {
                    // Only on this path does callback not run here; it goes to AdShowCallback
                    // along with the manager, activity and action.
                    interstitialAd.show(
                        activity,
                        AdShowCallback(interstitialManager, activity, callback, action)
                    )
                }
            }
        } else {
            if (AdConfigStore.instance == null) {
                AdConfigStore.instance = AdConfigStore(activity)
            }
            // Only placements flagged isBackup count; a missing config or no entry for action
            // gives an empty list, and callback runs.
            val backupPlacements =
                AdConfigStore.instance!!.config?.placements?.get(action)?.filter { it.isBackup }
            // Only whether any backup placement exists matters here; showBackupInterstitial gets
            // callback, not the list.
            if ((backupPlacements ?: emptyList()).isNotEmpty()) {
                if (AdConfigHolder.config!!.isAdMobLog) {
                    Log.d("TAG::", "showBackup: ")
                }
                interstitialManager.showBackupInterstitial(activity, callback)
            } else {
                if (AdConfigHolder.config!!.isAdMobLog) {
                    Log.d("TAG::", "no ads loaded: ")
                }
                callback.run()
            }
        }
    }
}

/**
 * color is a color resource id, resolved with ContextCompat.getColor.
 */
fun Fragment.setStatusBarColor(color: Int) {
    val activity: Activity = activity ?: return

    lazy(FlurryHolderFactory)
    // A new Lazy is made and read at once, so ConfigHolderFactory runs on every call; a result
    // that is not a RemoteConfigHolder makes the cast throw ClassCastException.
    val configHolder: RemoteConfigHolder =
        lazy(ConfigHolderFactory).value as RemoteConfigHolder

    // Get the current layout version
    val versionName = configHolder.remoteConfig.getString("config_layout_version")
    // A missing or unrecognised config_layout_version falls back to V1; only V3, the light
    // layout, gets dark icons.
    val layoutVersion =
        LayoutVersion.values().find { versionName == it.value } ?: LayoutVersion.V1

    // Check if the status bar icons should be dark
    val isDarkStatusBar = layoutVersion == LayoutVersion.V3

    // Set the status bar appearance based on API level
    if (isDarkStatusBar) {
        // From API 30 WindowInsetsController is used, and the mask limits the change to the
        // light-status-bar flag, leaving other appearance flags as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Assignment replaces any systemUiVisibility flags already set; the light navigation
            // bar flag exists only from API 26.
            activity.window?.decorView?.apply {
                systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    // Enable drawing system bars and set the status bar color
    activity.window.apply {
        // statusBarColor takes effect only while this flag is set.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // getColor throws Resources.NotFoundException when color is not a valid color resource id.
        statusBarColor = ContextCompat.getColor(activity, color)
    }
}
