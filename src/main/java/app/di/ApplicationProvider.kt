/*
 * Koin definition that returns the wrapped context as the Application; the cast throws
 * ClassCastException if the context is anything else.
 */
package app.di

import android.app.Application
import android.content.Context

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationProvider(
    private val context: Context
) : (Scope, ParametersHolder) -> Application {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Application {
        return context as Application
    }
}
