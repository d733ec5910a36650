package ui.viewmodel

import androidx.lifecycle.u
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.BrokenItem
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.LanguageSelector
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import extensions.pipCloseAtClear
import livedata.ScreenLiveData
import types.Language
import types.NotificationAction

class MainViewModel(
    val appRepository: AppDataSource
) : BaseViewModel() {

    val brokenItems = u<List<BrokenItem>>()
    val showLoading = ScreenLiveData<Boolean>()

    val brokenScreens = u<List<QuasaTor>>()

    val selection = ScreenLiveData<NotificationAction>()

    val exitRequested = ScreenLiveData<Boolean>()

    init {
        // Created here but never kept
        ScreenLiveData<Any>()
    }

    val homeFeatures = u<List<HomeFeatureLocal>>()

    val languages = ScreenLiveData<List<LanguageSelector>>()


    /**
     * Kotlin runs initializers in textual order, so this block must stay below every field it
     * writes into.
     */
    init {
        loadBrokenItems()
        loadBrokenScreens()
    }

    private fun loadBrokenItems() {
        val single = appRepository
            .getBrokenItems()
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        val observer = ke.d_2<List<BrokenItem>>(BrokenItemsForwarder(this), ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(this)
    }
    /**
     * Public, so it can be called again to reload; each call registers another observer with
     * pipCloseAtClear.
     */
    fun loadBrokenScreens() {
        val single = appRepository
            .getBrokenScreens()
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        val observer = ke.d_2<List<QuasaTor>>(object : ge.b_2<List<QuasaTor>> {
            override fun accept(t: List<QuasaTor>) {
                brokenScreens.j(t)
            }
        }, ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(this)
    }

    /**
     * Marks only the entry whose index equals selected. With three languages, selected 1 gives
     * false, true, false; an out-of-range index marks none.
     */
    fun selectLanguage(selected: Int) {
        languages.j(Language.values().mapIndexed { index, lang ->
            LanguageSelector(
                lang,
                index == selected
            )
        })
    }


    fun isNetworkAvailable(): Boolean {
        return appRepository.isGotItGuideline()
    }

    /**
     * Only ever sends true; nothing in this class sends false afterward.
     */
    fun requestExit() {
        exitRequested.j(true)
    }

    /**
     * Shared by the other view models. It only prints, so on failure the target field gets no new
     * value.
     */
    object ErrorPrinter : ge.b_2<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }

    }
}
