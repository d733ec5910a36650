/*
 * Handles a tap on a bottom-bar item of the broken-detail screen: it logs the tap, then pages the
 * fragment to that item.
 */
package button.craft.ideas.ui.fragment

import button.craft.ideas.data.model.BrokenSelector
import button.craft.ideas.ui.fragment.BrokenDetailV2Fragment.Companion.selectPage

import app.ui.helpers.logEvent

class BrokenItemClickListener(private val fragment: BrokenDetailV2Fragment) :
    (BrokenSelector) -> Unit {

    override fun invoke(item: BrokenSelector) {
        fragment.logEvent(
            "click_bottom_item_broken",
            mapOf(
                "params" to (item.brokenItem.name ?: "")
            )
        )

        val brokenScreens = fragment.viewModel.brokenScreens.value
        // indexOf gives -1 when the screens are not loaded yet or do not contain the item, and
        // selectPage receives that -1 as it is.
        fragment.selectPage(
            (brokenScreens ?: emptyList()).indexOf(item.brokenItem)
        )
    }
}
