package ui.viewmodel

import button.craft.ideas.data.model.Wallpaper

 class WallpapersForwarder(private val viewModel: WallpaperViewModel) : ge.b_2<List<Wallpaper>> {
    /**
     * Passes the list unchanged into wallpapers, with no filtering or copying.
     */
    override fun accept(t: List<Wallpaper>
    ) {
        viewModel.wallpapers.j(t)
    }

}
