package ui.viewmodel

import button.craft.ideas.data.model.Electric

class ElectricForwarder(val viewModel: ElectricViewModel) : ge.b_2<List<Electric>> {
    /**
     * Passes the list unchanged into electrics, with no filtering or copying.
     */
    override fun accept(t: List<Electric>) {
        viewModel.electrics.j(t)
    }

}
