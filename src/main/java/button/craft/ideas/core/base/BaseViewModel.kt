package button.craft.ideas.core.base

import androidx.lifecycle.ViewModel
import ee.a_2

abstract class BaseViewModel : ViewModel() {
    /**
     * The bag is created on first access.
     */
    private val disposablesLazy = lazy { a_2() }

    val disposables: a_2
        get() = disposablesLazy.value

    /**
     * Final so subclasses cannot skip clearing the disposables.
     */
    final override fun onCleared() {
        super.onCleared()
        disposables.e()
        val bag = disposables
        // Detach the pending entries under the lock and release them outside it.
        if (!bag.c) {
            val pending = synchronized(bag) {
                // Checked again under the lock because another thread may have finished between
                // the unlocked check and here.
                if (bag.c) {
                    return
                }
                val entries = bag.b
                bag.b = null
                entries
            }
            bag.d(pending)
        }
    }
}
