package app.quasator

import android.graphics.Bitmap
import button.craft.ideas.data.model.BrokenItem
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.Category
import button.craft.ideas.data.model.Electric
import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.Wallpaper
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal

/**
 * Supplies app content lists, stored flags, and local copies of broken-screen images keyed by
 * screen name.
 */
interface AppDataSource {
    fun getBrokenScreens(): de.b_2<List<QuasaTor>>
    fun getCategories(): de.b_2<List<Category>>
    fun getSoundModels(): de.b_2<List<SoundModel>>
    fun getWallpapers(): de.b_2<List<Wallpaper>>
    fun getElectrics(): de.b_2<List<Electric>>
    fun getHomeFeatures(): de.b_2<List<HomeFeatureLocal>>
    fun getBrokenItems(): de.b_2<List<BrokenItem>>
   var isSwitchSounds: Boolean
   var isGotItGuideline: Boolean
   var isGotItElectricGuideline: Boolean


    fun saveScreenImage(bitmap: Bitmap, screen: QuasaTor)
    /**
     * The listener may not be invoked; implementations can skip loading.
     */
    fun loadScreenImage(screen: QuasaTor, listener: (Bitmap) -> Unit)
}
