/*
 * Handles a tap on an electric item. It logs the item id first. If the repository flag says the
 * guideline was acknowledged, it requests the "full_other" interstitial with a TaskRunner for that
 * item. Otherwise it shows the electric guideline dialog instead.
 */
package button.craft.ideas.ui.fragment

import app.ui.actions.ElectricsDetailAction
import button.craft.ideas.data.model.Electric
import app.core.TaskRunner
import app.dialog.GuidelineElectricDialog
import app.ui.helpers.logEvent
import app.ui.helpers.showDialog
import app.ui.helpers.showInterstitialAd

class ElectricItemClickAction(private val fragment: ElectricsDetailFragment) : (Electric) -> Unit {
    override fun invoke(electric: Electric) {
        fragment.logEvent("click_item_electric", hashMapOf("params" to electric.id.toString()))
        // The ad path only opens once the guideline was seen.
        val guidelineSeen = fragment.viewModel.appRepository.isGotItElectricGuideline
        if (guidelineSeen) {
            fragment.showInterstitialAd("full_other", TaskRunner(fragment, electric, 9))
        } else {
            val dialog = GuidelineElectricDialog()
            // The callback is built from the fragment and the tapped item, so the action run from
            // the dialog has the chosen electric.
            dialog.callback = ElectricsDetailAction(fragment, electric)
            fragment.showDialog(dialog, "GuidelineElectricDialog")
        }
    }
}
