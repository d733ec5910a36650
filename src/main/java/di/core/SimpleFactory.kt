/*
 * Delegates every create call straight to the inherited getOrCreate and caches nothing of its own.
 */
package di.core

import org.koin.core.definition.BeanDefinition

class SimpleFactory<T>(beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(beanDefinition) {

    override fun create(context: InstanceContext): T {
        return getOrCreate(context)
    }
}
