/*
 * Holds state for the main screen. At construction it starts two repository loads, broken items
 * and broken screens. Each runs on the io scheduler and delivers on the main thread to a consumer
 * that posts into live data, with ErrorPrinter for errors. The two results may arrive in either
 * order. Other fields are filled only by callers, through selectLanguage, requestExit or direct
 * posts.
 */
package ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.BrokenItem
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.LanguageSelector
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import extensions.pipCloseAtClear
import livedata.ScreenLiveData
import language.AppLanguage
import types.NotificationAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class MainViewModel(
    val appRepository: AppDataSource
) : BaseViewModel() {

    val brokenItems = MutableLiveData<List<BrokenItem>>()
    val showLoading = ScreenLiveData<Boolean>()

    val brokenScreens = MutableLiveData<List<QuasaTor>>()

    val selection = ScreenLiveData<NotificationAction>()

    val exitRequested = ScreenLiveData<Boolean>()

    init {
        // Created here but never kept
        ScreenLiveData<Any>()
    }

    val homeFeatures = MutableLiveData<List<HomeFeatureLocal>>()

    val languages = ScreenLiveData<List<LanguageSelector>>()


    /**
     * Runs after the properties above it are initialized, so the live data the loads post into
     * already exists.
     */
    init {
        loadBrokenItems()
        loadBrokenScreens()
    }

    private fun loadBrokenItems() {
        val single = appRepository
            .getBrokenItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<List<BrokenItem>>(BrokenItemsForwarder(this), ErrorPrinter)
        single.subscribe(observer)
        observer.pipCloseAtClear(this)
    }
    /**
     * Public, so callers can reload; each call subscribes again and posts a fresh list into
     * brokenScreens.
     */
    fun loadBrokenScreens() {
        val single = appRepository
            .getBrokenScreens()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<List<QuasaTor>>(object : Consumer<List<QuasaTor>> {
            override fun accept(t: List<QuasaTor>) {
                brokenScreens.postValue(t)
            }
        }, ErrorPrinter)
        single.subscribe(observer)
        observer.pipCloseAtClear(this)
    }

    /**
     * Marks only the language at index selected. With three languages and selected 1, the list is
     * false, true, false; an index outside the range marks none.
     */
    fun selectLanguage(selected: Int) {
        languages.postValue(AppLanguage.values().mapIndexed { index, lang ->
            LanguageSelector(
                lang,
                index == selected
            )
        })
    }


    fun isGotItGuideline(): Boolean {
        return appRepository.isGotItGuideline
    }

    fun requestExit() {
        exitRequested.postValue(true)
    }

    /**
     * Shared error consumer that only prints the trace, leaving the target live data unchanged.
     */
    object ErrorPrinter : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }

    }
}
