/*
 * Keeps the first instance built for a bean definition and returns it on later calls. create
 * builds it under a lock on this factory. getOrCreate uses the inherited builder only while
 * nothing is cached.
 */
package di.core

import org.koin.core.definition.BeanDefinition

class SingleInstanceFactory<T>(beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(beanDefinition) {

    var instance: T? = null

    override fun create(context: InstanceContext): T {
        synchronized(this) {
            if (instance == null) {
                instance = getOrCreate(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }

    override fun getOrCreate(context: InstanceContext): T {
        // Reads the field once, so the null check and the returned value see the same reference.
        val _instance = instance
        return if (_instance == null) {
            super.getOrCreate(context)
        } else {
            _instance ?: error("Single instance created couldn't return value")
        }
    }
}
