/*
 * Registers view model factories with Koin. Four view models take one argument, which get()
 * resolves by type from the container. The two toggle view models are built without arguments.
 */
package app.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.viewmodel.ElectricViewModel
import ui.viewmodel.MainViewModel
import ui.viewmodel.SoundViewModel
import ui.viewmodel.ToggleScreenViewModel
import ui.viewmodel.ToggleViewModel
import ui.viewmodel.WallpaperViewModel

object ViewModelModuleHolder {

    val viewModelModule =  module {
        viewModel { MainViewModel(get()) }
        viewModel { SoundViewModel(get()) }
        viewModel { WallpaperViewModel(get()) }
        viewModel { ElectricViewModel(get()) }
        viewModel { ToggleScreenViewModel() }
        viewModel { ToggleViewModel() }
    }
}
