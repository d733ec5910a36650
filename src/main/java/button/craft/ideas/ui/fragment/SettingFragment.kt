/*
 * Builds the settings screen, with its layout picked from a remote config layout version and a
 * view model scoped to this fragment. The sound switch mirrors a flag kept in the view model's app
 * repository, and every row sends its tap to the single onClick, which dispatches by view id. The
 * consent row is shown only when the splash consent message is enabled and UMP reports a status
 * other than not required. Tapping that row shows the loading view, refreshes consent info through
 * UMP, and reports the outcome through an AdLifecycleListener whose callbacks mostly end in
 * closeConsent. closeConsent loads the splash ad and then runs the runnable that hides the loading
 * view.
 */
package button.craft.ideas.ui.fragment

import ads.SplashAdHelper
import ads2.AdsManager
import ads2.ConsentInfoUpdateHandler
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import ads2.ConsentUpdateFailureListener
import com.veltelix.ads.NativeAdView
import button.craft.ideas.core.base.bindView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import app.config.ConfigHolderFactory
import app.config.FlurryHolderFactory
import app.config.RemoteConfigHolder
import ads.bridge.AdLifecycleListener
import feedback.FeedbackUtils
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showNativeAd
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.rate.RateAppBottomSheet
import ui.viewmodel.MainViewModel
import java.util.concurrent.atomic.AtomicBoolean
import config.LayoutVersion
import app.core.CallbackRunnable

class SettingFragment : LayoutFragment(), View.OnClickListener {
    private val viewModel: MainViewModel by viewModel()
    /**
     * The when has no else, so it compiles only because it covers every LayoutVersion entry; a key
     * that matches no entry falls back to V1 and gives fragment_setting.
     */
    override fun getLayoutId(): Int {
        lazy(FlurryHolderFactory)
        val configHolder = lazy(ConfigHolderFactory).value as RemoteConfigHolder
        // Pick the layout variant from remote config, falling back to the first one
        val layoutKey = configHolder.remoteConfig.getString("config_layout_version")
        val layoutVersion =
            LayoutVersion.values().firstOrNull { it.value == layoutKey } ?: LayoutVersion.V1
        return when (layoutVersion) {
            LayoutVersion.V1 -> R.layout.fragment_setting
            LayoutVersion.V2 -> R.layout.fragment_setting_v2
            LayoutVersion.V3 -> R.layout.fragment_setting_v3
        }
    }

    private val banner: ViewGroup by bindView(R.id.banner)
    private val switchSounds: SwitchCompat by bindView(R.id.switchSounds)
    private val linearFeedback: LinearLayout by bindView(R.id.linearFeedback)
    private val linearShare: LinearLayout by bindView(R.id.linearShare)
    private val linearRate: LinearLayout by bindView(R.id.linearRate)
    private val linearPolicy: LinearLayout by bindView(R.id.linearPolicy)
    private val linearLanguage: LinearLayout by bindView(R.id.linearLanguage)
    private val linearCmp: LinearLayout by bindView(R.id.linearCmp)
    /**
     * The loading view over the settings, hidden again when the consent flow ends (CallbackRunnable
     * kind 15).
     */
    val loadingView: View by bindView(R.id.view_loading)
    private val native: NativeAdView by bindView(R.id.nativeAdView)

    override fun observeData() {
        setNavigationClickListener(null)
        linearFeedback.setOnClickListener(this)
        linearShare.setOnClickListener(this)
        linearRate.setOnClickListener(this)
        linearPolicy.setOnClickListener(this)
        linearLanguage.setOnClickListener(this)
        linearCmp.setOnClickListener(this)
        // Each toggle writes straight to the repository, so the stored flag follows the switch
        // with no separate save step.
        switchSounds.setOnCheckedChangeListener { _, isCheck ->
            viewModel.appRepository.isSwitchSounds = isCheck
        }
    }

    override fun initViews() {
        logEvent("osv_settings")
        // Reading the flag and setting isChecked restores the last stored choice each time the
        // views are set up.
        val isEnableSound = viewModel.appRepository.isSwitchSounds
        switchSounds.isChecked = isEnableSound
        // The consent entry is shown only when consent is not marked as not required
        val isCmpVisible =
            if (SplashAdHelper.isCmpMessageSplashEnabled()) {
                val activity = requireActivity()
                // AdsManager is a shared single instance, created from this activity the first
                // time it is needed; the consent click repeats the same check, so either path can
                // create it.
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager(activity)
                }
                AdsManager.instance!!.consentChecker
                // No consent info update is requested before this read, so it uses whatever status
                // UMP already holds.
                UserMessagingPlatform.getConsentInformation(activity).consentStatus !=
                    ConsentInformation.ConsentStatus.NOT_REQUIRED
            } else {
                false
            }
        linearCmp.visibility =
            if (isCmpVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The key native and the bound ad view are handed to the helper each time the views are
        // set up.
        showNativeAd("native", native)
    }

    override fun initData() {
    }

    override fun onClick(view: View?) {
        // view is nullable, so a null view gives a null id and matches no branch.
        when (view?.id) {
            R.id.linearFeedback -> {
                logEvent("event_click_feedback_setting")
                context?.apply {
                    // Above S_V2 means API level 33 or later; there a mailto SENDTO intent is
                    // started directly, and if no app can take it the exception is only printed.
                    // Older versions hand the address to FeedbackUtils instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        val intent =
                            Intent(Intent.ACTION_SENDTO)
                        val data = Uri.parse("mailto:contact@app.example")
                        intent.data = data
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    } else {
                        FeedbackUtils.sendFeedback(
                            this,
                            "contact@app.example",
                        )
                    }
                }
            }

            R.id.linearShare -> {
                logEvent("event_click_share_setting")
                context?.apply {
                    val appName = getString(R.string.app_name)
                    try {
                        val appPackageName = this.packageName
                        // trimIndent drops the blank first and last lines; the store link line has
                        // no indent, so the common indent is zero and the invitation line keeps
                        // its leading spaces. The package name is appended right after the id
                        // parameter.
                        val body =
                            "\n               I would like invite you to download this app\n\nhttps://play.google.com/store/apps/details?id="
                        val sub = appName
                        val myIntent =
                            Intent(Intent.ACTION_SEND)
                        myIntent.type = "text/plain"
                        myIntent.putExtra(Intent.EXTRA_SUBJECT, sub)
                        myIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            (body + appPackageName + "\n               ").trimIndent(),
                        )
                        // The chooser asks the user for a target app on every share.
                        startActivity(Intent.createChooser(myIntent, "Choose one"))
                    } catch (e: Exception) {
                    }
                }
            }

            R.id.linearRate -> {
                context?.apply {
                    logEvent("event_click_rate_setting")
                    val appName = this@SettingFragment.getString(R.string.app_name)
                    // The sheet is shown through childFragmentManager, so it only runs while this
                    // fragment is added and not detached.
                    if (isAdded && !isDetached) {
                        val rateSheet = RateAppBottomSheet()
                        // The arguments carry the contact address under email and the app name
                        // under appName.
                        rateSheet.arguments =
                            bundleOf(
                                "email" to "contact@app.example",
                                "appName" to appName,
                            )
                        rateSheet.show(childFragmentManager, "RateAppBottomSheetFragment")
                    }
                }
            }

            R.id.linearPolicy -> {
                context?.apply {
                    logEvent("event_click_policy_setting")
                    // If no app can open the policy page, the exception is printed and nothing
                    // else happens.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://developer.example/privacy-policy.php"),
                            ),
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.linearLanguage -> {
                // The language screen receives enableIconBack set to true in its arguments.
                val bundle =
                    Bundle().apply {
                        putBoolean("enableIconBack", true)
                    }
                navigateToDestination(R.id.languageFragment, bundle)
            }

            R.id.linearCmp -> {
                // onConsentGiven(true) hides the loading view at once; closeConsent hides it once
                // the ads config is read.
                loadingView.visibility = View.VISIBLE
                // Each callback except onConsentFormShown ends in closeConsent. onConsentRefused is
                // logged as a failure, onConsentGiven(false) as a success, and the onConsentPartial
                // values as purpose and vendor counts.
                val listener = object : AdLifecycleListener {
                    override fun onConsentRefused() {
                        logEvent("consent_all_failed")
                        closeConsent()
                    }

                    override fun onConsentNotRequired() {
                        closeConsent()
                    }

                    override fun onConsentPartial(purposeCount: Int, vendorCount: Int) {
                        logEvent(
                            "consent_some_option",
                            mapOf(
                                "purpose_amount" to purposeCount.toString(),
                                "vendors_amount" to vendorCount.toString(),
                            ),
                        )
                        closeConsent()
                    }

                    // This callback only logs; the form is on screen, so the flow waits for a
                    // later callback.
                    override fun onConsentFormShown() {
                        logEvent("cmp_dialog_show")
                    }

                    // Form errors are not logged; they only end the flow.
                    override fun onConsentError(error: FormError) {
                        closeConsent()
                    }

                    override fun onConsentGiven(visible: Boolean) {
                        if (visible) {
                            loadingView.visibility = View.GONE
                        } else {
                            logEvent("consent_all_success")
                            closeConsent()
                        }
                    }
                }
                // When there is no activity, the consent request is skipped.
                activity?.apply {
                    if (AdsManager.instance == null) {
                        AdsManager.instance = AdsManager(this)
                    }
                    val consentChecker = AdsManager.instance!!.consentChecker
                    // Both flags start true, and the same isUpdatePending object goes to the
                    // success handler and the failure listener, so each one sees any change the
                    // other makes.
                    val isFormPending = AtomicBoolean(true)
                    val isUpdatePending = AtomicBoolean(true)
                    // canRequestAds and the privacy options status are read before the update
                    // request, so the handler gets the values held before this refresh.
                    val canRequestAds = consentChecker.canRequestAds(this)
                    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                    val isPrivacyOptionsRequired =
                        consentInformation.privacyOptionsRequirementStatus ==
                            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                    // setTagForUnderAgeOfConsent(false) marks the user as not under the age of
                    // consent for this request; no debug settings are added.
                    val params =
                        ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false)
                            .build()
                    // Per the UMP API, the handler runs on success and the other is the failure
                    // listener.
                    consentInformation.requestConsentInfoUpdate(
                        this,
                        params,
                        ConsentInfoUpdateHandler(
                            isPrivacyOptionsRequired,
                            consentChecker,
                            this,
                            listener,
                            isUpdatePending,
                            isFormPending,
                            canRequestAds,
                        ),
                        ConsentUpdateFailureListener(isUpdatePending, listener, 4),
                    )
                }
            }
        }
    }

    /**
     * Does nothing once the fragment has no activity; once the ads are set up, the loading view hides.
     */
    private fun closeConsent() {
        // loadSplashAd receives this activity and a callback, and the CallbackRunnable runs only
        // when that callback is invoked, so the loading view stays until the splash ad helper
        // calls back.
        activity?.apply {
            SplashAdHelper.loadSplashAd(this) {
                CallbackRunnable(this@SettingFragment, 15).run()
            }
        }
    }
}
