/*
 * Builds the start screen from a layout chosen by remote config and, on entry, checks two
 * remote-config JSON strings for update prompts. A parsed force_update object shows a
 * non-cancelable dialog and takes priority. Only when that object is absent or fails to parse is
 * version_info compared with the installed version code; that comparison shows an update dialog at
 * most once per version, unless the update is forced. When ads are enabled it preloads them, with
 * the preloading flag raised around the call. The start button runs the full_start interstitial
 * before ActionRunnable kind 18, back presses go to CallbackRunnable kind 17, and onDestroy
 * destroys the shared AdsManager.
 */
package button.craft.ideas.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup

import app.core.ActionRunnable
import app.core.CallbackRunnable

import ads.AdSettings
import ads2.AdsManager

import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import config.LayoutVersion

import button.craft.ideas.core.base.bindView

import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.showInterstitialAd

import helper.AdsHelper

import listener.ForceUpdateClickListener
import listener.UpdateClickListener

import org.json.JSONObject

import app.config.RemoteConfigManager

import update.ForceUpdate
import update.VersionInfo

class StartFragment : LayoutFragment(), View.OnClickListener {
    private val btnStart: View by bindView(R.id.btnStart)
    private val banner: ViewGroup by bindView(R.id.banner)

    /**
     * Back asks for the overlay permission once (CallbackRunnable kind 17), later backs show the exit
     * dialog.
     */
    @JvmField
    var checkOverlayPermission = true

    override fun getLayoutId(): Int {
        // The when covers every LayoutVersion, so adding an enum value needs a new branch here
        // before the method compiles again.
        val configLayoutVersion = RemoteConfigManager().getString("config_layout_version")
        // Falls back to the first layout when the remote value matches no version
        val layoutVersion = LayoutVersion.values().firstOrNull { it.value == configLayoutVersion }
            ?: LayoutVersion.V1
        when (layoutVersion) {
            LayoutVersion.V1 -> return R.layout.fragment_start
            LayoutVersion.V2 -> return R.layout.fragment_start_v2
            LayoutVersion.V3 -> return R.layout.fragment_start_v3
        }
    }

    override fun initViews() {
        // Analytic
        logEvent("osv_start_screen", null)
        activity?.let {
            val strVersionUpdate = RemoteConfigManager().getString("version_info")
            val strForceUpdate = RemoteConfigManager().getString("force_update")
            // Nothing is prompted when both keys are empty strings.
            if (strForceUpdate.isNotEmpty() || strVersionUpdate.isNotEmpty()) {

                // Any JSON parse failure yields null, which sends control to the version_info
                // check below as if force_update were unset.
                val forceUpdate = if (strForceUpdate.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(strForceUpdate)
                        // optString yields an empty string for any missing key, so a partial
                        // object still builds a ForceUpdate.
                        ForceUpdate(
                            jsonObject.optString("title"),
                            jsonObject.optString("des"),
                            jsonObject.optString("package_name"),
                            jsonObject.optString("cta_action"),
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null


                // The force dialog has no negative button and cannot be cancelled, so its CTA,
                // handled by ForceUpdateClickListener, is the only way out.
                forceUpdate?.let { force ->

                    AlertDialog.Builder(it)
                        .setTitle(force.title)
                        .setMessage(force.description)
                        .setCancelable(false)
                        .setPositiveButton(
                            force.ctaAction,
                            ForceUpdateClickListener(it, force)
                        )
                        .show()
                } ?: run {
                    val versionInfo = if (strVersionUpdate.isNotEmpty()) {
                        try {
                            val jsonObject = JSONObject(strVersionUpdate)
                            // A missing last_version reads as 0 and a missing force_update reads
                            // as false.
                            VersionInfo(
                                jsonObject.optInt("last_version", 0),
                                jsonObject.optString("new_feature"),
                                jsonObject.optBoolean(
                                    "force_update",
                                    false
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null

                    versionInfo?.let { version ->
                        val currentVersionCode = try {
                            // The integer versionCode is what gets compared; a failed lookup
                            // counts as 0, which triggers the dialog for any positive
                            // last_version.
                            it.packageManager.getPackageInfo(it.packageName, 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            0
                        }

                        // Example: with installed code 12 and last_version 15, and
                        // show_update_app_15 not yet stored, the dialog appears; because the key
                        // is per version, a later last_version of 16 prompts again.
                        if (currentVersionCode < (version.lastVersion ?: 0) && it.getSharedPreferences("update_info", Context.MODE_PRIVATE).getBoolean("show_update_app_${version.lastVersion}", true)) {
                            // Only optional updates are marked as seen, so a forced one reappears
                            // on every entry while the installed code stays below last_version.
                            if (!version.isForceUpdate) {
                                it.getSharedPreferences("update_info", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean(
                                        "show_update_app_${version.lastVersion}",
                                        false
                                    )
                                    .apply()
                            }
                            // The stock message is used only when newFeature is null.
                            AlertDialog.Builder(it)
                                .setTitle("New version available")
                                .setMessage(
                                    version.newFeature
                                        ?: "New feature available, Open play store and update now."
                                )
                                .setCancelable(!version.isForceUpdate)
                                .setPositiveButton(
                                    "Update",
                                    UpdateClickListener(it, 0)
                                ).apply {
                                    // Forced updates get no Later button and are not cancelable,
                                    // leaving Update as the only choice.
                                    if (!version.isForceUpdate) {
                                        setNegativeButton(
                                            "Later"
                                        ) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                    }
                                }.show()
                        }
                    }
                }
            }


            // Relies on AdSettings.instance being set once AdsManager.getInstance has run;
            // isPreloading is true only around the preload() call and is reset right after it.
            if (AdsHelper.isAdsEnabled(it)) {
                AdsManager.getInstance(it)
                AdSettings.instance!!.adOptions().isPreloading = true
                AdsManager.getInstance(it).preload()
                AdsManager.getInstance(it)
                AdSettings.instance!!.adOptions().isPreloading = false
            }
        }
    }


    override fun observeData() {
        btnStart.setOnClickListener(this)
        // Kind 17 decides what back does from checkOverlayPermission, as the field's note
        // describes.
        addBackPressCallback(CallbackRunnable(this, 17))
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Only btnStart is registered with this listener; any other id does nothing.
        if (id == R.id.btnStart) {
            logEvent("event_click_start", null)
            showInterstitialAd("full_start", ActionRunnable(this, 18))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            if (AdsHelper.isAdsEnabled(it)) {
                // Creates a manager if none exists so destroy() has an instance to act on; the
                // whole step is skipped when ads are disabled.
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager(it)
                }
                AdsManager.instance!!.destroy()
            }
        }
    }

    override fun initData() {
        // No-op
    }
}
