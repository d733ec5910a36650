/*
 * Callback that starts the overlay service for one QuasaTor item, using the V2 fragment's
 * brokenMode as read when invoked.
 */
package app.ui.actions

import app.ui.helpers.startOverlayService
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.ui.fragment.BrokenDetailV2Fragment

class BrokenDetailV2Action(
    val label: BrokenDetailV2Fragment,
    val brokenItem: QuasaTor
) : () -> Unit {
    override fun invoke() {
        label.startOverlayService(brokenItem, label.brokenMode)
    }
}
