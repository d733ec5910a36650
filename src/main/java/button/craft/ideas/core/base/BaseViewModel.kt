/*
 * ViewModel base that collects Rx subscriptions in one lazily created CompositeDisposable and
 * clears it when the ViewModel is cleared.
 */
package button.craft.ideas.core.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    private val disposablesLazy = lazy { CompositeDisposable() }

    val disposables: CompositeDisposable
        get() = disposablesLazy.value

    final override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
