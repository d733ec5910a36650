/*
 * Loads the sound screen's data at construction with two independent repository Singles, sounds
 * and categories. Both run on the io scheduler and deliver on the main thread, so either may
 * arrive first. SoundSelectorMapper fills soundSelectors. CategoryFilter fills categories and,
 * only while selectedCategory has no value, picks a default. Errors are only printed. airHorn is
 * never set here.
 */
package ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.AirHorn
import button.craft.ideas.data.model.Category
import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.SoundSelector
import extensions.pipCloseAtClear
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class SoundViewModel(
    val appRepository: AppDataSource
) : BaseViewModel() {

    val soundSelectors = MutableLiveData<List<SoundSelector>>()
    val categories = MutableLiveData<List<Category>>()
    /**
     * Set once by CategoryFilter when still null; later category loads keep an existing choice.
     */
    val selectedCategory = MutableLiveData<Category>()

    val airHorn = MutableLiveData<AirHorn>()
    init {

        val single = appRepository.getSoundModels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<List<SoundModel>>(SoundSelectorMapper(this), MainViewModel.ErrorPrinter)
        single.subscribe(observer)
        observer.pipCloseAtClear(this)

        // Categories are requested after sounds, but subscription order does not fix which result
        // posts first.
        loadCategories()
    }

    private fun loadCategories() {
        val single = appRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<List<Category>>(CategoryFilter(this), MainViewModel.ErrorPrinter)
        single.subscribe(observer)
        observer.pipCloseAtClear(this)
    }
}
