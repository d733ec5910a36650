package ui.viewmodel

import androidx.lifecycle.u
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.Electric
import extensions.pipCloseAtClear

class ElectricViewModel(
    val appRepository: AppDataSource
) : BaseViewModel() {

    val electrics = u<List<Electric>>()

    /**
     * Loading starts once per instance, at construction, and is never repeated.
     */
    init {
        loadElectrics()
    }

    private fun loadElectrics() {
        val single = appRepository
            .getElectrics()
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        // With MainViewModel.ErrorPrinter, a failed load leaves electrics without a new value.
        val observer = ke.d_2<List<Electric>>(ElectricForwarder(this), MainViewModel.ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(this)
    }
}
