/*
 * Checks MainViewModel's language list. The view model is built on a data source whose
 * broken-screen and broken-item lists are empty and whose other lists never emit. Selecting index
 * 1 must mark only the second AppLanguage, in enum order, and an index one past the end must mark
 * none.
 */
package ui.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import app.quasator.AppDataSource
import button.craft.ideas.data.model.QuasaTor
import io.reactivex.Single
import language.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own Application class for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelLanguageTest {
    /**
     * Single.never keeps those streams from ever emitting. The two Single.just(empty) sources
     * deliver an empty list at once.
     */
    private val noContent = object : AppDataSource {
        override fun getBrokenScreens() = Single.just(emptyList<QuasaTor>())
        override fun getCategories() = Single.never<List<button.craft.ideas.data.model.Category>>()
        override fun getSoundModels() = Single.never<List<button.craft.ideas.data.model.SoundModel>>()
        override fun getWallpapers() = Single.never<List<button.craft.ideas.data.model.Wallpaper>>()
        override fun getElectrics() = Single.never<List<button.craft.ideas.data.model.Electric>>()
        override fun getHomeFeatures() = Single.never<List<button.craft.ideas.data.model.homeitem.HomeFeatureLocal>>()
        override fun getBrokenItems() = Single.just(emptyList<button.craft.ideas.data.model.BrokenItem>())
        override var isSwitchSounds = true
        override var isGotItGuideline = false
        override var isGotItElectricGuideline = false
        override fun saveScreenImage(bitmap: Bitmap, screen: QuasaTor) {}
        override fun loadScreenImage(screen: QuasaTor, listener: (Bitmap) -> Unit) {}
    }

    @Test
    fun selectingALanguageMarksOnlyThatOneInEnumOrder() {
        val viewModel = MainViewModel(noContent)
        viewModel.selectLanguage(1)
        // Idling the main looper lets any posted update reach languages before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val languages = viewModel.languages.value!!
        assertEquals(AppLanguage.values().toList(), languages.map { it.language })
        assertEquals(listOf(AppLanguage.values()[1]), languages.filter { it.isCheck }.map { it.language })

        // values().size is one past the last index, so no language matches and none is checked.
        viewModel.selectLanguage(AppLanguage.values().size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, viewModel.languages.value!!.count { it.isCheck })
    }
}
