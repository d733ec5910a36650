package di.core

import app.params.ParametersHolder
import org.koin.core.Koin
import org.koin.core.scope.Scope

/**
 * The two-argument constructor leaves qualifier null, so resolving without parameters needs no
 * holder.
 */
class InstanceContext {
    val koin: Koin
    val scope: Scope
    val qualifier: ParametersHolder?

    constructor(koin: Koin, scope: Scope) {
        this.koin = koin
        this.scope = scope
        this.qualifier = null
    }

    constructor(koin: Koin, scope: Scope, params: ParametersHolder?) {
        this.koin = koin
        this.scope = scope
        this.qualifier = params
    }
}
