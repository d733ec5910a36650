/*
 * Posts each list of electrics it receives into ElectricViewModel's electrics live data.
 */
package ui.viewmodel

import button.craft.ideas.data.model.Electric
import io.reactivex.functions.Consumer

class ElectricForwarder(val viewModel: ElectricViewModel) : Consumer<List<Electric>> {
    override fun accept(t: List<Electric>) {
        viewModel.electrics.postValue(t)
    }

}
