/*
 * Handles a tap on an air horn selector by logging the horn's name and passing that horn's
 * position in the selected category to the fragment.
 */
package button.craft.ideas.ui.fragment

import button.craft.ideas.data.model.AirHornSelector
import app.ui.helpers.logEvent

class AirHornSelectAction(private val fragment: FunnySoundsFragment) : (AirHornSelector) -> Unit {
    override fun invoke(selector: AirHornSelector) {
        fragment.logEvent("click_bottom_item_funny_sounds", hashMapOf("params" to (selector.airHorn.name ?: "")))
        // With no selected category, or a horn not in its items, indexOf yields -1, which is
        // passed on unchanged.
        val index = fragment.viewModel.selectedCategory.value?.itemsCategory.orEmpty().indexOf(selector.airHorn)
        fragment.selectItem(index)
    }
}
