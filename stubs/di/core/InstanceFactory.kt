// Stand-in for the DI library's instance factory base that di/core's factories extend (create caches, getOrCreate builds).
package di.core

import org.koin.core.definition.BeanDefinition
import org.koin.core.parameter.ParametersHolder

abstract class InstanceFactory<T>(val beanDefinition: BeanDefinition<T>) {

    abstract fun create(context: InstanceContext): T

    open fun getOrCreate(context: InstanceContext): T {
        val params = ParametersHolder(context.parameters?.values?.toMutableList() ?: mutableListOf())
        return beanDefinition.definition.invoke(context.scope, params)
    }
}
