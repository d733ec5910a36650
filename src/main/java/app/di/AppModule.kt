package app.di

import android.app.Application
import android.content.Context

import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * The context must be the Application, since ApplicationProvider casts it when the single is first
 * resolved.
 */
class AppModule(
    private val context: Context
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // One shared instance, reachable as both Context and Application
        module.single<Application>(
            definition = ApplicationProvider(context)
        ) binds arrayOf(Context::class, Application::class)
    }
}
