/*
 * Declares a Koin module of singletons for app data, preferences, remote config, air horn
 * playback, vibration and language settings. Koin builds each one lazily on its first request.
 * Constructor arguments come from get(), which resolves them by type from the same container, so
 * each required type must be registered somewhere.
 */
package app.di.modules

import android.app.Application
import app.quasator.AppDataSource
import app.quasator.BrokenModePreferences
import app.quasator.BrokenModeSource
import app.quasator.LocalAppDataSource
import app.device.AirHornPlayer
import app.device.PreferenceStore
import app.device.Vibrations
import app.koin.error.MissingApplicationException
import org.koin.dsl.module
import preference.PreferenceHelper
import app.config.ConfigHolderFactory
import app.config.RemoteConfigHolder
import language.LanguagePreferences

object AdModuleHolder {
    val adModule = module {
        single<AppDataSource> {
            LocalAppDataSource(context = get(), preferenceHelper = get())
        }

        single<PreferenceHelper> {
            PreferenceHelper(get())
        }

        single<RemoteConfigHolder> { ConfigHolderFactory.instance }

        single<AirHornPlayer> {
            AirHornPlayer(get())
        }

        single<Vibrations> {
            Vibrations(get())
        }
        single<PreferenceStore> {
            PreferenceStore(get())
        }

        single<LanguagePreferences> {
            LanguagePreferences(get())
        }

        // BrokenModeSource requests return the BrokenModePreferences singleton, so both types
        // share one instance; it may be declared after this line because lookup happens at request
        // time.
        single<BrokenModeSource> { get<BrokenModePreferences>() }

        single<BrokenModePreferences> {
            // If resolving the Application fails, the original exception is replaced by
            // MissingApplicationException.
            val app = try {
                get<Application>()
            } catch (e: Exception) {
                throw MissingApplicationException()
            }
            BrokenModePreferences(app)
        }
    }
}
