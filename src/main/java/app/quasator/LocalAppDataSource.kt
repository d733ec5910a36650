package app.quasator

import android.content.Context
import android.graphics.Bitmap
import app.config.AssetOrigin
import button.craft.ideas.data.model.BrokenItem
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.data.model.Category
import button.craft.ideas.data.model.Electric
import button.craft.ideas.data.model.SoundModel
import button.craft.ideas.data.model.SoundResponse
import button.craft.ideas.data.model.Wallpaper
import button.craft.ideas.data.model.WallpaperResponse
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import com.bumptech.glide.Glide
import preference.PreferenceHelper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Serves bundled content, flags from app_pref, and screen images stored in app-specific external
 * storage.
 */
class LocalAppDataSource(val context: Context, private val preferenceHelper: PreferenceHelper) : AppDataSource {
    override fun getBrokenScreens(): de.b_2<List<QuasaTor>> {
        val source: de.b_2<Boolean> = le.d_2(showAllScreensTask)
        // true keeps every screen; false drops screens whose id is 0.
        val mapper = ge.c_2<Boolean, de.b_2<List<QuasaTor>>> { showAll ->
            if (showAll) {
                de.b_2.b(quasaTorResponseTask(this)).c(ScreensMapper)
            } else {
                de.b_2.b(quasaTorResponseTask(this)).c(ValidScreensMapper)
            }
        }
        val bufferSize = de.a_2.a
        k7.c_2.h(Int.MAX_VALUE, "maxConcurrency")
        k7.c_2.h(bufferSize, "bufferSize")
        // A source that already holds its value is mapped right away
        val screens: de.b_2<*> = if (source is je.b_2<*>) {
            // A held null skips the mapper, so showAllScreensTask is never consulted.
            val value = source.get() as Boolean?
            if (value == null) le.b_2.a else le.i_2(value, mapper)
        } else {
            le.c_2(source, mapper, bufferSize)
        }
        @Suppress("UNCHECKED_CAST")
        return screens as de.b_2<List<QuasaTor>>
    }

    override fun getCategories(): de.b_2<List<Category>> =
        de.b_2.b(soundResponseTask(this)).c(CategoriesMapper)

    /**
     * Built from the enum's values, in declaration order.
     */
    override fun getSoundModels(): de.b_2<List<SoundModel>> =
        le.e_2(SoundModel.values().toList())

    override fun getBrokenItems(): de.b_2<List<BrokenItem>> =
        le.e_2(BrokenItem.values().toList())

    override fun getWallpapers(): de.b_2<List<Wallpaper>> =
        de.b_2.b(wallpaperConfigTask).c(WallpapersMapper)

    override fun getHomeFeatures(): de.b_2<List<HomeFeatureLocal>> =
        de.b_2.b(homeFeatureTask)

    override fun getElectrics(): de.b_2<List<Electric>> = de.b_2.b(electricTask)
    private object CategoriesMapper : ge.c_2<SoundResponse, List<Category>> {
        override fun apply(response: SoundResponse): List<Category> {
            return response.categories
        }
    }

    private object WallpapersMapper : ge.c_2<WallpaperResponse, List<Wallpaper>> {
        override fun apply(response: WallpaperResponse): List<Wallpaper> {
            return response.wallpapers
        }
    }

    /**
     * Read from app_pref but written through preferenceHelper, so both must use the same file and
     * key. Defaults to true.
     */
    override var isSwitchSounds: Boolean
        set(value) {
            preferenceHelper.putBoolean("pref_switch_sounds", value)
        }
        get() = preferenceHelper.context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean("pref_switch_sounds", true)
    /**
     * Defaults to false until set.
     */
    override var isGotItGuideline: Boolean
        set(value) {
            preferenceHelper.putBoolean("pref_got_it_guideline", value)
        }
        get() = preferenceHelper.context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean("pref_got_it_guideline", false)
    override var isGotItElectricGuideline: Boolean
        set(value) {
            preferenceHelper.putBoolean("pref_got_it_guideline_electric", value)
        }
        get() = preferenceHelper.context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean("pref_got_it_guideline_electric", false)

    override fun saveScreenImage(bitmap: Bitmap, screen: QuasaTor) {
        // The file name is the screen name plus ".png", e.g. "Crack" gives "Crack.png"; screens
        // with equal names share one file.
        val name = "${screen.name.orEmpty()}.png"
        val path = File(context.getExternalFilesDir("QuasaTor"), "Photos")
        // Nothing is saved unless the folder exists or was just created.
        if (path.exists() || path.mkdirs()) {
            val file = File(path, name)
            // An existing file is never overwritten, so the first image saved under a name is
            // kept.
            if (!file.exists()) {
                try {
                    val stream: OutputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality value of 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun loadScreenImage(screen: QuasaTor, listener: (Bitmap) -> Unit) {
        val name = "${screen.name.orEmpty()}.png"
        val path = File(context.getExternalFilesDir("QuasaTor"), "Photos")
        // Fetches only when no local copy exists; otherwise the listener is not invoked here.
        // Nothing is written to disk by this method.
        if (!File(path, name).exists()) {
            val token = AuthTokenStore(context).authToken
            val headerRequest = l5.j.a_2()
            // Asks the server for the raw file bytes rather than JSON metadata.
            headerRequest.a("Accept", "application/vnd.github.v3.raw")
            headerRequest.a("Authorization", "token $token")
            Glide.with(context)
                .asBitmap()
                .load(
                    l5.g_2(
                        AssetOrigin.value + "/example-org/example-repo/main/" + screen.screenUrl.orEmpty(),
                        headerRequest.b()
                    )
                )
                .into(BitmapTarget(listener))
        }
    }
}
