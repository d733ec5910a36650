/*
 * Callback that shows the "full_other" interstitial ad and passes it a TaskRunner built from the
 * fragment, the item and 7.
 */
package app.ui.actions

import app.core.TaskRunner
import app.ui.helpers.showInterstitialAd
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.ui.fragment.BrokenDetailsFragment

class BrokenDetailOtherAction(
    val label: BrokenDetailsFragment,
    val brokenItem: QuasaTor
) : () -> Unit {
    override fun invoke() {
        label.showInterstitialAd(
            "full_other",
            TaskRunner(label, brokenItem, 7)
        )
    }
}
