/*
 * Loads wallpapers once when created. The repository's Single runs on the io scheduler and
 * delivers on the main thread, and WallpapersForwarder posts the list to wallpapers.
 */
package ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.Wallpaper
import extensions.pipCloseAtClear
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class WallpaperViewModel(val appRepository: AppDataSource) : BaseViewModel() {

    val wallpapers = MutableLiveData<List<Wallpaper>>()
    init {
        val single = appRepository
            .getWallpapers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On failure ErrorPrinter only prints the trace, so wallpapers keeps no value.
        val observer = ConsumerSingleObserver<List<Wallpaper>>(WallpapersForwarder(this), MainViewModel.ErrorPrinter)
        single.subscribe(observer)
        observer.pipCloseAtClear(this)
    }
}
