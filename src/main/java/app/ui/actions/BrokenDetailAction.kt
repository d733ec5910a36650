/*
 * Callback that starts the overlay service for one QuasaTor item, using the fragment's brokenMode
 * as read when invoked.
 */
package app.ui.actions

import app.ui.helpers.startOverlayService
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.ui.fragment.BrokenDetailsFragment

class BrokenDetailAction(
    val label: BrokenDetailsFragment,
    val brokenItem: QuasaTor
) : () -> Unit {
    override fun invoke() {
        label.startOverlayService(brokenItem, label.brokenMode)
    }
}
