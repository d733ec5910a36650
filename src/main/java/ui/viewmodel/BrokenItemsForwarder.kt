package ui.viewmodel

import button.craft.ideas.data.model.BrokenItem

class BrokenItemsForwarder(private val viewModel: MainViewModel) : ge.b_2<List<BrokenItem>> {
    /**
     * Passes the list unchanged into brokenItems, with no filtering or copying.
     */
    override fun accept(t: List<BrokenItem>) {
        viewModel.brokenItems.j(t)
    }

}
