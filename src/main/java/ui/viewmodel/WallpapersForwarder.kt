/*
 * Posts each list of wallpapers it receives into WallpaperViewModel's wallpapers live data.
 */
package ui.viewmodel

import button.craft.ideas.data.model.Wallpaper
import io.reactivex.functions.Consumer

 class WallpapersForwarder(private val viewModel: WallpaperViewModel) : Consumer<List<Wallpaper>> {
    override fun accept(t: List<Wallpaper>
    ) {
        viewModel.wallpapers.postValue(t)
    }

}
