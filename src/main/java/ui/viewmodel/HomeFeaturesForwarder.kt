package ui.viewmodel

import button.craft.ideas.data.model.homeitem.HomeFeatureLocal

class HomeFeaturesForwarder(val viewModel: MainViewModel) : ge.b_2<List<HomeFeatureLocal>> {
    /**
     * Passes the list unchanged into homeFeatures, with no filtering or copying.
     */
    override fun accept(t: List<HomeFeatureLocal>) {
        viewModel.homeFeatures.j(t)
    }

}
