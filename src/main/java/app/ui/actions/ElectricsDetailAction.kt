/*
 * Callback that shows the "full_other" interstitial ad and passes it a TaskRunner built from the
 * fragment, the Electric item and 9.
 */
package app.ui.actions

import app.core.TaskRunner
import app.ui.helpers.showInterstitialAd
import button.craft.ideas.data.model.Electric
import button.craft.ideas.ui.fragment.ElectricsDetailFragment

class ElectricsDetailAction(
    val label: ElectricsDetailFragment,
    val electricItem: Electric
) : () -> Unit {
    override fun invoke() {
        label.showInterstitialAd(
            "full_other",
            TaskRunner(label, electricItem, 9)
        )
    }
}
