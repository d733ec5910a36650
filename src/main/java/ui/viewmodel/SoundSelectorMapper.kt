/*
 * Turns each loaded sound into a SoundSelector with its flag false, and posts the list to
 * soundSelectors.
 */
package ui.viewmodel

import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.SoundSelector
import io.reactivex.functions.Consumer

class SoundSelectorMapper(private  val viewModel: SoundViewModel) : Consumer<List<SoundModel>> {
    override fun accept(
        t: List<SoundModel>
    ) {
        viewModel.soundSelectors.postValue(t?.map { SoundSelector(it, false) })
    }

}
