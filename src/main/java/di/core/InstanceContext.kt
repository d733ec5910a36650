package di.core

import app.params.ParametersHolder
import org.koin.core.Koin
import org.koin.core.scope.Scope

/**
 * The two-argument constructor leaves parameters null, so resolving without parameters needs no
 * holder.
 */
class InstanceContext {
    val koin: Koin
    val scope: Scope
    val parameters: ParametersHolder?

    constructor(koin: Koin, scope: Scope) {
        this.koin = koin
        this.scope = scope
        this.parameters = null
    }

    constructor(koin: Koin, scope: Scope, params: ParametersHolder?) {
        this.koin = koin
        this.scope = scope
        this.parameters = params
    }
}
