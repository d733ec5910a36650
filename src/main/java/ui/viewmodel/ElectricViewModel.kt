/*
 * Loads electrics once at construction: the repository's Single runs on the io scheduler and
 * delivers on the main thread to ElectricForwarder, which fills electrics. Errors are only
 * printed, so electrics then stays without a value.
 */
package ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.Electric
import extensions.pipCloseAtClear
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class ElectricViewModel(
    val appRepository: AppDataSource
) : BaseViewModel() {

    val electrics = MutableLiveData<List<Electric>>()

    init {
        loadElectrics()
    }

    private fun loadElectrics() {
        val single = appRepository
            .getElectrics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<List<Electric>>(ElectricForwarder(this), MainViewModel.ErrorPrinter)
        single.subscribe(observer)
        // The observer is handed to pipCloseAtClear together with this view model.
        observer.pipCloseAtClear(this)
    }
}
