/*
 * Checks that WallpaperViewModel, built on LocalAppDataSource, exposes the wallpapers with ids 1
 * and 2 once the remote config has been fetched and activated.
 */
package ui.viewmodel

import android.app.Application
import android.os.Looper
import app.quasator.LocalAppDataSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import preference.PreferenceHelper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperViewModelTest {
    @After
    fun resetSchedulers() {
        // Clearing the handlers keeps the trampoline io scheduler from leaking into later tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun wallpapersAreLoadedFromTheActivatedRemoteConfig() {
        // With the trampoline, io work runs on the calling thread, so the load completes inside
        // the test without waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        FirebaseRemoteConfig.getInstance().reset()
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
        val context = RuntimeEnvironment.getApplication()
        val viewModel = WallpaperViewModel(LocalAppDataSource(context, PreferenceHelper(context)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), viewModel.wallpapers.value!!.map { it.id })
    }
}
