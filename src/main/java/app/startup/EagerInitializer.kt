/*
 * Creates queued eager instances: factories are read from a set in core's registry, each receives
 * one instance context built from the registry's owner, and the set is then cleared; debug-level
 * logs mark the start and the elapsed time.
 */
package app.startup

import di.core.d_2
import org.koin.core.logger.Level
import ch.c_2
import d2.r_2
import gh.a_2
import l1.t_2

class EagerInitializer {
    @JvmField
    val core = r_2(2)

    @JvmField
    var enabled = true

    // Creates every instance queued for eager creation and logs how long it took.
    fun createEagerInstances() {
        val level = Level.DEBUG
        val logger = core.d as c_2
        if (logger.b(level)) {
            logger.a(level, "Eager instances ...")
        }
        val start = System.nanoTime()
        val registry = core.b as t_2
        val eagerFactories = registry.d as HashSet<*>
        // An empty set skips building the context.
        if (eagerFactories.isNotEmpty()) {
            val owner = registry.b as r_2
            val instanceContext = bh.b_2(owner, (owner.a_5 as a_2).d)
            for (factory in eagerFactories) {
                (factory as d_2).b(instanceContext)
            }
        }
        (registry.d as HashSet<*>).clear()
        // Nanoseconds over 1E06 give fractional milliseconds, so 2,500,000 ns logs as 2.5.
        val duration = (System.nanoTime() - start) / 1E06
        val doneLogger = core.d as c_2
        val message = "Eager instances created in $duration ms"
        if (doneLogger.b(level)) {
            doneLogger.a(level, message)
        }
    }
}
