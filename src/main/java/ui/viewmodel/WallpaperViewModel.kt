package ui.viewmodel

import androidx.lifecycle.u
import app.quasator.AppDataSource
import button.craft.ideas.core.base.BaseViewModel
import button.craft.ideas.data.model.Wallpaper
import extensions.pipCloseAtClear

class WallpaperViewModel(val appRepository: AppDataSource) : BaseViewModel() {

    val wallpapers = u<List<Wallpaper>>()
    /**
     * A single request is made at construction. A failure only prints, and wallpapers gets no
     * value.
     */
    init {
        val single = appRepository
            .getWallpapers()
            .f(qe.a_2.a)
            .d(ce.a_2.a())
        val observer = ke.d_2<List<Wallpaper>>(WallpapersForwarder(this), MainViewModel.ErrorPrinter)
        single.a(observer)
        observer.pipCloseAtClear(this)
    }
}
