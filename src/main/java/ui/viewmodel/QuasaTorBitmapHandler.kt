package ui.viewmodel

import android.graphics.Bitmap
import button.craft.ideas.data.model.QuasaTor
import extensions.pipCloseAtClear
import java.util.concurrent.Callable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class QuasaTorBitmapHandler(
    private val viewModel: MainViewModel,
    private val quasaTor: QuasaTor
) : (Bitmap) -> Unit
{
    // Saves the bitmap as the screen's local copy off the main thread. Errors go to
    // MainViewModel.ErrorPrinter. The observer is tied to viewModel with
    // pipCloseAtClear, not to this handler.
    override fun invoke(bitmap: Bitmap) {
        val single = Single.fromCallable(Callable { viewModel.appRepository.saveScreenImage(bitmap, quasaTor); bitmap })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Bitmap>(Consumer<Bitmap> { }, MainViewModel.ErrorPrinter)
        single.subscribe(observer)
        observer.pipCloseAtClear(viewModel)
    }
}
