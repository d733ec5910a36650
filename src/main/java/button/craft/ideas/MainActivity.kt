/*
 * Hosts the navigation graph and reacts to three view models: a loading signal opens the player
 * screen for a QuasaTor passed in the launch intent, a notification action dismisses notification
 * 101 and navigates, and a key toggle lets the volume keys drive another view model's flag. Before
 * creation it rebuilds the base context with the stored language. The connectivity receiver is
 * registered in onCreate and unregistered in onDestroy. Each resume and pause first makes sure a
 * shared AdsManager exists, then forwards the event to IronSource.
 */
package button.craft.ideas

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.KeyEvent
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.navOptions
import app.core.BaseActivity
import app.ui.actions.PlayBrokenFragmentArgs
import app.ui.helpers.clearBackStack
import app.ui.helpers.navigate
import button.craft.ideas.data.model.QuasaTor
import com.ironsource.mediationsdk.IronSource
import ads2.AdsManager
import analytics.AnalyticsTracker
import java.util.Locale
import locale.LocaleContextWrapper
import androidx.navigation.Navigation
import types.NotificationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import language.LanguagePreferences
import receiver.ConnectivityReceiver
import ui.viewmodel.MainViewModel
import ui.viewmodel.ToggleScreenViewModel
import ui.viewmodel.ToggleViewModel

class MainActivity : BaseActivity() {
    val mainViewModel by viewModel<MainViewModel>()
    /**
     * Its enabled flag is only written here, by dispatchKeyEvent.
     */
    val volumeViewModel by viewModel<ToggleScreenViewModel>()
    val keyViewModel by viewModel<ToggleViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Registered once here and unregistered in onDestroy.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // Every showLoading emission, whatever its value, logs the event and opens the player if
        // the launch intent carries a QuasaTor. Failures are printed instead of crashing.
        mainViewModel.showLoading.observe(this, { show ->
            try {
                AnalyticsTracker.logEvent(this, "event_request_permission_success", null)
                // This is null when the intent has no extras or lacks this key, and then no
                // navigation happens.
                val requestedItem = intent?.extras?.getParcelable<QuasaTor>("extra_broken_item_permission")
                if (requestedItem != null) {
                    // launchSingleTop keeps repeated emissions from stacking a second player on
                    // top of one already showing.
                    Navigation.findNavController(this, R.id.nav_host_fragment).navigate(
                        R.id.playBrokenFragment,
                        PlayBrokenFragmentArgs(requestedItem).toBundle(),
                        navOptions { launchSingleTop = true }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })

        mainViewModel.selection.observe(this, {
            var selection = it
            AnalyticsTracker.logEvent(
                applicationContext,
                "event_click_turn_off_notification",
                null
            )
            // Runs on every selection, including actions the when below ignores.
            NotificationManagerCompat.from(applicationContext).cancel(101)
            when (selection) {
                NotificationAction.START_FRAGMENT -> {
                    // Navigates first, then clears the back stack and asks the view model to exit,
                    // in that order.
                    navigate(R.id.startFragment)
                    clearBackStack()
                    mainViewModel.requestExit()
                }
                NotificationAction.REMOVE_BROKEN_SCREEN -> {
                    navigate(R.id.removeQuasaTor)
                }
                NotificationAction.MOST_BROKEN_SCREEN -> {
                    navigate(R.id.brokenDetailsFragment)
                }
                else -> {}
            }

        })
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A null toggle value counts as disabled, so every key keeps its default handling.
        if (keyViewModel.enabled.value == true) {
            when (event.keyCode) {
                // Both volume events are consumed by the final return true, so the system volume
                // does not change. A press delivers both a down and an up event, so the flag is
                // set twice to the same value.
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    volumeViewModel.enabled.value = true
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    volumeViewModel.enabled.value = false
                }
                else -> return super.dispatchKeyEvent(event)
            }
        } else {
            return super.dispatchKeyEvent(event)
        }
        return true
    }
    val languagePreferences: LanguagePreferences by inject()
    override fun attachBaseContext(newBase: Context) {
        // A missing language code becomes an empty string instead of failing.
        val locale = Locale(languagePreferences.getLanguageCode().orEmpty())
        val configuration = newBase.resources.configuration
        val localList = LocaleList(locale)
        // This sets the default locale list for the whole process, not just this activity.
        LocaleList.setDefault(localList)
        configuration.setLocales(localList)
        // From N_MR1 on, a configuration context is built and wrapped. Below that, the existing
        // resources are updated in place before wrapping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            super.attachBaseContext(LocaleContextWrapper(newBase.createConfigurationContext(configuration)))
        } else {
            newBase.resources.updateConfiguration(configuration, newBase.resources.displayMetrics)
            super.attachBaseContext(LocaleContextWrapper(newBase))
        }
    }

    override fun onResume() {
        super.onResume()
        // Both onResume and onPause create the shared instance with this activity if it is
        // missing, so whichever runs first creates it.
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(this)
        }
        AdsManager.instance!!
        IronSource.onResume(this);

    }

    override fun onPause() {
        super.onPause()
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(this)
        }
        AdsManager.instance!!
        IronSource.onPause(this);

    }

    /**
     * Created on first access, which is the registerReceiver call in onCreate, so onDestroy
     * unregisters that same object.
     */
    private val connectivityReceiver: ConnectivityReceiver by lazy {
        ConnectivityReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectivityReceiver)
    }

    companion object {
        /** Read by this screen's observer (ObserverAdapter kind 1). */
        const val DEFAULT_FLAG = 0
    }
}
