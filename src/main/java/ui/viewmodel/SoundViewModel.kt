package ui.viewmodel

import androidx.lifecycle.u
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.AirHorn
import button.craft.ideas.data.model.Category
import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.SoundSelector
import extensions.pipCloseAtClear

class SoundViewModel(
    val appRepository: AppDataSource
) : BaseViewModel() {

    val soundSelectors = u<List<SoundSelector>>()
    val categories = u<List<Category>>()
    val selectedCategory = u<Category>()

    /**
     * Nothing in this class writes airHorn.
     */
    val airHorn = u<AirHorn>()
    init {

        // The sound models and the categories are two separate requests, so either can arrive
        // first or fail alone.
        val single = appRepository.getSoundModels()
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        // Each error is only printed, so soundSelectors keeps its previous value.
        val observer = ke.d_2<List<SoundModel>>(SoundSelectorMapper(this), MainViewModel.ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(this)

        loadCategories()
    }

    private fun loadCategories() {
        val single = appRepository.getCategories()
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        val observer = ke.d_2<List<Category>>(CategoryFilter(this), MainViewModel.ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(this)
    }
}
