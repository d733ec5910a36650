/*
 * Handles a tap on a QuasaTor item in the broken details fragment. It always starts QuasaTorClick
 * with 1 on a fresh background thread. It then branches on a remote config flag. When the flag is
 * set, it shows the broken guideline dialog or an interstitial that runs QuasaTorClick with 0.
 * Otherwise it logs the tap and toggles or starts the overlay service, asking for overlay
 * permission or showing the guideline first where needed.
 */
package button.craft.ideas.ui.fragment

import app.ui.actions.BrokenDetailOtherAction
import app.ui.actions.QuasaTorClick
import android.provider.Settings
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.QuasaTor
import app.config.RemoteConfigManager
import guideline.createGuidelineBrokenDialog
import guideline.onGuidelineBrokenDialogCreated
import app.ui.helpers.logEvent
import app.ui.helpers.requestOverlayPermission
import app.ui.helpers.showDialog
import app.ui.helpers.showInterstitialAd
import app.ui.helpers.startOverlayService
import app.ui.helpers.toggleOverlayService
import java.util.concurrent.Executors

class QuasaTorClickAction(private val fragment: BrokenDetailsFragment) : (QuasaTor) -> Unit {
    override fun invoke(brokenItem: QuasaTor) {
        // Runs QuasaTorClick on its own new thread, so it does not block the click and does
        // not wait for the branches below; the thread ends with the task.
        Executors.newSingleThreadExecutor().apply { execute(QuasaTorClick(fragment, brokenItem, 1)) }.shutdown()

        // A missing config value counts as false, which sends the tap to the direct overlay branch
        // below.
        val showInterstitialAds = RemoteConfigManager().getBoolean("enable_start_broken_screen") ?: false
        if (showInterstitialAds) {
            // The guideline dialog is shown first unless remote config disables it or it was already seen
            val guideEnabled = RemoteConfigManager().getBoolean("config_disable_dialog_guide_broken") != true
            if (guideEnabled && !fragment.viewModel.isGotItGuideline()) {
                val dialog = createGuidelineBrokenDialog(BrokenDetailOtherAction(fragment, brokenItem))
                onGuidelineBrokenDialogCreated()
                fragment.showDialog(dialog, "GuidelineBrokenDialog")
            } else {
                fragment.showInterstitialAd("full_other", QuasaTorClick(fragment, brokenItem, 0))
            }
        } else {
            // Nothing is logged or started while the fragment has no context.
            if (null != fragment.context) {
                // Item id 0 is handled apart: it logs a different event with no parameters and
                // toggles the overlay service rather than starting it for the item.
                fragment.logEvent(
                        when (brokenItem.id) {
                            0 -> "apply_default_success_v1"
                            else -> "click_item_screen_details"
                        },
                        when (brokenItem.id) {
                            0 -> null
                            else -> hashMapOf("params" to (brokenItem.name ?: ""))
                        }
                )
                when (brokenItem.id) {
                    0 -> fragment.toggleOverlayService()
                    else -> {
                        // Context is read into a local so the permission check below gets a
                        // non-null value.
                        val context = fragment.context
                        if (null != context) {
                            when {
                                // Overlay permission is checked first; without it, this tap only
                                // requests the permission and starts nothing.
                                !Settings.canDrawOverlays(context) -> fragment.requestOverlayPermission(null)
                                // With permission and the guideline acknowledged, the overlay
                                // starts for this item in the fragment's current broken mode;
                                // otherwise the guideline dialog comes first, as in the ad branch.
                                fragment.viewModel.isGotItGuideline() -> fragment.startOverlayService(
                                        brokenItem,
                                        fragment.brokenMode
                                )
                                else -> {
                                    val dialog = createGuidelineBrokenDialog(BrokenDetailOtherAction(fragment, brokenItem))
                                    onGuidelineBrokenDialogCreated()
                                    fragment.showDialog(dialog, "GuidelineBrokenDialog")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
