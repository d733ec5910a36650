/*
 * Supplies the app's data from tasks, enums, SharedPreferences and files. List getters wrap task
 * objects in Single.fromCallable, so each task runs only when subscribed, and mapper objects
 * reshape its result into the promised list type. Flags are written through PreferenceHelper and
 * read from its "app_pref" file. Screen images are PNG files named after the screen; a missing one
 * is fetched with Glide using the token from AuthTokenStore.
 */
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
import button.craft.ideas.data.model.homeitem.HomeFeatureRemote
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.functions.Function
import preference.PreferenceHelper
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.Callable

/**
 * Covers the casts of task objects to typed Callables; under erasure those casts check only for
 * Callable, so a wrong result type fails later, in a mapper or subscriber.
 */
@Suppress("UNCHECKED_CAST")
class LocalAppDataSource(val context: Context, private val preferenceHelper: PreferenceHelper) : AppDataSource {
    override fun getBrokenScreens(): Single<List<QuasaTor>> {
        val source: Single<Boolean> = Single.fromCallable(DefaultValueTask.booleanTask as Callable<Boolean>)
        // flatMap makes the screen load wait for the boolean: true keeps every screen through
        // ScreensMapper, false drops id 0 screens through ValidScreensMapper.
        val mapper = Function<Boolean, Single<List<QuasaTor>>> { showAll ->
            if (showAll) {
                Single.fromCallable(quasaTorResponseTask(this)).map(ScreensMapper)
            } else {
                Single.fromCallable(quasaTorResponseTask(this)).map(ValidScreensMapper)
            }
        }
        return source.flatMap(mapper)
    }

    /**
     * The task yields a SoundResponse; only its categories list is passed on.
     */
    override fun getCategories(): Single<List<Category>> =
        Single.fromCallable(InitTask(this, 0) as Callable<SoundResponse>).map(CategoriesMapper)

    /**
     * Enum values need no loading, so Single.just emits them in declaration order.
     */
    override fun getSoundModels(): Single<List<SoundModel>> =
        Single.just(SoundModel.values().toList())

    override fun getBrokenItems(): Single<List<BrokenItem>> =
        Single.just(BrokenItem.values().toList())

    override fun getWallpapers(): Single<List<Wallpaper>> =
        Single.fromCallable(RemoteConfigTask.wallpaperConfigTask as Callable<WallpaperResponse>).map(WallpapersMapper)

    override fun getHomeFeatures(): Single<List<HomeFeatureLocal>> =
        Single.fromCallable(RemoteConfigTask.homeFeatureTask as Callable<List<HomeFeatureLocal>>)

    override fun getElectrics(): Single<List<Electric>> = Single.fromCallable(DefaultValueTask.electricTask as Callable<List<Electric>>)
    /**
     * The shape of "config_key_index_feature_home".
     */
    class HomeFeatureListType : TypeToken<List<HomeFeatureRemote>>()

    /**
     * Orders home tiles by their grid index.
     */
    class HomeFeatureIndexComparator : Comparator<HomeFeatureLocal> {
        // Ascending by index, so a tile with index 1 comes before one with index 3.
        override fun compare(a: HomeFeatureLocal, b: HomeFeatureLocal): Int = compareValues(a.index, b.index)
    }

    private object CategoriesMapper : Function<SoundResponse, List<Category>> {
        override fun apply(response: SoundResponse): List<Category> {
            return response.categories
        }
    }

    private object WallpapersMapper : Function<WallpaperResponse, List<Wallpaper>> {
        override fun apply(response: WallpaperResponse): List<Wallpaper> {
            return response.wallpapers
        }
    }

    /**
     * Writes go through PreferenceHelper while reads open "app_pref" directly; sounds default to
     * on until saved, and both guideline flags below default to false.
     */
    override var isSwitchSounds: Boolean
        set(value) {
            preferenceHelper.putBoolean("pref_switch_sounds", value)
        }
        get() = preferenceHelper.context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
            .getBoolean("pref_switch_sounds", true)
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
        // A null screen name gives the file name ".png", so unnamed screens share one file;
        // loadScreenImage builds the same name and folder.
        val name = "${screen.name.orEmpty()}.png"
        val path = File(context.getExternalFilesDir("QuasaTor"), "Photos")
        // If the folder neither exists nor can be created, the bitmap is not saved.
        if (path.exists() || path.mkdirs()) {
            val file = File(path, name)
            // An existing file is never overwritten, so the first image saved under a name stays.
            if (!file.exists()) {
                try {
                    val stream: OutputStream = FileOutputStream(file)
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
        // The fetch runs only when no saved file exists; otherwise the method returns without
        // invoking listener.
        if (!File(path, name).exists()) {
            val token = AuthTokenStore(context).authToken
            // The Accept value asks the GitHub API for raw file content, and the stored token is
            // sent as a token-style Authorization header.
            val headerRequest = LazyHeaders.Builder()
            headerRequest.addHeader("Accept", "application/vnd.github.v3.raw")
            headerRequest.addHeader("Authorization", "token $token")
            Glide.with(context)
                .asBitmap()
                .load(
                    GlideUrl(
                        AssetOrigin.value + "/example-org/example-repo/main/" + screen.screenUrl.orEmpty(),
                        headerRequest.build()
                    )
                )
                .into(BitmapTarget(listener))
        }
    }
}
