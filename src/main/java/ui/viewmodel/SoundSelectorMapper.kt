package ui.viewmodel

import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.SoundSelector

class SoundSelectorMapper(private  val viewModel: SoundViewModel) : ge.b_2<List<SoundModel>> {
    override fun accept(
        t: List<SoundModel>
    ) {
        // Every model is wrapped with the same false flag, and list order is kept.
        viewModel.soundSelectors.j(t?.map { SoundSelector(it, false) })
    }

}
