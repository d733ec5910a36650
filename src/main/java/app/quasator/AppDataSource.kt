/*
 * Declares the data contract the app reads through. Each list getter returns an RxJava Single,
 * three flags are read and written as properties, and a bitmap can be stored per QuasaTor and
 * fetched back.
 */
package app.quasator

import android.graphics.Bitmap
import button.craft.ideas.data.model.BrokenItem
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.Category
import button.craft.ideas.data.model.Electric
import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.Wallpaper
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import io.reactivex.Single

interface AppDataSource {
    fun getBrokenScreens(): Single<List<QuasaTor>>
    fun getCategories(): Single<List<Category>>
    fun getSoundModels(): Single<List<SoundModel>>
    fun getWallpapers(): Single<List<Wallpaper>>
    fun getElectrics(): Single<List<Electric>>
    fun getHomeFeatures(): Single<List<HomeFeatureLocal>>
    fun getBrokenItems(): Single<List<BrokenItem>>
   var isSwitchSounds: Boolean
   var isGotItGuideline: Boolean
   var isGotItElectricGuideline: Boolean


    fun saveScreenImage(bitmap: Bitmap, screen: QuasaTor)
    /**
     * Returns nothing; a bitmap, if any, arrives later through listener.
     */
    fun loadScreenImage(screen: QuasaTor, listener: (Bitmap) -> Unit)
}
