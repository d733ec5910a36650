/*
 * Posts each list of broken items it gets into the view model's brokenItems live data.
 */
package ui.viewmodel

import button.craft.ideas.data.model.BrokenItem
import io.reactivex.functions.Consumer

class BrokenItemsForwarder(private val viewModel: MainViewModel) : Consumer<List<BrokenItem>> {
    override fun accept(t: List<BrokenItem>) {
        viewModel.brokenItems.postValue(t)
    }

}
