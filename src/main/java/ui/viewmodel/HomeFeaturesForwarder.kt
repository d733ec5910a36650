/*
 * Posts each loaded list of home features unchanged into the homeFeatures live data of
 * MainViewModel.
 */
package ui.viewmodel

import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import io.reactivex.functions.Consumer

class HomeFeaturesForwarder(val viewModel: MainViewModel) : Consumer<List<HomeFeatureLocal>> {
    override fun accept(t: List<HomeFeatureLocal>) {
        viewModel.homeFeatures.postValue(t)
    }

}
