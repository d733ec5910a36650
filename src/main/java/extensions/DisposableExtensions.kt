/*
 * Adds the receiver to viewModel.disposables; the call returns Unit, so it ends a chain.
 */
package extensions

import button.craft.ideas.core.base.BaseViewModel
import io.reactivex.disposables.Disposable

/**
 * Ties the subscription to the view model, so it is disposed when the view model is cleared.
 */
fun Disposable.pipCloseAtClear(viewModel: BaseViewModel) {
    viewModel.disposables.add(this)
}
